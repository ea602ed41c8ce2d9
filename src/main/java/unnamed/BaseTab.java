/*
 * Base for tabs queued by an AbstractTabPresenter. Setting a load callback enqueues the tab with
 * its owner, and show/hide coordinate through the owner's activeTab and pendingRelease fields,
 * which TabShowRunnable settles when the queue drains. Subclasses compute the title, which is
 * pushed to the listener on each refresh and on page selection.
 */
package unnamed;

/**
 * Base class for tabs that are queued through an {@link AbstractTabPresenter}.
 */
public abstract class BaseTab implements NavigationTab, PageChangeListener {
    /**
     * TabShowRunnable also reaches the presenter through this field.
     */
    final AbstractTabPresenter owner;
    protected TabTitleListener listener;
    protected String title;

    /**
     * @param owner The presenter that created this tab.
     */
    protected BaseTab(AbstractTabPresenter owner) {
        this.owner = owner;
    }

    public abstract String computeTitle();
    public abstract void onEnter();
    public abstract void onExit();
    public abstract void onActivated();
    public abstract void onDeactivated();

    /**
     * Refreshes the title and notifies any registered title listeners.
     */
    private void refreshTitle() {
        this.title = computeTitle();

        if (listener != null) {
            listener.onTitleChanged(title);
        }
    }

    /**
     * The callback is not stored here. The tab is enqueued, and the owner starts its transition at
     * once if the queue was empty.
     */
    @Override
    public final void setLoadCallback(PageLoadCallback loadCallback) {
        owner.enqueue(this, loadCallback);
    }

    @Override
    public final void setTitleListener(TabTitleListener titleListener) {
        this.listener = titleListener;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * While another tab is active, this only records this tab as active and marks a pending
     * release, which hide or the end of the queue resolves. With no active tab, the
     * deactivate/activate pair runs at once.
     */
    @Override
    public final void show() {
        if (owner.activeTab != null) {
            owner.activeTab = this;
            owner.pendingRelease = true;
        } else {
            this.onDeactivated();
            this.onActivated();
        }
    }

    /**
     * A hide on the tab with a pending release just clears the flag instead of calling onExit.
     * Afterwards, a tab that is not the active one is entered again, while the active one is
     * cleared from the owner.
     */
    @Override
    public void hide() {
        if (owner.pendingRelease && owner.activeTab == this) {
            owner.pendingRelease = false;
        } else {
            this.onExit();
        }
        if (owner.activeTab != this) {
            this.onEnter();
        } else {
            owner.activeTab = null;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    /**
     * Called by AbstractTabPresenter.createTab right after the tab is instantiated.
     */
    protected final void loadTitle() {
        refreshTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The title is refreshed before the URL notification, so listeners see the new title first.
     */
    @Override
    public void onPageSelected(int position) {
        refreshTitle();
        if (listener != null) {
            listener.onUrlChanged(getUrl());
        }
    }
}
