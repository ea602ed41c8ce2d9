/*
 * Builds a bottom sheet of feedback tags the user can select, and hands the choices to an
 * InAppropriateListener. create fills the container from the tag list: tags with a title become
 * checkbox rows, and tags without one become text inputs. Each row stores its FeedbackTag as the
 * view tag. onFinishInflate looks up the views and disables submit, and updateSubmitState enables
 * it again once some row has a selection. On submit, onClick walks the same rows to collect the
 * chosen tags, passes them to the listener and dismisses the sheet.
 */
package com.opera.android.recommendations.feedback;

import com.opera.android.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.StylingEditText;
import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackTag;
import unnamed.InAppropriateListener;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;
import unnamed.TagCheckedListener;
import unnamed.TagTextWatcher;

public class InAppropriatePopup extends BottomSheet implements View.OnClickListener {

    /**
     * Assigned in create's onCreated; submit calls it without a null check, so the popup must be
     * built through create.
     */
    InAppropriateListener listener;

    TextView titleView;

    private ScrollView scrollView;

    ViewGroup container;

    private View submitButton;

    /**
     * Created lazily by getTextWatcher and shared by every text input in this popup.
     */
    private TagTextWatcher textWatcher;

    /**
     * Also lazy and shared: create makes one for the first checkbox row and gives the same
     * instance to every later row.
     */
    TagCheckedListener checkListener;

    public InAppropriatePopup(Context context) {
        super(context);
    }

    public InAppropriatePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InAppropriatePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SheetBuilder create(final List<FeedbackTag> tags, final InAppropriateListener listener) {
        return new SheetBuilder(R.layout.inappropriate_popup, new SheetLifecycleListener() {
            @Override
            public void onFinished() {}

            @Override
            public void onCreated(Sheet sheet) {
                InAppropriatePopup popup = (InAppropriatePopup) sheet;
                popup.listener = listener;

                popup.titleView.setText(R.string.inappropriate_title);

                // With no tags the container stays empty and submit keeps the disabled state set
                // in onFinishInflate; the title is set before this return in either case.
                if (tags.isEmpty()) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(popup.getContext());

                for (FeedbackTag tag : tags) {
                    // Tags without a title are shown as free text inputs
                    if (TextUtils.isEmpty(tag.title)) {
                        View view = inflater.inflate(R.layout.inappropriate_popup_tag_input, popup.container, false);
                        view.setTag(tag);

                        StylingEditText editView = (StylingEditText) view;
                        editView.setHint(tag.description);
                        editView.editListener = popup.getTextWatcher();
                        editView.addTextChangedListener(popup.getTextWatcher());

                        popup.container.addView(view);
                        continue;
                    }

                    View view = inflater.inflate(R.layout.inappropriate_popup_tag, popup.container, false);
                    view.setTag(tag);

                    TextView nameView = view.findViewById(R.id.name);
                    nameView.setText(tag.title);
                    TextView descriptionView = view.findViewById(R.id.description);
                    descriptionView.setText(tag.description);
                    // A row with an empty description shows only its title.
                    descriptionView.setVisibility(TextUtils.isEmpty(tag.description) ? View.GONE : View.VISIBLE);

                    CheckBox checkBox = view.findViewById(R.id.checked);
                    if (popup.checkListener == null) {
                        popup.checkListener = new TagCheckedListener(popup);
                    }
                    checkBox.checkedListener = popup.checkListener;
                    // A tap anywhere on the row is forwarded to the checkbox, so the row and the
                    // box toggle the same state.
                    view.setOnClickListener(v -> v.findViewById(R.id.checked).performClick());

                    popup.container.addView(view);
                }
            }
        });
    }

    /**
     * Returns the same watcher on every call after the first.
     */
    final TagTextWatcher getTextWatcher() {
        if (textWatcher == null) {
            textWatcher = new TagTextWatcher(this, (byte) 0);
        }
        return textWatcher;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.title);
        scrollView = findViewById(R.id.scroll_view);
        container = findViewById(R.id.container);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        // Stays disabled until a selection exists; updateSubmitState is what turns it back on.
        submitButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.submit:
            List<FeedbackTag> result = new ArrayList<>();

            int length = container.getChildCount();
            for (int i = 0; i < length; ++i) {
                View view = container.getChildAt(i);
                // Rows are told apart by their content: checkbox rows have an R.id.checked child,
                // while input rows are EditText views without one, and a child of neither kind is
                // skipped.
                View checkBox = view.findViewById(R.id.checked);
                if (checkBox != null) {
                    if (((CheckBox) checkBox).isChecked()) {
                        FeedbackTag tag = (FeedbackTag) view.getTag();
                        result.add(tag);
                    }
                } else if (view instanceof EditText) {
                    String text = ((EditText) view).getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        FeedbackTag tag = (FeedbackTag) view.getTag();
                        // Typed text goes out as a new tag that keeps the input's id and type and
                        // carries the text in the middle argument. For tags A (with a title) and B
                        // (without one), checking A and typing spam into B gives [A,
                        // FeedbackTag(B.id, "spam", B.type)], while leaving B empty gives just
                        // [A].
                        result.add(new FeedbackTag(tag.id, text, tag.type));
                    }
                }
            }

            submit(result);
            break;
        default:
            // Any other view routed here reports null rather than an empty list, and the sheet is
            // still dismissed below.
            submit(null);
            break;
        }

        // Both branches reach this line, so the listener is always called before the sheet is
        // dismissed.
        dismiss();
    }

    // Submit is enabled once any tag is checked or any input holds text
    public static void updateSubmitState(InAppropriatePopup popup) {
        // Stops at the first checked box or non-empty input; if there is none, submit is disabled
        // again.
        boolean enabled = false;
        int length = popup.container.getChildCount();
        for (int i = 0; i < length; ++i) {
            View view = popup.container.getChildAt(i);
            View checkBox = view.findViewById(R.id.checked);
            if (checkBox != null) {
                if (((CheckBox) checkBox).isChecked()) {
                    enabled = true;
                    break;
                }
            } else if (view instanceof EditText) {
                if (!TextUtils.isEmpty(((EditText) view).getText())) {
                    enabled = true;
                    break;
                }
            }
        }

        popup.submitButton.setEnabled(enabled);
    }

    private void submit(List<FeedbackTag> tags) {
        listener.onSubmit(tags);
    }

    public static ScrollView getScrollView(InAppropriatePopup popup) {
        return popup.scrollView;
    }
}
