/*
 * Callback that changes an outgoing request, such as its headers, before it is sent.
 */
package com.torvarex.bigdata.common.http.utils;

import org.apache.http.client.methods.HttpRequestBase;

@FunctionalInterface
public interface HttpRequestSetter {
    void process(HttpRequestBase request);
}
