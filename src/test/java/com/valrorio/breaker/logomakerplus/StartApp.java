/*
 * Renders each launcher activity of this package to a PNG. Querying the launcher intent gives the
 * set of launcher names. The package's declared activities are then walked, so files come out in
 * manifest order. Each match is built from a copy of the launcher intent aimed at its class,
 * settled, drawn from its decor view into an ARGB_8888 bitmap and written out.
 */
package com.valrorio.breaker.logomakerplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): opens each launcher entry of the manifest as a device would, lets it
 * settle and writes a picture of its screen to target/. Not part of the test run; run it with
 * mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        // In the manifest's order.
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            String name = info.name;
            // Declared activities with no launcher filter are skipped.
            if (!entries.contains(name)) continue;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    new Intent(launcher).setClassName(context, name)).setup().get();
            settle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. A width or height of 0 makes
            // createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // com.example.Main gives target/Main.png. The target folder must already exist, or
            // FileOutputStream throws FileNotFoundException.
            File file = new File("target", name.substring(name.lastIndexOf('.') + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen of " + name + " written to " + file.getAbsolutePath());
        }
    }
}
