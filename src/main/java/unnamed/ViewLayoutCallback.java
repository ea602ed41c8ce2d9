/*
 * Subclasses implement onLayout. The base registers itself on the view in its constructor, so
 * creating one is enough for every later layout of that view to call onLayout.
 */
package unnamed;

import android.view.View;

/**
 * Called after every layout of a view.
 */
abstract class ViewLayoutCallback implements View.OnLayoutChangeListener {
    final View view;

    ViewLayoutCallback(View view) {
        this.view = view;
        view.addOnLayoutChangeListener(this);
    }

    abstract void onLayout(View view);

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // The bounds are dropped; a subclass reads whatever it needs from the view.
        onLayout(v);
    }
}
