/*
 * Checks one runtime permission and, when it is missing, starts the platform request, leaving the
 * answer to the activity's permission callback.
 */
package com.valrorio.breaker.logomakerplus;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * True when the permission is held; otherwise asks the user for it and answers false, so the
     * caller tries again once it is granted.
     */
    public static boolean checkStoragePermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1; the context must be an Activity, or this cast throws.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        return false;
    }
}
