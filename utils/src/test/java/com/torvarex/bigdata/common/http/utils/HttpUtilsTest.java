/*
 * Runs HttpUtils against a local RecordingServer, which the @Rule restarts for each test. The
 * tests check the URL buildUrl produces, the request that reaches the server, and what the caller
 * gets back from the string and handler overloads.
 */
package com.torvarex.bigdata.common.http.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.ResponseHandler;
import org.junit.Rule;
import org.junit.Test;

public class HttpUtilsTest {

    private final HttpRequestSetter testHeader = request -> request.setHeader("X-Test", "yes");
    /**
     * This handler returns the status for any reply, so the handler forms can be checked on
     * non-200 replies that the default handler turns into null.
     */
    private final ResponseHandler<Integer> statusCode =
            response -> response.getStatusLine().getStatusCode();
    @Rule
    public final RecordingServer server = new RecordingServer();

    @Test
    public void buildUrlEncodesParamsAfterThoseInHostAndRejectsBlankHost() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b&c");
        params.put("a", "2");
        // The host's a=1 is kept. Then q is appended with its space encoded as + and its & as %26,
        // and a=2 follows as a repeated key, in LinkedHashMap insertion order.
        assertEquals("http://h/p?a=1&q=a+b%26c&a=2", HttpUtils.buildUrl("http://h/p?a=1", params));
        assertThrows(IllegalArgumentException.class, () -> HttpUtils.buildUrl(" ", params));
    }

    @Test
    public void getReturnsBodyOfOkReplyAndSendsParamsAndSetterHeader() {
        server.reply = "hello";
        assertEquals("hello",
                HttpUtils.executeGet(server.url(), Collections.singletonMap("k", "v w"), testHeader));
        assertEquals("GET", server.method);
        // The raw query shows the space in "v w" reached the server encoded as +.
        assertEquals("k=v+w", server.query);
        assertEquals("yes", server.testHeader);
    }

    @Test
    public void getGivesNullForNonOkReplyUnreachablePortAndMalformedHost() {
        server.status = 500;
        assertNull(HttpUtils.executeGet(server.url(), null));
        String url = server.url();
        // With the server stopped, its port refuses the connection; executeRequest prints that
        // IOException and returns null.
        server.after();
        assertNull(HttpUtils.executeGet(url, null));
        // The space in the host makes URIBuilder throw URISyntaxException, so executeGet returns
        // null without sending anything.
        assertNull(HttpUtils.executeGet("http://bad host/", null));
    }

    @Test
    public void handlerFormsReturnWhatTheHandlerMadeOfTheReply() {
        server.status = 404;
        Integer status = HttpUtils.executeGet(server.url(), null, statusCode);
        assertEquals(Integer.valueOf(404), status);
        // Non-ASCII content checks the UTF-8 round trip, because the server decodes the body as
        // UTF-8.
        status = HttpUtils.executePost(server.url(), "中文", statusCode);
        assertEquals(Integer.valueOf(404), status);
        assertEquals("POST", server.method);
        assertEquals("中文", server.body);
    }

    @Test
    public void postSendsContentAndSetterHeaderAndReturnsBody() {
        server.reply = "done";
        String body = HttpUtils.executePost(server.url(), "{\"a\":\"中文\"}", testHeader);
        assertEquals("done", body);
        assertEquals("POST", server.method);
        assertEquals("{\"a\":\"中文\"}", server.body);
        assertEquals("yes", server.testHeader);
    }

    @Test
    public void postWithBlankContentSendsNoBodyButAppliesSetters() {
        // Whitespace-only content counts as blank, so no body is sent, yet the server's default
        // reply "ok" still comes back.
        assertEquals("ok", HttpUtils.executePost(server.url(), "   ", testHeader));
        assertEquals("POST", server.method);
        assertEquals("", server.body);
        assertEquals("yes", server.testHeader);
        // Clearing the recorded header shows that the second call's setter set it again.
        server.testHeader = null;
        HttpUtils.executePost(server.url(), "", statusCode, testHeader);
        assertEquals("yes", server.testHeader);
    }
}
