/*
 * Fetches the shape list from a fixed server address on a worker thread. Back on the main thread,
 * it rewrites the list it was given and sets ShapesFragment.useNetwork. The response body is read
 * into one string, and any I/O error turns into null, which switches the picker to the bundled
 * drawables. A body that parses with success equal to 1 refills the list from the Shape field of
 * each data entry.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.shapes;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShapesFetchTask extends AsyncTask<String, String, String> {


    /**
     * The caller's list, filled in place, so adapters that hold the same list see the new names.
     */
    List<String> shapeNames;


    public ShapesFetchTask(Context context, List<String> shapeNames) {
        this.shapeNames = shapeNames;
    }

    @Override
    protected String doInBackground(String... strings) {

        try {
            URL url = new URL("http://shapes-server.example/LogoMakerData/LogoMakerPhpFiles/GetShape.php");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setDoOutput(true);
            conn.setDoInput(true);

            InputStream input = conn.getInputStream();
            // Lines are read as ISO-8859-1 and joined without separators, so line breaks are
            // dropped from the JSON text.
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, "iso-8859-1"));
            String temp;
            String response = "";
            while ((temp = reader.readLine()) != null) {
                response = response + temp;
            }

            reader.close();
            input.close();
            conn.disconnect();

            return response;


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception. onPostExecute takes null to mean the network is not
        // available.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (s != null) {
            // The list is cleared as soon as any body arrives. A body that fails to parse, or has
            // success other than 1, leaves the list empty while useNetwork stays true.
            ShapesFragment.useNetwork = true;
            shapeNames.clear();
            try {
                JSONObject object = new JSONObject(s);
                int succ = object.getInt("success");
                if (succ == 1) {
                    JSONArray array = object.getJSONArray("data");
                    // Names are appended in server order, and ShapeAdapter and ShapeViewHolder
                    // index by that order.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jo = array.getJSONObject(i);
                        String name = jo.getString("Shape");
                        shapeNames.add(name);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            ShapesFragment.useNetwork = false;
        }
    }
}
