package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.AppRun;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsManagerTest {
    /**
     * The news session's comments, as the comment tool bar asks them for a signed-in account, come
     * from the news server that the setting names, with the count under the comment.
     */
    @Test
    public void commentsComeFromTheNewsServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One-element arrays let the handler and callback lambdas, which can only capture
        // effectively final locals, hand values back to the test.
        String[] asked = new String[1];
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().toString();
            // One comment object: its id and text end up in the item's comment, and count becomes
            // commentCount.
            byte[] body = "[{\"id\":\"c1\",\"text\":\"Nice\",\"time\":1,\"timestamp\":\"1m\",\"count\":3}]"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            new AppRun().run(null);
            // The setting holds scheme, host and port with no trailing slash, and the request path
            // is appended to it.
            ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit()
                    .putString("news_server_host", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            CommentsManager manager = ServiceLocator.getMediaPlayer().getSession().commentsManager;
            manager.account = "reader";
            CommentsResult[] result = new CommentsResult[1];
            // The request is built for the account and asks for the comments of the given comment;
            // the callback stores the result.
            manager.requestFactory.create(manager.account).fetchComments(r -> result[0] = r,
                    new Comment("c1", "Nice", 1, "1m"));
            // Polls up to about 5 seconds, draining the main looper each round so a result posted
            // there is delivered.
            for (int i = 0; i < 100 && result[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The comment's id goes in the path and the account in the query.
            assertEquals("/comments/c1?account=reader", asked[0]);
            assertEquals(1, result[0].items.size());
            assertEquals("Nice", result[0].items.get(0).comment.text);
            assertEquals(3, result[0].items.get(0).commentCount);
        } finally {
            server.stop(0);
        }
    }
}
