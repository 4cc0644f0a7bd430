/*
 * Holds one group's details, all as strings, plus a nested GroupConf, and LoginData carries one in
 * group_info. Getters and setters keep the underscored field names, so Jackson's default naming
 * maps them to JSON keys such as group_id. Unlike LoginData, this class has no
 * @JsonIgnoreProperties, so whether an unknown key fails deserialization depends on the mapper's
 * own settings.
 */
package com.torvarex.bigdata.tenant.bean;

public class GroupInfo {

    private String group_id;
    private String group_pid;
    private String group_code;
    private String group_name;
    /**
     * Stored as a string rather than a boolean, so any comparison must match the exact text
     * supplied.
     */
    private String is_open;
    private String group_logo;
    private String open_type;
    private String source;
    /**
     * Held as text and never parsed here, so callers must convert it and handle non-numeric or
     * null values.
     */
    private String user_count;
    /**
     * Timestamps stay as raw strings in whatever format was supplied; this class does no date
     * parsing.
     */
    private String add_time;
    private String update_time;
    /**
     * Null until set; toString then prints null for it instead of a nested GroupConf{...} block.
     */
    private GroupConf group_conf;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_pid() {
        return group_pid;
    }

    public void setGroup_pid(String group_pid) {
        this.group_pid = group_pid;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setGroup_logo(String group_logo) {
        this.group_logo = group_logo;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public GroupConf getGroup_conf() {
        return group_conf;
    }

    public void setGroup_conf(GroupConf group_conf) {
        this.group_conf = group_conf;
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "group_id='" + group_id + '\'' +
                ", group_pid='" + group_pid + '\'' +
                ", group_code='" + group_code + '\'' +
                ", group_name='" + group_name + '\'' +
                ", is_open='" + is_open + '\'' +
                ", group_logo='" + group_logo + '\'' +
                ", open_type='" + open_type + '\'' +
                ", source='" + source + '\'' +
                ", user_count='" + user_count + '\'' +
                ", add_time='" + add_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", group_conf=" + group_conf +
                '}';
    }
}
