/*
 * Drives the MyWebView home activity under Robolectric. The fmt frame is expected to hold an
 * invisible WebView under a MySplashView, and the splash must leave either on a click or after its
 * timed countdown. The page's isLiveNative and openProductNative plug-in calls are also checked
 * for how they change the title strip and the libPlayer URL. The third test goes through
 * TestSupport.startHome so that TestSupport.page and homeController are set before exec and the
 * closing lifecycle calls.
 */
package com.cylavik.smartplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.talrovik.TestSupport;
import com.view.MySplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import talrovik.tuibiji.hubeigrabdoll.R;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {
    @Test
    public void homeShellShowsSplashThenTheWebApp() {
        MyWebView activity = Robolectric.buildActivity(MyWebView.class).setup().get();
        FrameLayout fmt = activity.findViewById(R.id.fmt);
        // Runs any tasks still queued on the main looper so fmt's children are settled before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fmt.getChildCount());
        // Index 0 is the WebView and index 1 the splash, so the splash is drawn over the page.
        assertTrue(fmt.getChildAt(0) instanceof WebView);
        assertTrue(fmt.getChildAt(1) instanceof MySplashView);
        assertEquals(View.INVISIBLE, fmt.getChildAt(0).getVisibility());
        ((ViewGroup) fmt.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(1, fmt.getChildCount());
        assertEquals(View.VISIBLE, fmt.getChildAt(0).getVisibility());
    }

    @Test
    public void splashCountdownEndsAfterThreeSeconds() {
        MyWebView activity = Robolectric.buildActivity(MyWebView.class).setup().get();
        FrameLayout fmt = activity.findViewById(R.id.fmt);
        shadowOf(Looper.getMainLooper()).idle();
        // At 2900 ms the splash is still present and 100 ms more removes it, which pins the
        // countdown to 3000 ms within that last step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(2, fmt.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, fmt.getChildCount());
        assertEquals(View.VISIBLE, fmt.getChildAt(0).getVisibility());
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The title's height follows the display width times 448/800 with integer division; for a
        // 320-pixel width that is 143360 / 800 = 179.
        assertEquals(width * 448 / 800, activity.findViewById(R.id.web_view_title).getLayoutParams().height);
    }

    @Test
    public void livePreviewShowsTheTitleAndPlaysTheUrl() throws Exception {
        MyWebView home = TestSupport.startHome();
        // The argument array is a callback id followed by the JSON argument; sign 1 with a url
        // shows the title and hands the url to the player.
        TestSupport.exec("isLiveNative", "[\"cb\",{\"sign\":1,\"url\":\"rtmp://live.example/room7\"}]");
        assertEquals(View.VISIBLE, home.findViewById(R.id.web_view_title).getVisibility());
        // libPlayer is private, so reflection reads it to see the URL the player was given.
        Field player = MyWebView.class.getDeclaredField("libPlayer");
        player.setAccessible(true);
        assertEquals("rtmp://live.example/room7", ((SmartPlayerJni) player.get(home)).getPlaybackUrl());
        TestSupport.exec("isLiveNative", "[\"cb\",{\"sign\":0}]");
        assertEquals(View.GONE, home.findViewById(R.id.web_view_title).getVisibility());

        TestSupport.exec("openProductNative", "[\"cb\"," + TestSupport.PRODUCT + "]");
        // After a product has been opened, reload is expected to call the page's init_java_index
        // function through a javascript: URL.
        home.reload();
        assertEquals("javascript:init_java_index()", shadowOf(TestSupport.page).getLastLoadedUrl());

        // The player object is kept before the lifecycle ends so the assert checks that same
        // instance after destroy.
        SmartPlayerJni started = (SmartPlayerJni) player.get(home);
        TestSupport.homeController.pause().stop().destroy();
        assertNull("the player is stopped with the screen", started.getPlaybackUrl());
    }
}
