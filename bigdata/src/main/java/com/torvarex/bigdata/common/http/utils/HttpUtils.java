/*
 * Sends HTTP GET and POST requests through one shared pooled client and returns either the
 * response body or whatever a caller-supplied handler builds from the response. Each public method
 * builds its request, lets each HttpRequestSetter change it in argument order, and then passes it
 * to executeRequest. An I/O failure or a malformed URL prints a stack trace and returns null. That
 * is the same value defaultHandler gives for a non-200 status, so callers cannot tell these cases
 * apart.
 */
package com.torvarex.bigdata.common.http.utils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

    /**
     * Returns the body only when the status is exactly 200; any other code, 201 and 204 included,
     * yields null. EntityUtils decodes the body with the charset in the response's Content-Type,
     * or with its own default when none is named.
     */
    private static ResponseHandler<String> defaultHandler = new ResponseHandler<String>() {

        @Override
        public String handleResponse(
                final HttpResponse response) throws ClientProtocolException, IOException {
            if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                return EntityUtils.toString(response.getEntity());
            } else {
                return null;
            }
        }

    };

    /**
     * Built once at class load and shared by every call on every thread.
     */
    private static final CloseableHttpClient httpclient;

    static {
        PoolingHttpClientConnectionManager poolManager = new PoolingHttpClientConnectionManager();
        // At most 10 connections per route (scheme, host, port) are open at once; further requests
        // to that host wait until one frees up.
        poolManager.setDefaultMaxPerRoute(10);
        httpclient = HttpClients.custom().setConnectionManager(poolManager).build();
    }

    private static <T> T executeRequest(
            HttpUriRequest request, ResponseHandler<T> responseHandler) {
        HttpContext context = HttpClientContext.create();
        try {
            // An IOException from sending or from the handler is printed and becomes null, while
            // unchecked exceptions still propagate to the caller.
            return httpclient.execute(request, responseHandler, context);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String buildUrl(String host, Map<String, String> params) throws URISyntaxException {
        if(StringUtils.isBlank(host)){
            throw new IllegalArgumentException("host can't be null or empty");
        }
        URIBuilder builder = new URIBuilder(host);
        if(params != null && params.size() > 0){
            params.forEach((name, value) -> {
                builder.addParameter(name, value);
            });
        }
        return builder.toString();
    }

    /**
     * Returns the body as a String through defaultHandler. The setters run after the body is set,
     * so a setter can replace the entity or add headers.
     */
    public static String executePost(
            String url, String content, HttpRequestSetter... sets) {
        HttpPost post = new HttpPost(url);
        // When content is blank, no body is set, but the setters in sets are still applied.
        if(!StringUtils.isBlank(content)){
            StringEntity entity = null;
            try {
                // Sent as UTF-8 with StringEntity's text/plain content type, not JSON.
                entity = new StringEntity(content, "UTF-8");
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
            if(entity != null){
                post.setEntity(entity);
            }
        }
        for(HttpRequestSetter set : sets){
            set.process(post);
        }
        return executeRequest(post, defaultHandler);
    }

    /**
     * Follows the same steps as the String overload, but the result is whatever responseHandler
     * returns, or null on an I/O failure.
     */
    public static <T> T executePost(String url, String content, ResponseHandler<T> responseHandler,
            HttpRequestSetter... sets) {
        HttpPost post = new HttpPost(url);
        // Same blank-content rule as the String overload: no body, but setters still run.
        if(!StringUtils.isBlank(content)){
            StringEntity entity = null;
            try {
                entity = new StringEntity(content, "UTF-8");
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
            if(entity != null){
                post.setEntity(entity);
            }
        }
        for(HttpRequestSetter set : sets){
            set.process(post);
        }
        return executeRequest(post, responseHandler);
    }

    /**
     * A blank host throws IllegalArgumentException from buildUrl, which is not caught here. A
     * URISyntaxException is caught, so no request is sent and null is returned.
     */
    public static <T> T executeGet(
            String host, Map<String, String> params, ResponseHandler<T> responseHandler,
            HttpRequestSetter... sets) {
        String url = null;
        try {
            url = buildUrl(host, params);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if(url != null){
            HttpGet get = new HttpGet(url);
            // As in POST, setters are always applied here.
            for(HttpRequestSetter set : sets){
                set.process(get);
            }
            return executeRequest(get, responseHandler);
        }else{
            return null;
        }
    }

    /**
     * Works like the handler overload above but uses defaultHandler, so only a 200 response body
     * comes back.
     */
    public static String executeGet(
            String host, Map<String, String> params, HttpRequestSetter... sets) {
        String url = null;
        try {
            url = buildUrl(host, params);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if(url != null){
            HttpGet get = new HttpGet(url);
            for(HttpRequestSetter set : sets){
                set.process(get);
            }
            return executeRequest(get, defaultHandler);
        }else{
            return null;
        }
    }
}
