/*
 * A single-method callback that receives the browser activity to act on.
 */
package unnamed;

/**
 * Something to do with the browser activity once it can be done.
 */
interface ActivityAction {
    void execute(BrowserActivity activity);
}
