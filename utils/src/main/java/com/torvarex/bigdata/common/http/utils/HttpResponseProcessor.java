/*
 * Generic callback that turns a response value into a result; here HttpResponse is only a type
 * variable.
 */
package com.torvarex.bigdata.common.http.utils;

@FunctionalInterface
public interface HttpResponseProcessor<HttpResponse, T> {
    T process(HttpResponse httpResponse);
}
