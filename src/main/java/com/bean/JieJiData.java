/*
 * Plain public-field holder of string values and an aboutList of UserInfo entries. It has no
 * methods, so callers read and write the fields directly.
 */
package com.bean;

import java.util.ArrayList;

public class JieJiData {

    public String product_number;
    public String product_channel;
    public String account;
    public String room_status;
    public String is_turn;
    public String player_name;
    public String player_img;
    public String data_time;
    public String user_id;
    public String player;
    public String vip_level;
    public String vip_imgs;

    public ArrayList<UserInfo> aboutList;
}
