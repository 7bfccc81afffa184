/*
 * Builds and shows MyWebView, advances the main looper past the splash, and draws the decor view
 * into an ARGB_8888 bitmap saved as a PNG. It then prints the tree of visible views, with the text
 * of each TextView.
 */
package com.cylavik.smartplayer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): MyWebView through the real manifest and Application, the splash run
 * out, the screen written to target/start-screen.png and its visible texts printed. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // visible() attaches the window so the decor view is laid out with a nonzero size, which
        // createBitmap needs.
        MyWebView activity = Robolectric.buildActivity(MyWebView.class).setup().visible().get();
        // Long.getLong reads the splashSeconds system property, for example -DsplashSeconds=5, and
        // falls back to 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("splashSeconds", 3)));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start-screen.png " + root.getWidth() + "x" + root.getHeight());
        printTexts(root, "");
    }

    private static void printTexts(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The indent grows by two spaces per level, so the output mirrors the view hierarchy.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
