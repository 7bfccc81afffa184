/*
 * Full-screen activity with three tabs. The first tab renders an HTML fragment from the URL intent
 * extra in a WebView; the other two tabs list recent winners and top players. onCreate calls
 * initView first, which parses the two JSON-array extras into bean lists and binds their adapters.
 * It then calls initEvent, whose click handlers need the views that initView looked up, and only
 * after that configures and loads the WebView. Closing always plays a custom exit animation
 * through the overridden finish.
 */
package com.cylavik.smartplayer;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.talrovik.adapter.ListView1Adapter;
import com.talrovik.adapter.ListView2Adapter;
import com.talrovik.base.Base1Activity;
import com.talrovik.bean.ZhuawawadarenBean;
import com.talrovik.bean.ZuijinBean;

import java.util.ArrayList;
import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Base1Activity {
    /**
     * The extra stored under this key is placed as raw markup inside the page body; it is never
     * loaded as an address.
     */
    public static final String URL = "url";


    private TextView mTxt1, mTxt2, mTxt3;
    private View item1, item2, item3;

    private ListView listView1, listView2;

    private ListView1Adapter mAdapter1;
    private ListView2Adapter mAdapter2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talrovik_shen_webview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initView must run before initEvent, because the listeners use the text views and item
        // containers that initView assigns.
        initView();
        initEvent();

        final WebView webView = (WebView) findViewById(R.id.main_webview);
        // Returning false lets this WebView load clicked links itself, so navigation stays inside
        // the screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();

        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //开启application Cache功能
        webSettings.setAppCacheEnabled(true);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置支持缩放
        webSettings.setSupportZoom(true);


        //设置此属性，可任意比例缩放。
        webSettings.setUseWideViewPort(true);

        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);

        //设置默认字体大小
        webSettings.setDefaultFontSize(12);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The wrapper fixes the viewport to the device width and sets img to 100vw, so an image in
        // the fragment spans the full screen width however large its source is.
        String html = "<!doctype html><html><head><meta charset=\"UTF-8\"><title>个人信息</title><meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1,user-scalable=no\"><meta name=\"apple-mobile-web-app-capable\" content=\"yes\"><meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\"><style type=\"text/css\">body{width: 100%;}img{width: 100vw;}</style></head><body>"
                + getIntent().getStringExtra(URL) + "</body></html>";
        // With no base URL the HTML is taken as it is: loadData would read a '#' or '%' in the
        // content as URL syntax and cut or garble the page.
        webView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
    }


    /**
     * Looks up the tab views and fills both lists from the "jsonGetWinningProduct" and
     * "jsonGetDollMaster" extras, one bean per array element.
     */
    private void initView() {
        mTxt1 = findViewById(R.id.webview1);
        mTxt2 = findViewById(R.id.webview2);
        mTxt3 = findViewById(R.id.webview3);

        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        // listView1 is bound to the listview2 id and listView2 to the listview3 id, in that order.
        listView1 = findViewById(R.id.listview2);
        listView2 = findViewById(R.id.listview3);
        List<ZuijinBean> datas1 = new ArrayList<>();
        List<ZhuawawadarenBean> datas2 = new ArrayList<>();

        // One try block covers both arrays: if the first extra fails to parse, the second is never
        // read, and both lists are left empty.
        try {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("jsonGetWinningProduct"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                ZuijinBean bean = new ZuijinBean();
                // optString yields an empty string for a missing key, so absent fields become ""
                // in the bean instead of raising an error.
                bean.setGxsj(jsonObject.optString("gxsj"));
                bean.setUser_img(jsonObject.optString("user_img"));
                bean.setUser_nickname(jsonObject.optString("user_nickname"));
                bean.setUser_id(jsonObject.optString("user_id"));
                bean.setOrder_id(jsonObject.optString("order_id"));

                datas1.add(bean);
            }

            JSONArray jsonArray2 = new JSONArray(getIntent().getStringExtra("jsonGetDollMaster"));
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject jsonObject = jsonArray2.optJSONObject(j);

                ZhuawawadarenBean bean2 = new ZhuawawadarenBean();
                bean2.setNum(jsonObject.optString("num"));
                bean2.setUser_id(jsonObject.optString("user_id"));
                bean2.setUser_img(jsonObject.optString("user_img"));
                bean2.setUser_nickname(jsonObject.optString("user_nickname"));

                datas2.add(bean2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapters are created even after a parse failure, so each list shows whatever rows
        // were collected, possibly none.
        mAdapter1 = new ListView1Adapter(this, datas1);
        mAdapter2 = new ListView2Adapter(this, datas2);

        listView1.setAdapter(mAdapter1);
        listView2.setAdapter(mAdapter2);


    }


    /**
     * Each tab shows its own container and hides the other two, turning its label white and the
     * others black; only one container is visible after any click.
     */
    private void initEvent() {

        mTxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item1.setVisibility(View.VISIBLE);
                item2.setVisibility(View.GONE);
                item3.setVisibility(View.GONE);
                mTxt1.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.white));
                mTxt2.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
                mTxt3.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
            }
        });
        mTxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item1.setVisibility(View.GONE);
                item2.setVisibility(View.VISIBLE);
                item3.setVisibility(View.GONE);
                mTxt1.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
                mTxt2.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.white));
                mTxt3.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
            }
        });
        mTxt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item1.setVisibility(View.GONE);
                item2.setVisibility(View.GONE);
                item3.setVisibility(View.VISIBLE);
                mTxt1.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
                mTxt2.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.black));
                mTxt3.setTextColor(ContextCompat.getColor(WebViewActivity.this, R.color.white));
            }
        });

        // The cancel view closes the screen through the overridden finish, so it also plays the
        // exit animation.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Every call to finish, whether from the cancel button or the default back handling, gets the
     * scenic in/out transition right after the activity ends.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
    }
}
