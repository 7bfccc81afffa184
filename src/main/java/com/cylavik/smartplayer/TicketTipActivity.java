/*
 * Shows a full-screen image of help text for one of two ticket types, with the type picked by the
 * "type" intent extra. onCreate sets up the window and status bar, and then initView sets the
 * title. initView then calls getTicketTips, which posts the matching name to a server. When the
 * response comes back, its "data" string is resolved through ImageUtil and loaded with Glide into
 * the single image view.
 */
package com.cylavik.smartplayer;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovik.util.ImageUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import talrovik.tuibiji.hubeigrabdoll.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketTipActivity extends FragmentActivity {



    private ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before any content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ticket_tip);
        ImmersionBar.with(this).statusBarColor(R.color.black).fitsSystemWindows(true).init();
        initView();
    }

    /**
     * initialization view
     */
    private void initView() {
        ImageButton button = findViewById(R.id.test_btn_back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageView=findViewById(R.id.imageView);
        TextView textView=findViewById(R.id.tv_title);
        // Only "1" and "2" change the title; any other value, or a missing extra, leaves the title
        // text that the layout defines.
        String type=getIntent().getStringExtra("type");
        if ("1".equals(type)){
            textView.setText("推币刷机劵说明");
        }else if ("2".equals(type)){
            textView.setText("街机刷机劵说明");
        }
        getTicketTips(type);
    }

    /**
     * Builds the request body from the same type check as the title, so the server name always
     * matches the shown title; for any other type the body is the empty object "{}".
     */
    private void getTicketTips(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if ("1".equals(type)){
                jsonObject.put("name","推币刷机劵说明");
            }else if ("2".equals(type)){
                jsonObject.put("name","街机刷机劵说明");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mapStr = jsonObject.toString();

        // The JSON string is sent as the form field "mapStr" to the address held in the ticket_tip
        // string resource; errors are ignored, so the image simply stays empty.
        OkHttpUtils.post().url(getString(R.string.ticket_tip)).addParams("mapStr", mapStr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {
                        String data=jsonObject.getString("data");
                        // The image loads only when "data" is non-empty and the activity is not
                        // finishing, so no Glide request is tied to a screen that is closing.
                        if (!TextUtils.isEmpty(data)&&!isFinishing()){
                            Glide.with(TicketTipActivity.this).load(ImageUtil.setTrueImg(TicketTipActivity.this,data)).into(imageView);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
