/*
 * Plain public-field holder for a user's image, id and nickname strings.
 */
package com.bean;

public class UserInfo {

    public String userImg;
    public String userId;
    public String nickName;
}
