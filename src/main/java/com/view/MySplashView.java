/*
 * Lays a full-size splash image under a skip button at the top right and runs a one-second
 * countdown on a Handler, started from the constructor. The tick runnable reposts itself until
 * count reaches zero, then calls outTime; a click on skip removes any pending tick before calling
 * onFinishView.
 */
package com.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import talrovik.tuibiji.hubeigrabdoll.R;

/**
 * Splash screen: an image and a skip button that counts down from 3. The end of the count calls
 * outTime(), the skip button onFinishView(); only one of the two is ever called.
 */
public class MySplashView extends FrameLayout {
    private final Button skip;
    private final Handler handler = new Handler();
    /**
     * Starting at 3, the label reads 跳过 2 after one second and 跳过 1 after two; the third tick
     * makes it 0 and calls outTime, about three seconds after construction.
     */
    private int count = 3;
    private OnSplashCallBack onSplashCallBack;

    public interface OnSplashCallBack {
        void outTime();

        void onFinishView();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count > 0) {
                skip.setText("跳过 " + count);
                // Reposts itself, so one tick at most is pending at a time.
                handler.postDelayed(this, 1000);
            } else if (onSplashCallBack != null) {
                onSplashCallBack.outTime();
            }
        }
    };

    public MySplashView(Context context) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.splash);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skip = new Button(context);
        skip.setText("跳过 " + count);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(tick);
                if (onSplashCallBack != null) {
                    onSplashCallBack.onFinishView();
                }
            }
        });
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        handler.postDelayed(tick, 1000);
    }

    public void setOnSplashCallBack(OnSplashCallBack onSplashCallBack) {
        this.onSplashCallBack = onSplashCallBack;
    }
}
