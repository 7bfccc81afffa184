package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.StandardFeature;

/**
 * Stand-in for the DCloud 5+ runtime (the host program is not rebuilt here). startWebApp gives the
 * app at once, asks for the splash, then on the main looper reports -1 (the page), 0, 3 with
 * progress, 1 and closes the splash. The page's main view is a WebView whose JavaScript interface
 * BRIDGE carries exec(feature, action, JSON array) to the feature's method(IWebview, JSONArray);
 * features come from assets/data/dcloud_properties.xml.
 */
public class SDK {
    public static final String BRIDGE = "dcloudBridge";

    public enum IntegratedMode {
        WEBAPP
    }

    private static final Map<String, String> featureClasses = new HashMap<>();
    private static WebApp runningApp;
    private static Context runningContext;

    public static void initSDK(ICore core) {
    }

    public static void requestAllFeature() {
        featureClasses.clear();
        try {
            InputStream in = runningContext.getAssets().open("data/dcloud_properties.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e == XmlPullParser.START_TAG && parser.getName().equals("feature")) {
                        featureClasses.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/data/dcloud_properties.xml: " + e, e);
        }
    }

    /** The entry sets the context that requestAllFeature reads the assets from. */
    public static void setContext(Context context) {
        runningContext = context.getApplicationContext();
    }

    /**
     * appBasePath and args are ignored and no page is loaded into the WebView, and the state
     * reports are a fixed sequence; the DCloud runtime loads the web app found at appBasePath and
     * reports its actual loading progress.
     */
    public static IApp startWebApp(Activity activity, String appBasePath, String args,
                                   final IWebviewStateListener listener, final IOnCreateSplashView splash) {
        final WebApp app = new WebApp(activity);
        runningApp = app;
        if (splash != null) {
            splash.onCreateSplash(activity);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCallBack(-1, app.page);
                listener.onCallBack(0, null);
                listener.onCallBack(3, 50);
                listener.onCallBack(3, 100);
                listener.onCallBack(1, null);
                if (splash != null) {
                    splash.onCloseSplash();
                }
            }
        });
        return app;
    }

    /** Stops the running app, reaching its IAppStatusListener. */
    public static void stopWebApp() {
        if (runningApp != null && runningApp.statusListener != null) {
            runningApp.statusListener.onStop();
        }
        runningApp = null;
    }

    static class WebApp implements IApp, IApp.IWebAppRootView {
        final Activity activity;
        final WebView mainView;
        final Page page = new Page();
        final Map<String, StandardFeature> features = new HashMap<>();
        IAppStatusListener statusListener;

        WebApp(Activity activity) {
            this.activity = activity;
            mainView = new WebView(activity);
            mainView.getSettings().setJavaScriptEnabled(true);
            mainView.addJavascriptInterface(page, BRIDGE);
        }

        @Override
        public IWebAppRootView obtainWebAppRootView() {
            return this;
        }

        @Override
        public View obtainMainView() {
            return mainView;
        }

        @Override
        public void setIAppStatusListener(IAppStatusListener listener) {
            statusListener = listener;
        }

        class Page implements IWebview {
            @Override
            public IApp obtainApp() {
                return WebApp.this;
            }

            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void loadUrl(String url) {
                mainView.loadUrl(url);
            }

            /** The page's call of a plug-in: args is the JSON array text. */
            @JavascriptInterface
            public String exec(String feature, String action, String args) throws Exception {
                StandardFeature target = features.get(feature);
                if (target == null) {
                    String className = featureClasses.get(feature);
                    if (className == null) {
                        throw new IllegalArgumentException("no feature " + feature);
                    }
                    target = (StandardFeature) Class.forName(className).newInstance();
                    target.onStart(activity, null, null);
                    features.put(feature, target);
                }
                Method method = target.getClass().getMethod(action, IWebview.class, JSONArray.class);
                method.invoke(target, this, new JSONArray(args));
                return null;
            }
        }
    }
}
