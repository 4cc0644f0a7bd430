/*
 * Holds a group's two configuration values as plain strings, with no conversion or validation;
 * GroupInfo carries one in group_conf, and toString prints both values quoted.
 */
package com.torvarex.bigdata.tenant.bean;

public class GroupConf {

    private String is_use_switcher;
    private String wj_group_id;

    public String getIs_use_switcher() {
        return is_use_switcher;
    }

    public void setIs_use_switcher(String is_use_switcher) {
        this.is_use_switcher = is_use_switcher;
    }

    public String getWj_group_id() {
        return wj_group_id;
    }

    public void setWj_group_id(String wj_group_id) {
        this.wj_group_id = wj_group_id;
    }

    @Override
    public String toString() {
        return "GroupConf{" +
                "is_use_switcher='" + is_use_switcher + '\'' +
                ", wj_group_id='" + wj_group_id + '\'' +
                '}';
    }
}
