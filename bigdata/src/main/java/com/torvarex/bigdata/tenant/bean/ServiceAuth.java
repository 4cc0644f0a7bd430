/*
 * Wraps a single Boolean use_auth flag, carried by LoginData in service_auth; as a wrapper type it
 * is null when unset, which differs from false.
 */
package com.torvarex.bigdata.tenant.bean;

public class ServiceAuth {

    private Boolean use_auth;

    public Boolean getUse_auth() {
        return use_auth;
    }

    public void setUse_auth(Boolean use_auth) {
        this.use_auth = use_auth;
    }

    @Override
    public String toString() {
        return "ServiceAuth{" +
                "use_auth=" + use_auth +
                '}';
    }
}
