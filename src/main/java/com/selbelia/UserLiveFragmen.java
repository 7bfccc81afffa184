/*
 * Shows a user's nickname and icon taken from a Game. The Game arrives as a JSON string under
 * "data" in the arguments and is parsed in initView; setView then fills the name and icon from it.
 * setNicknameAndIcon can later replace both and show or hide the whole block. The fragment also
 * receives LiveView status callbacks and toasts the number.
 */
package com.selbelia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.Game;
import com.talrovik.application.UfeiApplication;
import com.talrovik.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.GsonUtils;
import com.view.LiveView;

import talrovik.tuibiji.hubeigrabdoll.R;

public class UserLiveFragmen extends Fragment implements LiveView.OnLiveStatusCallBack {
    private LiveView userLive;
    private TextView tvLiveName;
    private ImageView live_icon;
    private RelativeLayout layoutView;
    private  String nickName ;
    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
    private String img;

    private Game game;

    public UserLiveFragmen() {
    }

    /**
     * Needs the views from onCreateView, because it writes to them directly. Example: ("",
     * "a.png") shows the icon with a blank name; (null, null) hides layoutView; any non-empty
     * nickname shows the block and loads iconUrl even when it is empty.
     */
    public void setNicknameAndIcon(String nickname,String iconUrl){
        if (nickname!=null&&!"".equals(nickname)){
            String imgUrl = ImageUtil.setTrueImg(getActivity(), iconUrl);
            ImageLoader.getInstance().displayImage(imgUrl,
                    live_icon, UfeiApplication.getInstance().getYuanTu());
            layoutView.setVisibility(View.VISIBLE);
            tvLiveName.setText(nickname);
        }else if (iconUrl!=null&&!"".equals(iconUrl)){
            String imgUrl = ImageUtil.setTrueImg(getActivity(), iconUrl);
            ImageLoader.getInstance().displayImage(imgUrl,
                    live_icon, UfeiApplication.getInstance().getYuanTu());
            layoutView.setVisibility(View.VISIBLE);
            tvLiveName.setText("");
        }else {
            layoutView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ft_user_live, null);
        initView(v);
        setView();

        return v;
    }

    private void setView() {
        if (game!=null){
            // The name is set even when it is null. The icon is loaded only when getUser_img is
            // non-null, and it uses getOptions rather than the getYuanTu options used by
            // setNicknameAndIcon.
            tvLiveName.setText(game.getUser_nickname());
            if (game.getUser_img()!=null){
                String imgUrl = ImageUtil.setTrueImg(getActivity(), game.getUser_img());
                ImageLoader.getInstance().displayImage(imgUrl,
                        live_icon, UfeiApplication.getInstance().getOptions());
            }
        }
    }
    private void initView(View v) {
        // Unlike the list fragments, the Game arrives here as a JSON string, not as a
        // Serializable.
        String data = getArguments().getString("data");
        game = GsonUtils.fromJson(data,Game.class);
        tvLiveName= (TextView) v.findViewById(R.id.new_user_live_tv_live_name);
        layoutView= (RelativeLayout) v.findViewById(R.id.new_layoutView);
        live_icon= (ImageView) v.findViewById(R.id.new_live_icon);

    }
    @Override
    public void onStatus(int status) {
        Toast.makeText(getContext(),status+"", Toast.LENGTH_LONG).show();
    }
}
