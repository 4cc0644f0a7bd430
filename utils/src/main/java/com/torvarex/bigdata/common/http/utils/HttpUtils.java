/*
 * Static helpers that send GET and POST requests through one shared pooled client and turn each
 * response into a result with a response handler. A GET builds its URL from a host and a parameter
 * map, and a POST may carry a UTF-8 string body. Each request is then passed through the caller's
 * setters in the order given, and then executed. Failures during URL building, body encoding or
 * execution are printed and end in a null result.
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
     * Returns the body as a string only for status 200; any other status also yields null, the
     * same result as an I/O failure in executeRequest.
     */
    private static ResponseHandler<String> defaultHandler = new ResponseHandler<String>() {
        @Override
        public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
            if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                return EntityUtils.toString(response.getEntity());
            }
            return null;
        }
    };

    /**
     * Built once when the class loads and shared by every call; the pool allows at most 10
     * connections per route, so further concurrent requests to one host wait for a free
     * connection.
     */
    private static final CloseableHttpClient httpclient;
    static {
        PoolingHttpClientConnectionManager poolManager = new PoolingHttpClientConnectionManager();
        poolManager.setDefaultMaxPerRoute(10);
        httpclient =  HttpClients.custom().setConnectionManager(poolManager).build();
    }

    private static <T> T executeRequest(HttpUriRequest request, ResponseHandler<T> responseHandler){
        // A fresh context per call keeps cookies and auth state from carrying over between
        // requests.
        HttpContext context = HttpClientContext.create();
        T result = null;
        try {
            result = httpclient.execute(request, responseHandler, context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildUrl(String host, Map<String, String> params) throws URISyntaxException {
        // This exception is not caught by executeGet, so a blank host reaches its caller.
        if (StringUtils.isBlank(host)) throw new IllegalArgumentException("host can't be null or empty");
        URIBuilder builder = new URIBuilder(host);
        if (params != null && params.size() > 0){
            params.forEach((name, value) -> {
                builder.addParameter(name, value);
            });
        }
        return builder.toString();
    }

    /**
     * Uses defaultHandler, so any status other than 200 returns null.
     */
    public static String executePost(String url, String content,  HttpRequestSetter ...sets){
        HttpPost post = new HttpPost(url);
        if (!StringUtils.isBlank(content)) {
            StringEntity entity = null;
            try {
                // The entity is sent as UTF-8 text/plain; no JSON content type is set here.
                entity = new StringEntity(content, "UTF-8");
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
            if (entity != null){
                post.setEntity(entity);
            }
        }
        // Setters run even when content is blank and no body is set.
        for (HttpRequestSetter set : sets){
            set.process(post);
        }
        return executeRequest(post, defaultHandler);
    }

    /**
     * Same as the other overload, but the caller's handler decides the result type and how each
     * status is treated.
     */
    public static <T> T executePost(String url, String content, ResponseHandler<T> responseHandler, HttpRequestSetter ...sets){
        HttpPost post = new HttpPost(url);
        if (!StringUtils.isBlank(content)) {
            StringEntity entity = null;
            try {
                entity = new StringEntity(content, "UTF-8");
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
            if (entity != null){
                post.setEntity(entity);
            }
        }
        // As in the other overload, setters run even when content is blank.
        for (HttpRequestSetter set : sets){
            set.process(post);
        }
        return executeRequest(post, responseHandler);
    }

    public static <T> T executeGet(String host, Map<String, String> params, ResponseHandler<T> responseHandler, HttpRequestSetter ...sets){
        String url = null;
        try {
            // A malformed host makes buildUrl fail; the error is printed and null is returned
            // without sending anything.
            url = buildUrl(host, params);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (url != null) {
            HttpGet get = new HttpGet(url);
            // Setters run after the URL is fixed, so they can add headers but any change they make
            // to the URI overrides the built one.
            for (HttpRequestSetter set : sets) {
                set.process(get);
            }
            return executeRequest(get, responseHandler);
        }
        return null;
    }

    /**
     * String variant that goes through defaultHandler, returning the body only on status 200.
     */
    public static String executeGet(String host, Map<String, String> params, HttpRequestSetter ...sets){
        String url = null;
        try {
            url = buildUrl(host, params);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (url != null) {
            HttpGet get = new HttpGet(url);
            for (HttpRequestSetter set : sets) {
                set.process(get);
            }
            return executeRequest(get, defaultHandler);
        }
        return null;
    }
}
