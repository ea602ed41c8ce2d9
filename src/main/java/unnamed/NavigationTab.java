/*
 * Contract for a tab that BaseTab and AbstractTabPresenter manage: load callback, title listener,
 * show/hide, reset and release.
 */
package unnamed;

import android.view.View;

public interface NavigationTab {
    View getView();

    void setLoadCallback(PageLoadCallback callback);

    void setTitleListener(TabTitleListener titleListener);

    String getTitle();

    String getUrl();

    void show();

    void hide();

    boolean isActive();

    void reset();

    void release();

    boolean isBusy();

    /**
     * onShow, onHide and setListener just forward to show, hide and setTitleListener.
     */
    default void onShow() {
        show();
    }

    default void onHide() {
        hide();
    }

    default void setListener(TabTitleListener titleListener) {
        setTitleListener(titleListener);
    }
}
