/*
 * Starts the DCloud entry proxy in WEBAPP mode on a Robolectric activity, with
 * MyWebappModeListener given a FrameLayout to fill, and checks the root's children and the latest
 * progress dialog at three points: right after onCreate, after the main looper drains, and after
 * onStop.
 */
package com.QuareTo.integrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.dcloud.EntryProxy;
import io.dcloud.feature.internal.sdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWebappModeListenerTest {
    @Test
    public void progressDialogFollowsLoadingThenTheAppShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        EntryProxy proxy = EntryProxy.init(activity, new MyWebappModeListener(activity, root));
        proxy.onCreate(activity, null, SDK.IntegratedMode.WEBAPP, null);
        // One child is expected in the root straight after onCreate, before any posted work runs.
        assertEquals(1, root.getChildCount());

        // Draining the main looper lets queued loading work finish before the dialog and view are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("100/100", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        assertEquals(1, root.getChildCount());
        View app = root.getChildAt(0);
        assertEquals(true, app instanceof WebView);
        assertEquals(View.VISIBLE, app.getVisibility());

        proxy.onStop(activity);
        assertEquals(0, root.getChildCount());
    }
}
