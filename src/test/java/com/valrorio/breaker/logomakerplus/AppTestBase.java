/*
 * Base class for the app's UI tests. Before each test it empties every static List in EditorState
 * and LogoStore, resets their counters and other shared flags and drops the Picasso singleton;
 * after each test it tears Glide down. Subclasses open the editor with openEditor, which records
 * the activity that view, click, tab and cell search, and then drive the editor through these
 * helpers. Each helper ends with settle, so background loads and posted work finish before the
 * next assertion.
 */
package com.valrorio.breaker.logomakerplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.finishbreaker.logocreator.R;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.valrorio.breaker.logomakerplus.Templete.Templete;
import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import com.valrorio.breaker.logomakerplus.editor2.LogoStore;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

/**
 * Runs each test on a phone-sized screen with the app's static stores as a fresh start leaves
 * them, since Robolectric keeps statics from one test to the next; and presses the app's views as
 * a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Set by openEditor; the view lookup helpers search this activity, so they need openEditor to
     * have run first.
     */
    Activity activity;
    /**
     * Stickers on the editor's canvas, counted from the canvas's own added/removed calls.
     */
    int stickers;

    @Before
    public void freshStores() throws Exception {
        // Reflection reaches every public static List, so a list later added to these stores is
        // cleared without any change here.
        for (Class<?> store : new Class<?>[]{EditorState.class, LogoStore.class}) {
            for (Field field : store.getFields()) {
                // Only List fields are cleared this way; the number and flag statics are reset by
                // hand below.
                if (Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType())) {
                    ((List<?>) field.get(null)).clear();
                }
            }
        }
        EditorState.selectedLayer = EditorState.layerCounter = 0;
        LogoStore.currentIndex = LogoStore.pendingIndex = 0;
        Templete.templateChosen = false;
        BackTabs.maskOpacity = 255;
        // Clearing the private singleton lets setSingletonInstance in noPictureCache succeed,
        // because Picasso accepts that call only while no singleton exists.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    @After
    public void tearDownGlide() {
        // Drops Glide's shared instance, so the next test doesn't reuse its caches or threads.
        Glide.tearDown();
    }

    /**
     * Opens the card editor and counts the stickers put on its canvas.
     */
    CreateCrad openEditor() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before any lookup.
        CreateCrad card = Robolectric.buildActivity(CreateCrad.class).setup().get();
        activity = card;
        StickerView canvas = card.findViewById(R.id.stickerView);
        canvas.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(Sticker sticker) { stickers++; }
            public void onStickerClicked(Sticker sticker) { }
            public void onStickerDeleted(Sticker sticker) { stickers--; }
            public void onStickerDragFinished(Sticker sticker) { }
            public void onStickerTouchedDown(Sticker sticker) { }
            public void onStickerZoomFinished(Sticker sticker) { }
            public void onStickerFlipped(Sticker sticker) { }
            public void onStickerDoubleTapped(Sticker sticker) { }
        });
        settle();
        return card;
    }

    <T extends View> T view(int id) {
        // The generic return type lets callers assign the result to any View subtype without a
        // cast; the wrong type throws ClassCastException at the assignment.
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        settle();
    }

    void tab(int tabsId, int position) {
        ((TabLayout) view(tabsId)).getTabAt(position).select();
        settle();
    }

    /**
     * Taps the grid cell at the position, scrolling it into view first.
     */
    void cell(int recyclerId, int position) {
        RecyclerView grid = view(recyclerId);
        // RecyclerView makes holders only for rows it has laid out, so the row is scrolled to and
        // laid out first; otherwise findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        settle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Picasso keeps no picture in memory, as when a tap comes before the grid's own load ends.
     */
    static void noPictureCache() {
        // Needs the singleton cleared first, which freshStores does before every test.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).memoryCache(Cache.NONE).build());
    }

    /**
     * Taps the grid cell, then collects what is only weakly held before the picture that the tap
     * asks for arrives.
     */
    void cellThenCollect(int recyclerId, int position) {
        ((RecyclerView) view(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // An object held only by a weak reference is cleared once a collection really runs, so the
        // loop ends only after at least one collection has happened.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            // System.gc is only a request, which is why the loop repeats it.
            System.gc();
        }
        settle();
    }

    static Dialog dialog() {
        // Returns the dialog shown most recently in this test, or null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Presses a dialog button (yes, no, done, cancel) of the latest dialog.
     */
    static void press(int id) {
        dialog().findViewById(id).performClick();
        settle();
    }

    /**
     * Adds a text layer through the text button and the text dialog.
     */
    void addText(String text) {
        // The text button has to open the text dialog, because the next line looks up its edit
        // field there.
        click(R.id.text);
        ((EditText) dialog().findViewById(R.id.editText)).setText(text);
        press(R.id.done);
    }

    /**
     * Drags the bar's thumb by touch from its middle to one end and lets it go.
     */
    static void slide(SeekBar bar, boolean toMax) {
        float y = bar.getHeight() / 2f;
        // Ten pixels past either edge puts the touch beyond the track, so the bar settles at its
        // minimum or its maximum.
        float end = toMax ? bar.getWidth() + 10 : -10;
        long time = SystemClock.uptimeMillis();
        // Down, move and up form one gesture; the rising event times keep them in order.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, end, y, 0));
        settle();
    }

    /**
     * The colour that the view shows at the given fractions of its width and height.
     */
    static int pixel(View view, float x, float y) {
        // Draws the view off screen into a bitmap of its laid-out size, so the view needs a
        // nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The fractions are of the size: x 0.25 on a 200-wide view reads column 50.
        return bitmap.getPixel((int) (view.getWidth() * x), (int) (view.getHeight() * y));
    }

    /**
     * Writes a small picture of one colour to the file, as a PNG.
     */
    static File writePicture(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Every pixel gets the same colour, so any point sampled later, the centre included, gives
        // that colour back.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int centerPixel(View view) {
        return pixel(view, 0.5f, 0.5f);
    }

    /**
     * The colour at the middle of a bundled picture.
     */
    static int centerOf(int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId);
        // Samples the middle of the decoded bitmap, for comparison with what a view shows.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int color(int index) {
        // Takes the entry at the index from the allcolors resource array, for comparison with a
        // tapped swatch.
        return RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.allcolors)[index];
    }

    /**
     * Lets background loads (tasks, Picasso, Glide) finish and hands their results to the main
     * thread, whose clock moves on in small steps.
     */
    static void settle() {
        // Thirty rounds, each idling the main looper for 100 ms and sleeping 20 ms of real time:
        // the sleeps give worker threads time to run, and the idling delivers what they post back,
        // about 3 s of looper time in all.
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wraps the checked exception, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
