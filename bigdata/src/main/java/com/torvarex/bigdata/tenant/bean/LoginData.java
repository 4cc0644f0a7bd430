/*
 * Holds a login record: session details as strings plus nested GroupInfo, UserInfo, ServiceAuth
 * and UserAuth objects. The underscored getter and setter names let Jackson's default naming bind
 * JSON keys such as login_id and group_info directly to these fields.
 */
package com.torvarex.bigdata.tenant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Makes Jackson skip JSON keys that have no matching property instead of failing, but only at this
 * level. The setting does not carry down to the nested types, which follow their own annotations
 * or the mapper's settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginData {

    private String login_id;
    private String login_tid;
    private String login_status;
    private String redis_key;
    /**
     * A plain string field that toString includes, so the printed form of this object holds its
     * full value, as it also does for redis_key.
     */
    private String user_token;
    private String login_time;
    private String login_source;
    private String unique_login;
    /**
     * Held as text with no unit and no parsing here, so any caller that converts it to a duration
     * must know the convention the source uses.
     */
    private String login_timeout;
    private String login_from;
    /**
     * Stored as a string; nothing here converts it to a number.
     */
    private String login_count;


    /**
     * When Jackson builds this object, each nested object stays null if its key is absent. Code
     * that reads group_info, user_info, service_auth or user_auth must allow for null.
     */
    private GroupInfo group_info;
    private UserInfo user_info;
    private ServiceAuth service_auth;
    private UserAuth user_auth;

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getLogin_tid() {
        return login_tid;
    }

    public void setLogin_tid(String login_tid) {
        this.login_tid = login_tid;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getRedis_key() {
        return redis_key;
    }

    public void setRedis_key(String redis_key) {
        this.redis_key = redis_key;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getLogin_source() {
        return login_source;
    }

    public void setLogin_source(String login_source) {
        this.login_source = login_source;
    }

    public String getUnique_login() {
        return unique_login;
    }

    public void setUnique_login(String unique_login) {
        this.unique_login = unique_login;
    }

    public String getLogin_timeout() {
        return login_timeout;
    }

    public void setLogin_timeout(String login_timeout) {
        this.login_timeout = login_timeout;
    }

    public String getLogin_from() {
        return login_from;
    }

    public void setLogin_from(String login_from) {
        this.login_from = login_from;
    }

    public String getLogin_count() {
        return login_count;
    }

    public void setLogin_count(String login_count) {
        this.login_count = login_count;
    }

    public GroupInfo getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfo group_info) {
        this.group_info = group_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public ServiceAuth getService_auth() {
        return service_auth;
    }

    public void setService_auth(ServiceAuth service_auth) {
        this.service_auth = service_auth;
    }

    public UserAuth getUser_auth() {
        return user_auth;
    }

    public void setUser_auth(UserAuth user_auth) {
        this.user_auth = user_auth;
    }

    /**
     * Each nested object prints through its own toString, and any unset one prints as null.
     */
    @Override
    public String toString() {
        return "LoginData{" +
                "login_id='" + login_id + '\'' +
                ", login_tid='" + login_tid + '\'' +
                ", login_status='" + login_status + '\'' +
                ", redis_key='" + redis_key + '\'' +
                ", user_token='" + user_token + '\'' +
                ", login_time='" + login_time + '\'' +
                ", login_source='" + login_source + '\'' +
                ", unique_login='" + unique_login + '\'' +
                ", login_timeout='" + login_timeout + '\'' +
                ", login_from='" + login_from + '\'' +
                ", login_count='" + login_count + '\'' +
                ", group_info=" + group_info +
                ", user_info=" + user_info +
                ", service_auth=" + service_auth +
                ", user_auth=" + user_auth +
                '}';
    }
}
