/*
 * Minimal navigation tab for testing that shares its factory's single container and label. Showing
 * it writes "Test" and its index into the label, and hiding it clears the label. Its title and URL
 * come from the index, and it always reports active and not busy.
 */
package unnamed;

import android.view.View;

final class TestTab implements NavigationTab {
    final TestTabFactory owner; private final int index;
    private boolean selected;

    public TestTab(TestTabFactory owner, int index, boolean selected) {
            this.owner = owner;
            this.index = index;
            this.selected = selected;
        }

    @Override
    public View getView() {
            return owner.container;
            }

    @Override
    public void setLoadCallback(PageLoadCallback callback) {
        // Passes the shared container, -1 and the callback to SnackbarUtils.
        SnackbarUtils.attach(owner.container, -1, callback);
    }

    @Override
    public void setTitleListener(TabTitleListener listener) {
    }

    @Override
    public String getTitle() {
            return "Test " + index;
    }

    @Override
    public String getUrl() {
            // The URL query is the index, which TestTabFactory parses back when it creates a tab
            // from that URL.
            return "operaui://test?" + index;
    }

    @Override
    public void show() {
            owner.label.setText("Test " + index);
    }

    @Override
    public void hide() {
            owner.label.setText("");
    }

    @Override
    public boolean isActive() {
            return true;
    }

    @Override
    public boolean isBusy() {
            return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }
}
