/*
 * Draws a view into a bitmap on the main thread, compresses that bitmap to a PNG named by
 * timestamp on a worker thread, then reports the path or the failure in a toast. The three
 * AsyncTask steps share the bitmap field: onPreExecute fills it before doInBackground reads it.
 */
package com.valrorio.breaker.logomakerplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.finishbreaker.logocreator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the card view as a PNG file into the folder that SaveWork lists (external storage plus
 * app_name), then says where. The view is drawn when the task starts, so the card can be cleared
 * right after execute().
 */
public class SaveImageTask extends AsyncTask<Void, Void, File> {
    View view;
    Context context;
    int offsetX;
    int offsetY;
    Bitmap bitmap;

    /**
     * offsetX and offsetY are where the picture starts inside the view.
     */
    public SaveImageTask(View view, Context context, int offsetX, int offsetY) {
        this.view = view;
        this.context = context;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    protected void onPreExecute() {
        // The size is the view's size minus the offsets, kept at 1 pixel or more because
        // createBitmap rejects a size of zero; a 500-wide view with offsetX 20 gives a 480-wide
        // picture.
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth() - offsetX), Math.max(1, view.getHeight() - offsetY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting the canvas by the negative offsets puts the view's point (offsetX, offsetY) at
        // the bitmap's top-left corner.
        canvas.translate(-offsetX, -offsetY);
        view.draw(canvas);
    }

    @Override
    protected File doInBackground(Void... voids) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // The result of mkdirs is not checked; if the folder can't be made, opening the file fails
        // and the task returns null.
        folder.mkdirs();
        // A millisecond timestamp keeps file names apart from one save to the next.
        File file = new File(folder, "card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Null makes onPostExecute show the failure message.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file != null ? "Saved to " + file.getPath() : "Can't save the card", Toast.LENGTH_SHORT).show();
    }
}
