/*
 * A comment fetch calls requestFactory.create(account) and then fetchComments on the result. The
 * default factory enqueues a CommentsRequest on the storage manager's queue. The factory is a
 * public field, so it can be swapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of the news session: the signed-in account, the requests made for it, and the
 * listeners of comment changes. Comments need the news sign-in, which this build has not got:
 * the account stays null until a sign-in sets it. The requests go to the news server
 * ({@link CommentsRequest}).
 */
public final class CommentsManager {
    /**
     * A request to the comments server for an account.
     */
    public interface Request {
        void fetchComments(CommentsCallback callback, Comment comment);
    }

    /**
     * Makes the requests of an account.
     */
    public interface RequestFactory {
        Request create(String account);
    }

    public String account;
    public RequestFactory requestFactory = new RequestFactory() {
        @Override
        public Request create(final String account) {
            return new Request() {
                @Override
                public void fetchComments(CommentsCallback callback, Comment comment) {
                    ServiceLocator.getStorageManager().enqueue(new CommentsRequest(account, comment, callback));
                }
            };
        }
    };
    /**
     * Package-private, so CommentListenerRegistration can add and remove entries directly; the
     * list has no duplicate guard of its own.
     */
    final List<CommentListener> listeners = new ArrayList<>();
}
