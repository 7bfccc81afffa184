/*
 * Holds a game's product, owner, price and sound settings as plain strings. Every setter stores
 * its argument unchanged, and no field is derived from another. toPostJson reads six of these
 * values into a JSON string.
 */
package com.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same fields as Game, but without the type or the person lists. toPostJson builds a JSON post
 * body from them.
 */
public class GameInfo implements Serializable {
    /**
     * Unlike in Game, setting this derives no game type.
     */
    private String class_id;
    private String product_id;
    private String product_name;
    private String user_id;
    private String user_img;
    private String user_nickname;
    private String proPrice;//游戏需要的币数
    private String userCost;
    private String product_alias;
    private String user_music;
    private String user_is_music;
    private String product_mp3;
    private String tv_one;
    private String tv_two;
    private String dollImg;

    private String game_music;

    public String getGame_music() {
        return game_music;
    }

    public void setGame_music(String game_music) {
        this.game_music = game_music;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public String getProPrice() {
        return proPrice;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public String getUserCost() {
        return userCost;
    }

    public void setUserCost(String userCost) {
        this.userCost = userCost;
    }

    public String getProduct_alias() {
        return product_alias;
    }

    public void setProduct_alias(String product_alias) {
        this.product_alias = product_alias;
    }

    public String getUser_music() {
        return user_music;
    }

    public void setUser_music(String user_music) {
        this.user_music = user_music;
    }

    public String getUser_is_music() {
        return user_is_music;
    }

    public void setUser_is_music(String user_is_music) {
        this.user_is_music = user_is_music;
    }

    public String getProduct_mp3() {
        return product_mp3;
    }

    public void setProduct_mp3(String product_mp3) {
        this.product_mp3 = product_mp3;
    }

    public String getTv_one() {
        return tv_one;
    }

    public void setTv_one(String tv_one) {
        this.tv_one = tv_one;
    }

    public String getTv_two() {
        return tv_two;
    }

    public void setTv_two(String tv_two) {
        this.tv_two = tv_two;
    }

    public String getDollImg() {
        return dollImg;
    }

    public void setDollImg(String dollImg) {
        this.dollImg = dollImg;
    }

    /**
     * Puts user_id, proPrice, message, username, product_id and product_name. JSONObject.put
     * removes a key whose value is null, so unset fields are simply absent from the output.
     */
    public String toPostJson(String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", getUser_id());
            jsonObject.put("proPrice", getProPrice());
            // Concatenating with an empty string turns a null msg into the text "null" instead of
            // omitting the key.
            jsonObject.put("message", "" + msg);
            // The username key carries product_alias, not user_nickname.
            jsonObject.put("username", getProduct_alias());
            jsonObject.put("product_id", getProduct_id());
            jsonObject.put("product_name", getProduct_name());

        } catch (JSONException e) {
            // A JSONException is only logged; the keys put before it are still returned.
            e.printStackTrace();
        }

        return jsonObject.toString();

    }
}
