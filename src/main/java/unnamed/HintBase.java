/*
 * Adds the hint's view to the activity's content view on show and removes it on hide, dismiss or
 * release. Along the way it tracks the showing and pending flags and the subscribers registered
 * while it shows. A ViewAttachable view places and removes itself; any other view fades in and out
 * over getAnimationDuration. dismiss reports the outcome, hide stays silent, and release tears
 * down at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A hint shown as a view over the activity's content. Showing it reports it seen; closing it
 * reports it closed, or acted on when it was clicked. Its event subscribers live while it shows.
 */
public abstract class HintBase implements Hint, ViewListener {
    /** Touches on the hint's view; set by the subclass. */
    protected View.OnTouchListener touchListener;
    /** Set when the hint was clicked, so closing it counts as acting on it. */
    boolean clicked;
    /**
     * Every subscriber added here is also registered with the dispatcher. The list lets hide and
     * release unregister exactly those.
     */
    private final List<Object> subscribers = new ArrayList<>();
    private boolean showing;
    /**
     * Starts true, so a new hint waits until show or release clears it.
     */
    private boolean pending = true;
    private boolean restored;

    protected abstract View getView();

    protected abstract int getAnimationDuration();

    /**
     * Updates the content before showing; true when it changed the layout.
     */
    protected abstract boolean refreshContent();

    /** Told when the app layout changes while the hint shows. */
    protected void onLayoutChanged() {
    }

    /** A subscriber that lives while the hint shows, or null. */
    protected Object getExtraSubscriber() {
        return null;
    }

    protected final void registerSubscriber(Object subscriber) {
        subscribers.add(subscriber);
        EventDispatcher.register(subscriber);
    }

    private void unregisterSubscribers() {
        for (Object subscriber : subscribers) {
            EventDispatcher.unregister(subscriber);
        }
        subscribers.clear();
    }

    @Override
    public void show(Activity activity) {
        if (showing) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = getView();
        refreshContent();
        view.setOnTouchListener(touchListener);
        // An attachable view adds itself and gets this hint as its listener. Any other view is
        // added here and faded in from fully transparent.
        if (view instanceof ViewAttachable) {
            ((ViewAttachable) view).attach(content, this);
        } else {
            content.addView(view);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(getAnimationDuration());
        }
        // The flags change only after the view is placed. The seen event is posted last, so its
        // listeners find isShowing true.
        showing = true;
        pending = false;
        EventDispatcher.post(new HintSeenEvent(this));
    }

    /**
     * Takes the hint off the screen without reporting it.
     */
    public void hide() {
        if (!showing) {
            return;
        }
        // Subscribers are dropped at once, but a non-attachable view leaves its parent only when
        // the fade-out ends.
        showing = false;
        unregisterSubscribers();
        final View view = getView();
        if (view instanceof ViewAttachable) {
            ((ViewAttachable) view).detach();
        } else {
            view.animate().alpha(0f).setDuration(getAnimationDuration()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    WebViewUtils.removeFromParent(view);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Captured before hide, which clears showing. A hint that was not showing is neither
        // hidden nor reported.
        boolean wasShowing = showing;
        hide();
        if (wasShowing) {
            EventDispatcher.post(clicked ? new HintActionEvent(this) : new HintClosedEvent(this));
        }
    }

    @Override
    public void release() {
        // Unlike hide, this unregisters subscribers even when not showing, removes the view
        // without fading, and always clears pending.
        unregisterSubscribers();
        if (showing) {
            showing = false;
            View view = getView();
            if (view instanceof ViewAttachable) {
                ((ViewAttachable) view).detach();
            } else {
                WebViewUtils.removeFromParent(view);
            }
        }
        pending = false;
    }

    @Override
    public void onDetached(ViewAttachable attachable) {
        // Keeps showing in step when an attachable view reports its own detach.
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public boolean isPersistent() {
        // Never persistent unless a subclass overrides this.
        return false;
    }

    @Override
    public void setRestored(boolean restored) {
        this.restored = restored;
    }
}
