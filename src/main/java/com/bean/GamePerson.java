/*
 * Holds one person row with every value, even the count num, kept as a String, and field names
 * that match the server's JSON keys so Gson can fill it by name, as HelpersTest does with
 * user_nickname, num and user_img. It is Serializable, and ZhuawawadarenBean and ZuijinBean extend
 * it without adding anything.
 */
package com.bean;

import java.io.Serializable;

/**
 * One row of a ranking or recent-winners list, as the server sends it.
 */
public class GamePerson implements Serializable {
    private String user_id;
    private String user_img;
    private String user_nickname;
    /**
     * Text such as 9, which PersonAdapter2 shows as the row's count.
     */
    private String num;
    private String gxsj;
    private String order_id;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGxsj() {
        return gxsj;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
