/*
 * Wraps a room's list of AboutListBean entries and answers questions about it: how many entries
 * there are, which one is first, whether that first one is playing, and how many reserved entries
 * come before a given user. The list may be null. The count methods and getRoomOneUser treat null
 * as empty, but getGameType does not.
 */
package com.bean;

import android.content.Context;

import com.talrovik.enums.GameTypeEnum;

import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

public class RoomUser {

    private List<AboutListBean> aboutList;

    public List<AboutListBean> getAboutList() {
        return aboutList;
    }

    public void setAboutList(List<AboutListBean> aboutList) {
        this.aboutList = aboutList;
    }

    /**
     * Formats the entry count into the str_room_count string resource; a null list shows "0".
     */
    public String getRoomCount(Context context) {
        return String.format(context.getString(R.string.str_room_count),
                aboutList != null ? aboutList.size() + ""
                        : "0");
    }

    /**
     * Null for a null or empty list.
     */
    public AboutListBean getRoomOneUser() {
        if (aboutList != null && aboutList.size() > 0)
            return aboutList.get(0);
        return null;
    }

    public int getRoomCount() {
        return aboutList != null ? aboutList.size() : 0;
    }

    /**
     * Reads the first entry's user_game: "y" gives RESERVE, anything else gives START. Needs a
     * non-empty list and a non-null user_game.
     */
    public GameTypeEnum getGameType() {
        return getRoomOneUser().user_game.equals("y") ? GameTypeEnum.RESERVE
                : GameTypeEnum.START;
    }


    /**
     * Counts entries with is_about "y" that come before the first entry whose user_id equals
     * userId. Example: the list is [A reserved, B not reserved, C reserved, userId], which gives
     * 2. If userId is absent, every reserved entry is counted. Each entry checked needs a non-null
     * user_id and is_about.
     */
    public int getReserveCount(String userId){
        int resCount = 0;
        if (aboutList != null && aboutList.size() >0){
            for (int i = 0; i < aboutList.size(); i++) {
                if (aboutList.get(i).getUser_id().equals(userId)){
                    return resCount;
                }else{
                    if (aboutList.get(i).isAbout()){
                        resCount ++;
                    }
                }
            }
        }
        return resCount;
    }

    public static class AboutListBean {
        private int index;
        private long comeTime;
        private String user_id;
        private String user_img;
        private String user_nickname;
        private String is_about;
        private String user_game;

        // 判断是否预约
        public boolean isAbout() {
            return is_about.equals("y");
        }

        // 是否正在游戏
        public boolean isGame() {
            return user_game.equals("y");
        }

        public long getComeTime() {
            return comeTime;
        }

        public void setComeTime(long comeTime) {
            this.comeTime = comeTime;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getIs_about() {
            return is_about;
        }

        public void setIs_about(String is_about) {
            this.is_about = is_about;
        }

        public String getUser_game() {
            return user_game;
        }

        public void setUser_game(String user_game) {
            this.user_game = user_game;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
