/*
 * Jackson-bound holder for a user's id and name; the getters and setters are named after the
 * snake_case JSON keys, so Jackson maps them with no renaming annotations.
 */
package com.torvarex.bigdata.tenant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * User record nested in LoginData under user_info. Other keys the server sends there are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo {

    private String user_id;
    private String user_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * A null field prints as null inside the quotes, for example user_name='null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
