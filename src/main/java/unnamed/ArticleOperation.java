/*
 * Serializable pair of URL and action, passed in fragment arguments under extra_article_operation.
 */
package unnamed;

import java.io.Serializable;

/**
 * An action on a news article, shown in its own fragment: the article's URL and what to do with
 * it.
 */
public final class ArticleOperation implements Serializable {
    /**
     * A fixed id lets saved forms stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public final String url;
    public final String action;

    public ArticleOperation(String url, String action) {
        this.url = url;
        this.action = action;
    }
}
