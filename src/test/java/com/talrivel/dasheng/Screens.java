/*
 * These helpers read a Robolectric screen the way a person does and let app time pass. run
 * advances the main looper's clock in 10 ms steps and sleeps for real between steps, so work on
 * other threads can finish and post back. texts and withText walk the view tree depth-first,
 * skipping any view that is not VISIBLE together with all of its children. png draws a view over a
 * white background and writes it to a PNG file.
 */
package com.talrivel.dasheng;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a person sees: the texts of the shown views, a PNG of a window, time passing on the main looper. */
public final class Screens {
    /** Lets the given time pass on the main looper's clock, while the app's background requests run. */
    public static void run(long millis) {
        // Steps of 10 ms. For example, run(1500) makes 150 steps, each idling 10 ms and sleeping 5
        // ms, which is about 750 ms of wall time.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                // idleFor only moves the looper's clock, so this real sleep is what gives
                // background threads time to make progress.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it, and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever was posted during the last sleep, after the final clock step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible hides its whole subtree, even children marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels do not pad the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Finds the first shown view whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // An exact match of the whole text, not a substring. contentEquals also compares styled
        // text by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void png(View root, String file) throws IOException {
        // Before layout, width and height are 0, and createBitmap rejects a zero size, so each is
        // at least 1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent areas from coming out black in the image.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
