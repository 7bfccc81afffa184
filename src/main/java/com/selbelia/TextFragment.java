/*
 * Shows a Game's product detail as HTML in a MyWebView and follows its scrolling. initView reads
 * the Game from the arguments, sets the view to fit wide pages, loads the markup, and hooks up
 * touch and scroll callbacks. onScrollChanged then keeps the latest vertical offset in scrollY.
 * The host activity must be a TestActivity, because onCreateView casts it.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bean.Game;
import com.cylavik.smartplayer.TestActivity;
import com.view.MyWebView;

import talrovik.tuibiji.hubeigrabdoll.R;

public class TextFragment extends Fragment implements MyWebView.OnMyScrollChanged {
    MyWebView webView;
    TestActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frt_text, null);
        initView(v);
        activity= (TestActivity) getActivity();
        return v;
    }

    private int scrollY=0;
    private float downY=0;

    private void initView(View v) {
        Bundle bundle = getArguments();
        Game game  = (Game) bundle.getSerializable("data");
        webView= (MyWebView) v.findViewById(R.id.frt_web_view);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false);
        // Together with the wide viewport, overview mode zooms the page out so its full width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (game!=null){
            String url = game.getProduct_detail();
            if (url!=null){
                // The detail string is passed as HTML content, not fetched as an address. With a
                // null base URL the page's base is about:blank, so relative links in it do not
                // resolve to any site.
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        }
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        float f = y - downY;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // zooms on its own.
                return false;
            }
        });
        webView.setOnMyScrollChanged(this);
    }
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY=t;
        Log.e("l--->",l+"");
        Log.e("t--->",t+"");
        Log.e("oldl--->",oldl+"");
        Log.e("oldt--->",oldt+"");
    }
}
