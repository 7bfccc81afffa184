/*
 * Shows a help screen whose title and image depend on the "type" extra passed in the starting
 * intent. onCreate stores that extra in a field, then initView wires the back button, sets the
 * title text and calls getTicketTips. getTicketTips posts a small JSON object naming the wanted
 * tip to the ticket_tip URL, reads an image URL from the "data" field of the reply, and loads it
 * into the ImageView with Glide.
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

public class AutoCoinTipActivity extends FragmentActivity{

    /**
     * Filled in initView and used later by the network callback, so it must be found before
     * getTicketTips is called.
     */
    private ImageView imageView;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ticket_tip);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();

        // This must run before initView(), because getTicketTips() reads this field and not the
        // local copy made in initView().
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView () {
        ImageButton test_btn_back = (ImageButton) findViewById(R.id.test_btn_back);
        test_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageView = (ImageView)findViewById(R.id.imageView);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        String type = getIntent().getStringExtra("type");
        // Only the values "1" to "4" change the title; a missing or other value leaves the text
        // set in the layout.
        if("1".equals(type))
        {
            tv_title.setText("推币自动投币说明");
        }else if("2".equals(type)){
            tv_title.setText("街机自动投币说明");
        }else if("3".equals(type)){
            tv_title.setText("推币截图上传说明");
        }else if("4".equals(type)){
            tv_title.setText("街机截图上传说明");
        }
        getTicketTips();
    }
    //mapStr={"name":"推币自动投币说明"}
    private void getTicketTips()
    {
        // For any type other than "1" to "4" nothing is put, so the request is sent as "{}".
        JSONObject json=new JSONObject();
        try {
            if ("1".equals(type)) {
                json.put("name", "推币自动投币说明");
            } else if ("2".equals(type)) {
                json.put("name", "街机自动投币说明");
            } else if ("3".equals(type)) {
                json.put("name", "推币截图说明");
            } else if ("4".equals(type)) {
                json.put("name", "街机截图说明");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        final String mapStr = json.toString();

        // The JSON text goes as a single form parameter named mapStr, e.g. {"name":"推币自动投币说明"} for
        // type "1".
        OkHttpUtils.post()
                .url(getString(R.string.ticket_tip))
                .addParams("mapStr", mapStr)
                .build()
                .execute(new StringCallback() {
                    // Network failures are dropped, so the ImageView simply stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            // A reply that is not a JSON object, or has no "data" key, leaves the
                            // image unchanged; parse errors are only printed.
                            jsonObject = new JSONObject(response);
                            if (jsonObject.has("data")) {
                                String imageUrl = jsonObject.getString("data");

                                // An empty URL is skipped, and no load is started once the screen
                                // is finishing, since Glide will not load into an activity that is
                                // going away.
                                if (!TextUtils.isEmpty(imageUrl) && !AutoCoinTipActivity.this.isFinishing()) {
                                    Glide.with(AutoCoinTipActivity.this).load(ImageUtil.setTrueImg(AutoCoinTipActivity.this, imageUrl)).into(imageView);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
