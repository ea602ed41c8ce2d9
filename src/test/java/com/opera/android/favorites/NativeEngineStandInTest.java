package com.opera.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.http.ObspDownload;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadFailure;
import unnamed.DownloadResultListener;
import unnamed.DownloadTask;
import unnamed.FavoriteFolder;
import unnamed.FavoriteItem;
import unnamed.HttpMethod;
import unnamed.IncomingResponse;
import unnamed.ProductInfo;

/**
 * The app's code over the native engine's stand-in: the favorites store and HTTP requests.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeEngineStandInTest {
    @Test
    public void favoritesAndAFolderAreKeptInTheNativeStoreAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.init(app, ProductInfo.getInstance());
        manager.addFavorite("Example", "http://example.com/", null);
        manager.addFavorite("Other", "http://other.example/", null);
        manager.createPartnerContent("news", "News", "http://news.example/");

        manager.reload();
        FavoriteFolder root = manager.getRootFolder();
        assertEquals(3, root.size());
        assertEquals("Example", root.getItemAt(0).getTitle());
        assertEquals("http://other.example/", root.getItemAt(1).getUrl());
        FavoriteItem folder = root.getItemAt(2);
        assertTrue(folder.isFolder());
        assertEquals("http://news.example/", ((FavoriteFolder) folder).getItemAt(0).getUrl());

        manager.removeFavorite(root.getItemAt(0));
        manager.reload();
        assertEquals("Other", manager.getRootFolder().getItemAt(0).getTitle());
    }

    private static final class Result extends DownloadTask implements DownloadResultListener {
        int status = -1;
        String body;
        String error;
        boolean done;

        Result(String url) {
            super(url, HttpMethod.GET, 10);
        }

        @Override
        public boolean handleResponse(IncomingResponse response) throws IOException {
            status = response.getStatus();
            body = new String(response.getContent(), StandardCharsets.UTF_8);
            done = true;
            return true;
        }

        @Override
        public void onError(boolean retry, String message) {
            error = message;
            done = true;
        }

        @Override
        public void onResponse(boolean serverOk) {
        }

        @Override
        public void onFailure(DownloadFailure failure) {
            error = String.valueOf(failure);
            done = true;
        }
    }

    private static Result get(String url) throws InterruptedException {
        Result result = new Result(url);
        new ObspDownload(new Handler(Looper.getMainLooper()), result, "test", result).restart();
        for (int i = 0; i < 250 && !result.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void obspDownloadFetchesFromALocalServerFollowingItsRedirect() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "/page");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/loop", exchange -> {
            exchange.getResponseHeaders().add("Location", "/loop");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Result result = get(base + "/old");
            assertEquals(200, result.status);
            assertEquals("hello", result.body);

            Result loop = get(base + "/loop");
            assertEquals("Circular redirect", loop.error);
        } finally {
            server.stop(0);
        }
    }
}
