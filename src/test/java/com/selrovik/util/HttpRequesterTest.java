package com.selrovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import com.selrovik.tv.recipe.AppHost;

import org.apache.http.entity.mime.content.FileBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    private HttpServer server;
    private String url;
    private String received;

    /** Echoes the method, the content type and the body it receives. */
    @Before
    public void echo() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            received = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = ("回复 " + ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php?";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getReturnsTheBodyAndABlankUrlOrAFailureNull() throws Exception {
        assertEquals("回复 method=x", new String(HttpRequester.Instance.httpGet(url + "method=x"), StandardCharsets.UTF_8));
        assertTrue(received.startsWith("GET "));
        assertNull(HttpRequester.Instance.httpGet("  "));
        assertNull(HttpRequester.Instance.httpGet(AppHost.closedAddress() + "/"));
    }

    @Test
    public void postSendsAMultipartFormOfTextFileAndToStringPartsSkippingNulls() throws Exception {
        File file = File.createTempFile("part", ".txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("文件内容".getBytes(StandardCharsets.UTF_8));
        out.close();
        HashMap form = new HashMap();
        form.put("word", "红烧肉");
        form.put("limit", 50);
        form.put("photo", new FileBody(file));
        form.put("none", null);

        byte[] reply = HttpRequester.Instance.httpPost(url + "method=y", form);
        assertEquals("回复 method=y", new String(reply, StandardCharsets.UTF_8));
        assertTrue(received.startsWith("POST multipart/form-data; boundary=UTF-8"));
        assertTrue(received.contains("name=\"word\"\r\n\r\n红烧肉\r\n"));
        assertTrue(received.contains("name=\"limit\"\r\n\r\n50\r\n"));
        assertTrue(received.contains("name=\"photo\"; filename=\"" + file.getName() + "\""));
        assertTrue(received.contains("文件内容"));
        assertFalse(received.contains("name=\"none\""));
    }
}
