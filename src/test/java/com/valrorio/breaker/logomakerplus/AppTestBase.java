package com.valrorio.breaker.logomakerplus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.valrorio.breaker.logomakerplus.Templete.Templete;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

/**
 * Runs each test on a phone-sized screen with the app's static stores as a fresh start leaves
 * them, since Robolectric keeps statics from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    @Before
    public void freshStores() throws Exception {
        for (Class<?> store : new Class<?>[]{EditorState.class, LogoStore.class}) {
            for (Field field : store.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType())) {
                    ((List<?>) field.get(null)).clear();
                }
            }
        }
        EditorState.selectedLayer = EditorState.layerCounter = 0;
        LogoStore.currentIndex = LogoStore.pendingIndex = 0;
        Templete.templateChosen = false;
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * The colour at the middle of what the view shows on screen.
     */
    static int centerPixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Lets background loads (tasks, Picasso, Glide) finish and hands their results to the main
     * thread, whose clock moves on in small steps.
     */
    static void settle() {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
