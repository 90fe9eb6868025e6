/*
 * Downloads the background catalogue as JSON on a worker thread. Back on the UI thread, it parses
 * the catalogue into the shared item list, sets BackgroundFragment.useRemote, hides the loading
 * image and attaches a new BackgroundAdapter to the grid. A null result from doInBackground is how
 * a failed download reaches onPostExecute and switches the grid to local drawables.
 */
package com.valrorio.breaker.logomakerplus.backgrid;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

public class BackgroundLoader  extends AsyncTask<String, String, String> {

    /**
     * When the fragment creates this task, this is the same list object as
     * BackgroundFragment.remoteBackgrounds, so click handling reads what this task fills.
     */
    List<BackgroundItem> items;
    Context context;
    RecyclerView recyclerView;
    BackgroundAdapter adapter;
    int[] localImages;
    ProgressDialog progressDialog;




    public BackgroundLoader(Context context, List<BackgroundItem> items, RecyclerView recyclerView,BackgroundAdapter adapter, int[] localImages){

        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.localImages = localImages;
        progressDialog = new ProgressDialog(context);

    }

    @Override
    protected  String doInBackground(String... args) {
        String result = "";
        final String LOADINGURL = "http://backgrounds.example/LogoMakerData/LogoMakerPhpFiles/GetBackgrouns.php";
        try{
            URL url = new URL(LOADINGURL);

            HttpURLConnection connection = (HttpURLConnection)
                    url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);

            InputStream in = connection.getInputStream();

            // Bytes are decoded as ISO-8859-1, and readLine drops line breaks, so the lines are
            // joined with no separators.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    in, "iso-8859-1"));

            String line = "";

            while ((line = reader.readLine()) != null)
                result += line;
            reader.close();
            in.close();
            connection.disconnect();
            return result;

        }

        catch (MalformedURLException ex)
        {
            ex.printStackTrace();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        // null marks a failed download so the local backgrounds are used
        return null;
    }

    @Override
    protected void onPostExecute(String content) {
        if (content != null) {
            BackgroundFragment.useRemote = true;

            // Cleared before parsing, so if success is not 1 or the JSON fails to parse, the list
            // stays empty and, with useRemote true, the grid shows no cells.
            items.clear();
            try {
                JSONObject jsonObject = new JSONObject(content);

                int success = jsonObject.getInt("success");

                if (success == 1) {

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Walks the array from its last entry to its first, so the grid lists it
                    // reversed: with three entries, data[2] becomes cell 0 and data[0] becomes
                    // cell 2.
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each entry needs both a "back" and a "thumnails" string; a missing key
                        // throws JSONException, which ends the loop but keeps the items added so
                        // far.
                        BackgroundItem item = new BackgroundItem(
                                object.getString("back"),
                                object.getString("thumnails")



                        );
                        items.add(item);
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
            BackgroundFragment.useRemote = false;

        // Runs on every outcome, so the loading image never stays up. The adapter is built after
        // useRemote is set because it reads that flag when binding.
        BackgroundFragment.loadingImage.setVisibility(View.GONE);
        adapter = new BackgroundAdapter(items, localImages,context);
        recyclerView.setAdapter(adapter);

    }
    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading...");

    }

}
