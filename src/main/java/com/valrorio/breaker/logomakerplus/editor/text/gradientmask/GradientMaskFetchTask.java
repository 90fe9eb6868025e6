/*
 * Downloads the list of remote gradient masks and loads it into the list passed to the
 * constructor. doInBackground fetches the raw response text off the main thread. onPostExecute
 * runs on the main thread, parses the JSON and sets GradientMaskFragment.useRemoteMasks, which
 * decides whether the mask grid reads that list or the bundled drawables.
 */
package com.valrorio.breaker.logomakerplus.editor.text.gradientmask;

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

public class GradientMaskFetchTask extends AsyncTask<String ,String,String> {
    List<GradientMaskItem> items;
    public GradientMaskFetchTask(Context c, List<GradientMaskItem> items)
    {
        this.items = items;
    }

    @Override
    protected String doInBackground(String... params) {
        // Stays null when the URL is malformed or any read fails, which onPostExecute takes as the
        // signal to use bundled masks.
        String res = null;
        try {
            URL url = new URL("http://mask-server.example/LogoMakerData/LogoMakerPhpFiles/GradientMask.php");
            HttpURLConnection httpCon = (HttpURLConnection) url.openConnection();
            httpCon.setDoInput(true);
            httpCon.setDoOutput(true);
            InputStream inputStream = httpCon.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
            String line = "";
            String body = "";
            while ((line = bufferedReader.readLine()) != null)
                body += line;
            bufferedReader.close();
            inputStream.close();
            httpCon.disconnect();
            res = body;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s != null) {
            // Any non-null reply selects remote masks, even when success is not 1 or parsing
            // fails; in those cases the list is left empty or only partly filled.
            GradientMaskFragment.useRemoteMasks = true;
            items.clear();
            try {
                JSONObject obj = new JSONObject(s);
                int success = obj.getInt("success");
                if (success == 1) {
                    JSONArray userdata = obj.getJSONArray("data");
                    for (int i = 0; i < userdata.length(); i++) {
                        JSONObject c = userdata.getJSONObject(i);
                        // The thumnail field becomes the item's image URL; the expected reply
                        // looks like {success:1, data:[{item, thumnail}, ...]}.
                        GradientMaskItem item = new GradientMaskItem(c.getString("item"), c.getString("thumnail"));
                        items.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            GradientMaskFragment.useRemoteMasks = false;
        }
    }
}
