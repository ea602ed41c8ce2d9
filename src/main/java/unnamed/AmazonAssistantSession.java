/*
 * Tracks which page the user sees and keeps the assistant informed about it. Navigation, loading,
 * tab-switch and viewport events all go through onPageUpdated, which maps private, internal and
 * error pages to a null URL. A content-changed or content-hidden notice is sent only when the URL
 * changes. While paused no new notice is sent, and onResume re-sends the current page. Retry
 * events send a refreshed notice for the current URL.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.amazon.AmazonAssistantIntegration;

import java.util.List;
import java.util.Map;

public final class AmazonAssistantSession
        implements AmazonAssistantSessionListener
{

    public final AmazonAssistantIntegration integration;
    public boolean paused;
    public String pageUrl;
    private List<Map<String, String>> metaData;
    private int lastPageId;
    private String pageKey;
    private int pageCounter;

    private AmazonAssistantSession(AmazonAssistantIntegration integration)
    {
        this.integration = integration;
        // Integer.MIN_VALUE marks that no tab has been seen yet, so the first tab id compared
        // differs and counts as a new page.
        lastPageId = Integer.MIN_VALUE;
    }

    public AmazonAssistantSession(AmazonAssistantIntegration integration, byte b)
    {
        this(integration);
    }

    // Counts a new page whenever the tab or the page key changes
    private void updatePage(Tab tab, String pageKey)
    {
        if (lastPageId != tab.getId() || !pageKey.equals(this.pageKey)) {
            pageCounter++;
            this.pageKey = pageKey;
            lastPageId = tab.getId();
        }
    }

    private void notifyPage()
    {
        // The metadata variant is chosen only when metadata is attached for the current URL.
        if (metaData == null) {
            integration.assistantManager.notifyContentChanged(pageUrl);
        } else {
            integration.assistantManager.notifyContentChangedMeta(pageUrl, metaData);
        }
    }

    @Override
    public final void onPause()
    {
        paused = true;
        // Content is hidden on pause only if a page had been announced.
        if (pageUrl != null) {
            integration.assistantManager.notifyContentHidden();
        }
    }

    public final void onPageUpdated(Tab tab)
    {
        // A null URL means nothing may be shared. For example, a private tab on any site yields
        // null and leads to a content-hidden notice.
        String url = tab.getMode() == BrowsingMode.Private || tab.isInternalPage() || tab.isErrorPage() ? null : tab.getUrl();
        // TextUtils.equals treats two nulls as equal, so moving between hidden pages sends nothing
        // again.
        if (!TextUtils.equals(pageUrl, url)) {
            pageUrl = url;
            metaData = null;
            if (url == null) {
                if (!paused) {
                    integration.assistantManager.notifyContentHidden();
                }
            } else {
                updatePage(tab, url);
                if (!paused) {
                    notifyPage();
                }
            }
        } else if (pageUrl != null && metaData == null) {
            // The same URL still updates the tab and key bookkeeping: the same URL now shown in
            // another tab bumps pageCounter without sending a notice.
            updatePage(tab, pageUrl);
        }
    }

    @Subscribe
    public final void onNavigate(ShowTask showTask)
    {
        onPageUpdated(showTask.tab);
    }

    @Subscribe
    public final void onVisibilityChanged(LoadingStateTask loadingStateTask)
    {
        // Only events with loading set are handled; the end of loading sends nothing.
        if (loadingStateTask.loading) {
            onPageUpdated(loadingStateTask.tab);
        }
    }

    @Subscribe
    public final void onPageSwitch(PageSwitchTask pageSwitchTask)
    {
        onPageUpdated(pageSwitchTask.tab);
    }

    @Subscribe
    public final void onPageClosed(RetryLoadTask task)
    {
        // A refresh while paused or for a hidden page is dropped.
        if (!paused && pageUrl != null) {
            integration.assistantManager.notifyContentRefreshed(pageUrl);
        }
    }

    @Subscribe
    public final void onPageLoadStateChanged(ViewportTask viewportTask)
    {
        // Handled only when the current state equals the expected one.
        if (viewportTask.current == viewportTask.expected) {
            onPageUpdated(viewportTask.tab);
        }
    }

    @Override
    public final void onResume()
    {
        paused = false;
        if (pageUrl != null) {
            notifyPage();
        }
    }
}
