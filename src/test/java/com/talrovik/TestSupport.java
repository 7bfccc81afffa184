/*
 * Shared state and helpers for the Robolectric tests. startHome builds MyWebView and stores its
 * controller, the activity and the page WebView in static fields. exec and openRoom read those
 * fields, so startHome must run first in any test that uses them. exec calls the runtime's
 * JavaScript bridge reflectively, as the page would. server swaps the OkHttpUtils client for one
 * that redirects every request to a fresh MockWebServer. Each call overwrites these static fields.
 */
package com.talrovik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cylavik.smartplayer.MyWebView;
import com.cylavik.smartplayer.TestActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import io.dcloud.feature.internal.sdk.SDK;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * Starts the home shell, calls the plug-in as the page does, opens rooms and points the HTTP
 * client at a MockWebServer.
 */
public final class TestSupport {
    /**
     * class_id 3 opens a TestActivity, and tests replace it to reach other rooms; the product has
     * four masters, one winner and two pay options.
     */
    public static final String PRODUCT = "{\"class_id\":\"3\",\"product_id\":\"7\",\"product_name\":\"小熊\","
            + "\"user_id\":\"u1\",\"user_nickname\":\"我\",\"product_detail\":\"<p>小熊详情</p>\","
            + "\"jsonGetDollMaster\":[{\"user_nickname\":\"甲\",\"num\":\"9\"},{\"user_nickname\":\"乙\",\"num\":\"7\"},"
            + "{\"user_nickname\":\"丙\",\"num\":\"5\"},{\"user_nickname\":\"丁\",\"num\":\"2\"}],"
            + "\"jsonGetWinningProduct\":[{\"user_nickname\":\"戊\",\"gxsj\":\"2026-12-01\"}],"
            + "\"pay_list\":[{\"type\":\"1\",\"recharge_type_id\":\"11\",\"recharge_num\":\"60\",\"give_num\":\"0\",\"recharge_money\":\"6\"},"
            + "{\"type\":\"1\",\"recharge_type_id\":\"12\",\"recharge_num\":\"300\",\"give_num\":\"30\",\"recharge_money\":\"30\"}]}";

    public static ActivityController<MyWebView> homeController;
    public static MyWebView home;
    public static WebView page;

    /** Starts MyWebView (storage granted, so nothing else is started) and waits for the page. */
    public static MyWebView startHome() {
        // Granting the permission up front keeps the shell from asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        homeController = Robolectric.buildActivity(MyWebView.class).setup();
        home = homeController.get();
        // Runs queued work so the WebView is in fmt before it is read.
        idle();
        // Child 0 of fmt is the page WebView lying beneath the splash.
        page = (WebView) ((FrameLayout) home.findViewById(R.id.fmt)).getChildAt(0);
        return home;
    }

    /** The page's call of the plug-in, through the runtime's JavaScript bridge. */
    public static void exec(String action, String args) throws Exception {
        // The bridge object is the one the runtime registered on the WebView under SDK.BRIDGE.
        Object bridge = shadowOf(page).getJavascriptInterface(SDK.BRIDGE);
        Method exec = bridge.getClass().getMethod("exec", String.class, String.class, String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        exec.setAccessible(true);
        // The arguments are the plug-in name, the action and the JSON argument array, as the page
        // sends them.
        exec.invoke(bridge, "HGDQPlugin", action, args);
        idle();
    }

    public static <T extends TestActivity> T openRoom(String product, Class<T> roomClass) throws Exception {
        exec("openProductNative", "[\"cb\"," + product + "]");
        // Takes the intent of the activity the plug-in started and removes it from the queue of
        // started activities.
        Intent intent = shadowOf(home).getNextStartedActivity();
        T room = Robolectric.buildActivity(roomClass, intent).setup().get();
        idle();
        return room;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 250 polls spaced 20 ms apart allow about five seconds, plus the time spent idling and
        // evaluating.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last evaluation so a timeout fails with a message instead of returning quietly.
        assertTrue("condition not met in time", condition.call());
    }

    /** Sends every request of the app's HTTP client to the server, whatever host it names. */
    public static OkHttpClient client;

    public static MockWebServer server() throws Exception {
        final MockWebServer server = new MockWebServer();
        server.start();
        // The interceptor keeps the path and query but swaps scheme, host and port; a request to
        // any host on port 443 therefore reaches the local server over plain HTTP.
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        // Installing the client here means only requests made after server() are redirected.
        OkHttpUtils.initClient(client);
        return server;
    }
}
