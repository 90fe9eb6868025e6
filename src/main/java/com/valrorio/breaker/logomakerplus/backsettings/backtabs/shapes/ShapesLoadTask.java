/*
 * Downloads the shape catalog off the main thread, then installs the grid adapter. doInBackground
 * reads the whole HTTP response into one string, or returns null on an I/O error. On the main
 * thread, onPostExecute either parses that JSON into the shared shapes list with the remote flag
 * set, or clears the flag so the bundled gradients are shown. In both cases it hides
 * ShapesFragment.loadingImage and sets a new ShapeAdapter on the recycler.
 */
package com.valrorio.breaker.logomakerplus.backsettings.backtabs.shapes;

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

public class ShapesLoadTask extends AsyncTask<String,String,String> {
    Context context;
    /**
     * This is the list object passed in from ShapesFragment.shapeItems, so filling it here is what
     * ShapeHolder reads later on a tap.
     */
    List<ShapeItem> shapes;
    RecyclerView recycler;
    ShapeAdapter adapter;
    int [] gradientIds;

    public ShapesLoadTask(Context context, List<ShapeItem> shapes, RecyclerView recycler, ShapeAdapter adapter, int[] gradientIds) {
        this.context = context;
        this.shapes = shapes;
        this.recycler = recycler;
        this.adapter = adapter;
        this.gradientIds = gradientIds;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            URL url = new URL("http://shapes.example/LogoMakerData/LogoMakerPhpFiles/GetGradient.php");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setDoOutput(true);
            connection.setDoInput(true);

            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
            String line, result;
            result = "";
            while ((line = reader.readLine()) != null)
            {
                // Lines are joined with no separator, so the line breaks are dropped; whitespace
                // between JSON tokens is not significant.
                result+=line;
            }
            reader.close();
            inputStream.close();
            connection.disconnect();
            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after either exception; the null result tells onPostExecute to use the bundled
        // gradients.
        return  null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            ShapesFragment.useRemoteShapes = true;
            // Cleared before parsing so that a rerun does not append duplicates to the shared
            // list.
            shapes.clear();

            try {
                JSONObject root = new JSONObject(result);
                int success = root.getInt("success");
                // Any success value other than 1 leaves the list empty, so the grid shows no
                // items.
                if (success == 1) {

                    JSONArray data = root.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        ShapeItem shapeItem = new ShapeItem(object.getString("item"), object.getString("thum"));
                        shapes.add(shapeItem);
                    }
                }
            } catch (JSONException e) {
                // A parse error partway through keeps the entries already added.
                e.printStackTrace();
            }
        }
        else
        {
            // download failed, fall back to the bundled gradients
            ShapesFragment.useRemoteShapes = false;
        }

        // hide the loading image
        ShapesFragment.loadingImage.setVisibility(View.GONE);
        // A fresh adapter is built here so that it picks up the flag and the list as they are now.
        adapter = new ShapeAdapter(shapes,gradientIds,context);
        recycler.setAdapter(adapter);

    }
}
