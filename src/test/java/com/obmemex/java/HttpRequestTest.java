/*
 * Runs HttpRequest against a JDK HttpServer on a free local port, started before and stopped after
 * each test. /echo replies with the method, query, body and X-Shop header joined by spaces.
 * /missing answers 404 with a body, and /gone answers 410 with two Set-Cookie headers and no body.
 * The tests check how parameters travel for GET and POST, how headers are gathered, and how
 * connection and scheme failures become status codes rather than exceptions.
 */
package com.obmemex.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmemex.java.http.HttpHeaders;
import com.obmemex.java.http.HttpRequest;
import com.obmemex.java.http.HttpResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws IOException {
        // Port 0 lets the OS pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body
                    + " " + exchange.getRequestHeaders().getFirst("X-Shop"));
        });
        server.createContext("/missing", exchange -> reply(exchange, 404, "no such page"));
        server.createContext("/gone", exchange -> {
            exchange.getResponseHeaders().add("Set-Cookie", "a=1");
            exchange.getResponseHeaders().add("Set-Cookie", "b=2");
            // A length of -1 tells the JDK server that the response has no body.
            exchange.sendResponseHeaders(410, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Sends a fixed-length UTF-8 text body; closing the body stream ends the exchange.
     */
    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getAndPostCarryParamsAndHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Shop", "7");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b");

        HttpResponse get = HttpRequest.requestUrl(base + "/echo", HttpRequest.HTTP_REQUEST_METHOD_GET, params, headers);
        assertEquals(200, get.getResponseCode());
        // The query is followed by one more numeric parameter that HttpRequest adds, and "a b" is
        // encoded as a+b. The empty body leaves two spaces, and getContent ends with "\n" though
        // the server sent none.
        assertTrue(get.getContent(), get.getContent().matches("GET q=a\\+b&\\d+  7\n"));
        assertEquals("text/plain; charset=UTF-8", get.getContentType());
        // The null key holds the status line, following the HttpURLConnection convention.
        assertTrue(get.getHeaders().get(null).startsWith("HTTP/1.1 200"));

        HttpResponse post = HttpRequest.postUrl(base + "/echo", params, headers);
        // For POST the query is null and the parameters travel in the body.
        assertTrue(post.getContent(), post.getContent().matches("POST null q=a\\+b&\\d+ 7\n"));

        // Two names but one value: only a=1 is sent, and no headers are passed, so X-Shop echoes
        // as null.
        HttpResponse named = HttpRequest.postUrl(base + "/echo", new String[] { "a", "b" }, new String[] { "1" });
        assertTrue(named.getContent(), named.getContent().matches("POST null a=1&\\d+ null\n"));
        // Parameters are appended to an existing query with &.
        assertTrue(HttpRequest.buildRequestUrl(base + "/echo?x=1", params).matches(".*/echo\\?x=1&q=a\\+b&\\d+"));
    }

    @Test
    public void errorsComeBackAsCodes() throws IOException {
        HttpResponse missing = HttpRequest.getUrl(base + "/missing");
        assertEquals(404, missing.getResponseCode());
        // The body of an error response is still read.
        assertEquals("no such page\n", missing.getContent());
        HttpResponse gone = HttpRequest.getUrl(base + "/gone");
        assertEquals(410, gone.getResponseCode());
        assertEquals("", gone.getContent());
        // every header line is read: the status line, Date, Content-length and both cookies
        assertEquals(4, gone.getHeaders().size());
        // The repeated header keeps only its last value, under the key spelled as the server sends
        // it.
        assertEquals("b=2", gone.getHeaders().get("Set-cookie"));

        int freePort;
        // The socket is closed before use, so nothing listens on freePort and the connection
        // fails, which comes back as 408; an unknown scheme gives 400.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        assertEquals(408, HttpRequest.getUrl("http://127.0.0.1:" + freePort + "/").getResponseCode());
        assertEquals(400, HttpRequest.getUrl("nothing://here").getResponseCode());
    }
}
