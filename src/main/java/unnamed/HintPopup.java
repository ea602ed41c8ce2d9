package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.hints.view.PopupTextView;

/**
 * Popup-based hint whose view, click handling and anchor are set up here.
 */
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

    HintPopup(Activity activity, int i, boolean flag)
    {
        HintPopupView hintpopupview = new HintPopupView(activity, flag);
        hintpopupview.setContentLayout(i);
        hintpopupview.setOnClickListener(null);
        hintpopupview.setClickable(false);
        popup = hintpopupview;
        animationDuration = activity.getResources().getInteger(R.integer.hint_popup_anim_duration);
        // Touches are routed through PopupTouchListener so a tap inside the content counts as a
        // click.
        touchListener = new PopupTouchListener(this);
        getMessageView().listener = this;
    }

    /**
     * Extra top padding is applied only when the title is hidden.
     */
    private void updateTopPadding(boolean flag)
    {
        View view = getMessageView();
        int i;
        if (flag)
            i = view.getContext().getResources().getDimensionPixelSize(R.dimen.hint_popup_offset);
        else
            i = 0;
        view.setPadding(view.getPaddingLeft(), i, view.getPaddingRight(), view.getPaddingBottom());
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
        // The dismiss handler is registered on every show so the common app events close the
        // popup.
        registerSubscriber(new PopupDismissHandler(this));
        Object obj = getExtraSubscriber();
        if (obj != null)
            registerSubscriber(obj);
        super.show(activity);
    }

    public final void setAnchorProvider(AnchorProvider anchorprovider)
    {
        popup.setAnchorProvider(new AnchorBoundsProvider(this, anchorprovider));
    }

    public final void setBodyText(CharSequence charsequence)
    {
        getMessageView().setText(charsequence);
    }

    public final void setTitle(String s)
    {
        TextView textview = (StylingTextView)popup.findViewById(R.id.hint_popup_title);
        textview.setText(s);
        // An empty or null title hides the title view and pads the message instead.
        if (TextUtils.isEmpty(s))
        {
            textview.setVisibility(View.GONE);
            updateTopPadding(true);
        } else
        {
            textview.setVisibility(View.VISIBLE);
            updateTopPadding(false);
        }
    }

    @Override
    public final void release()
    {
        super.release();
        // Drops the anchor so the popup holds no reference to the anchored view.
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
        // bodyText is never assigned in this class, so this stays false unless set elsewhere.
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
        ThreadUtils.postOnUiThread(new PopupRelayoutOnShow(this));
    }

    final void placeAbove()
    {
        popup.preferredPlacement = PopupPosition.ABOVE;
    }
}
