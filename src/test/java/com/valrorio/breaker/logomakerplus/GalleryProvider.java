/*
 * Serves the picture a test picks from the device gallery. pick writes a one-colour PNG into the
 * app's cache, registers this provider under the authority gallery and returns a content uri under
 * it. Whatever uri the app then resolves, query answers one row holding the file's path in the
 * DATA column, and openFile opens that same file read only. Both ways of reading a picker result
 * therefore reach one picture. The static picture is shared by pick and these callbacks, so pick
 * must run before the app reads the uri.
 */
package com.valrorio.breaker.logomakerplus;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Plays the device's gallery: answers a picked image's uri with one picture of the given colour.
 */
public class GalleryProvider extends ContentProvider {
    static File picture;

    /**
     * Registers the gallery and returns the uri of a picked picture of that colour.
     */
    static Uri pick(int color) throws IOException {
        picture = AppTestBase.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), color);
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery");
        return Uri.parse("content://gallery/images/1");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every uri gets this one row, whatever projection, selection or path it asks for.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{picture.getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
