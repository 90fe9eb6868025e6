/*
 * Fetches the logo list over HTTP on a worker thread, reading the whole body into one string, then
 * parses it on the main thread into the list the caller passed in. LogosFragment.useNetwork
 * records whether the server answered, so the grid chooses remote or bundled logos.
 */
package com.valrorio.breaker.logomakerplus.editor.picker.logos;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logo list's twin of ShapesFetchTask: downloads the logo list as JSON and fills the given
 * list in place, so holders of that list see the result.
 */
public class LogoListLoadTask extends AsyncTask<String, String, String> {

    List<String> logoUrls;

    public LogoListLoadTask(Context context, List<String> logoUrls) {
        this.logoUrls = logoUrls;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            URL url = new URL("http://logos-server.example/LogoMakerData/LogoMakerPhpFiles/GetLogo.php");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            InputStream input = conn.getInputStream();
            // Lines are joined with no separator, which leaves JSON intact because line breaks
            // between tokens carry no meaning.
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
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any URL or network failure returns null, which onPostExecute treats as offline.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Expected body: {"success":1,"data":[{"Logo":"..."}]}.
        if (s != null) {
            // Set to true as soon as any body arrives, even if that body then fails to parse.
            LogosFragment.useNetwork = true;
            // The list is cleared only once a response has arrived, so a failed fetch leaves the
            // earlier entries in place.
            logoUrls.clear();
            try {
                JSONObject object = new JSONObject(s);
                // A success value other than 1 leaves the list empty; a missing success field
                // throws and is caught below, which also leaves it empty.
                if (object.getInt("success") == 1) {
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        // Each data element needs a Logo string; the first element without one
                        // throws, and the entries added before it stay.
                        logoUrls.add(array.getJSONObject(i).getString("Logo"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Null switches the grid to the bundled LogosFragment.thumbnails.
            LogosFragment.useNetwork = false;
        }
    }
}
