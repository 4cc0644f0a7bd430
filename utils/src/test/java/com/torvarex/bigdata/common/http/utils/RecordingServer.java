package com.torvarex.bigdata.common.http.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: an HTTP server on 127.0.0.1 at a free port that records the last request it got
 * and answers every path with the status and body set on it. Used as a JUnit rule: a new server
 * for each test.
 */
public class RecordingServer extends ExternalResource {

    private HttpServer server;
    public volatile int status = 200;
    public volatile String reply = "ok";
    public volatile String method;
    public volatile String query;
    public volatile String testHeader;
    public volatile String body;

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            query = exchange.getRequestURI().getRawQuery();
            testHeader = exchange.getRequestHeaders().getFirst("X-Test");
            body = read(exchange.getRequestBody());
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/path";
    }

    @Override
    public void after() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
