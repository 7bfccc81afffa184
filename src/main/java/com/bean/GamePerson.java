package com.bean;

import java.io.Serializable;

/**
 * One row of a ranking or recent-winners list, as the server sends it.
 */
public class GamePerson implements Serializable {
    private String user_id;
    private String user_img;
    private String user_nickname;
    private String num;
    private String gxsj;
    private String order_id;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getNum() {
        return num;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getOrder_id() {
        return order_id;
    }
}
