/*
 * Has the same shape as ServiceAuth: a single Boolean use_auth that is null when unset rather than
 * false, carried by LoginData in user_auth.
 */
package com.torvarex.bigdata.tenant.bean;

public class UserAuth {

    private Boolean use_auth;

    public Boolean getUse_auth() {
        return use_auth;
    }

    public void setUse_auth(Boolean use_auth) {
        this.use_auth = use_auth;
    }

    @Override
    public String toString() {
        return "UserAuth{" +
                "use_auth=" + use_auth +
                '}';
    }
}
