/*
 * Base for hints drawn as a popup bubble. It builds a HintPopupView with the given content layout,
 * fills in the title and message, anchors the popup through an AnchorBoundsProvider and passes the
 * controller calls on to the base hint. Showing registers a PopupDismissHandler, plus any extra
 * subscriber a subclass supplies, before the base show runs, so outside events can close the
 * popup. Touches go to a PopupTouchListener, and release also clears the anchor.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.hints.view.PopupTextView;

public abstract class HintPopup extends HintBase
    implements HintPopupController
{

    HintPopupView popup;
    HintClickListener clickListener;
    private final int animationDuration;
    private String bodyText;

    HintPopup(Activity activity)
    {
        this(activity, R.layout.hint_popup, false);
    }

    /**
     * The view gets no click listener and is not clickable, leaving touches to the
     * PopupTouchListener set below. The message view reports back to this popup as its controller.
     */
    HintPopup(Activity activity, int layoutId, boolean skipTint)
    {
        HintPopupView popupView = new HintPopupView(activity, skipTint);
        popupView.setContentLayout(layoutId);
        popupView.setOnClickListener(null);
        popupView.setClickable(false);
        popup = popupView;
        // The animation duration is read once from resources and returned by getAnimationDuration.
        animationDuration = activity.getResources().getInteger(R.integer.hint_popup_anim_duration);
        touchListener = new PopupTouchListener(this);
        getMessageView().listener = this;
    }

    /**
     * Without a title, the message takes the hint_popup_offset dimension as top padding; with a
     * title, its top padding is zero. The left, right and bottom padding are kept.
     */
    private void updateTopPadding(boolean titleHidden)
    {
        View view = getMessageView();
        int topPadding;
        if (titleHidden)
            topPadding = view.getContext().getResources().getDimensionPixelSize(R.dimen.hint_popup_offset);
        else
            topPadding = 0;
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    private PopupTextView getMessageView()
    {
        return (PopupTextView)popup.findViewById(R.id.hint_popup_message);
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @Override
    protected void onLayoutChanged()
    {
    }

    @Override
    public void show(Activity activity)
    {
        registerSubscriber(new PopupDismissHandler(this));
        // getExtraSubscriber may return null, in which case only the dismiss handler is
        // registered.
        Object extraSubscriber = getExtraSubscriber();
        if (extraSubscriber != null)
            registerSubscriber(extraSubscriber);
        super.show(activity);
    }

    public final void setAnchorProvider(AnchorProvider anchorProvider)
    {
        // Each call wraps the provider in a new AnchorBoundsProvider, so its cached bounds start
        // empty and are measured on the first getRect.
        popup.setAnchorProvider(new AnchorBoundsProvider(this, anchorProvider));
    }

    public final void setBodyText(CharSequence text)
    {
        getMessageView().setText(text);
    }

    public final void setTitle(String title)
    {
        TextView titleView = (StylingTextView)popup.findViewById(R.id.hint_popup_title);
        titleView.setText(title);
        // A null or empty title hides the title view and moves the spacing onto the message.
        if (TextUtils.isEmpty(title))
        {
            titleView.setVisibility(View.GONE);
            updateTopPadding(true);
        } else
        {
            titleView.setVisibility(View.VISIBLE);
            updateTopPadding(false);
        }
    }

    @Override
    public final void release()
    {
        // HintEventHandler calls release after removing the hint from the manager's map. The base
        // release runs before the anchor is cleared.
        super.release();
        popup.clearAnchorProvider();
    }

    @Override
    protected final View getView()
    {
        return popup;
    }

    @Override
    protected final int getAnimationDuration()
    {
        return animationDuration;
    }

    @Override
    protected final boolean refreshContent()
    {
        // This acts only when bodyText is set: it reapplies the text and posts a layout pass of
        // the content view to the UI thread. It always returns false.
        if (bodyText != null)
        {
            setBodyText(bodyText);
            ThreadUtils.postOnUiThread(new PopupRelayoutOnPress(this));
        }
        return false;
    }

    @Override
    public final void hideHint()
    {
        hide();
    }

    @Override
    public final void relayout()
    {
        // The layout request is posted to the UI thread rather than run inline.
        ThreadUtils.postOnUiThread(new PopupRelayoutOnShow(this));
    }

    final void placeAbove()
    {
        // ListItemHintPopup calls this in its constructor before setting the title and message.
        popup.preferredPlacement = PopupPosition.ABOVE;
    }
}
