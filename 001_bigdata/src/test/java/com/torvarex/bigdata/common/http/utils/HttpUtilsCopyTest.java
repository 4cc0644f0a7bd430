package com.torvarex.bigdata.common.http.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.Map;

import org.apache.http.client.ResponseHandler;
import org.junit.Rule;
import org.junit.Test;

/** Runs against this module's own copy of HttpUtils, which comes first on its classpath. */
public class HttpUtilsCopyTest {

    private final HttpRequestSetter testHeader = request -> request.setHeader("X-Test", "yes");
    @Rule
    public final RecordingServer server = new RecordingServer();

    @Test
    public void buildUrlEncodesParamsAfterThoseInHostAndRejectsBlankHost() throws Exception {
        Map<String, String> params = Collections.singletonMap("q", "a b&c");
        assertEquals("http://h/p?a=1&q=a+b%26c", HttpUtils.buildUrl("http://h/p?a=1", params));
        assertThrows(IllegalArgumentException.class, () -> HttpUtils.buildUrl("", params));
    }

    @Test
    public void getReturnsBodyOfOkReplyAndSendsParamsAndSetterHeader() {
        server.reply = "hello";
        assertEquals("hello",
                HttpUtils.executeGet(server.url(), Collections.singletonMap("k", "v w"), testHeader));
        assertEquals("k=v+w", server.query);
        assertEquals("yes", server.testHeader);
    }

    @Test
    public void postSendsContentAndSetterHeaderAndReturnsBody() {
        server.reply = "done";
        assertEquals("done", HttpUtils.executePost(server.url(), "{\"a\":\"中文\"}", testHeader));
        assertEquals("POST", server.method);
        assertEquals("{\"a\":\"中文\"}", server.body);
        assertEquals("yes", server.testHeader);
    }

    @Test
    public void handlerFormPostsContentAndBothFormsApplySettersToBlankContent() {
        ResponseHandler<Integer> statusCode = response -> response.getStatusLine().getStatusCode();
        assertEquals(Integer.valueOf(200), HttpUtils.executePost(server.url(), "中文", statusCode));
        assertEquals("中文", server.body);
        HttpUtils.executePost(server.url(), "", testHeader);
        assertEquals("yes", server.testHeader);
        server.testHeader = null;
        HttpUtils.executePost(server.url(), " ", statusCode, testHeader);
        assertEquals("yes", server.testHeader);
    }
}
