/*
 * Holds one EditText, registers itself as its text and editor listener, and binds it to a page
 * field through view and fieldId. While bound and visible, each edit is sent to the page without
 * submitting; a go or done action sends the text with submitOnGo and asks the view to hide the
 * input. hide unbinds at once but makes the field invisible only on a later frame.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.browser.obml.OBMLView;

/**
 * The native edit field laid over an OBML form field while it is edited. Each change is sent to
 * the page; the editor's go or done action submits it.
 */
public class TextInputOverlay implements TextWatcher, TextView.OnEditorActionListener {
    public final EditText editText;
    public final Runnable hideRunnable;
    public OBMLView view;
    public String fieldId;
    public boolean submitOnGo;
    public ViewGroup.MarginLayoutParams layoutParams;

    public TextInputOverlay(final EditText editText) {
        this.editText = editText;
        // A single instance, kept so the object posted in hide can later be matched and removed
        // from the field's queue.
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                editText.setVisibility(View.GONE);
            }
        };
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    public final boolean isShowing() {
        return editText.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the keyboard and hides the field on the next frame, so showing it again at once
     * (which removes the pending hide) does not flicker.
     */
    public final void hide(HideReason reason) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and the keyboard is then simply left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
        editText.post(hideRunnable);
        // Unbinding at once stops later edits from reaching the page, even while the field stays
        // visible until the posted hide runs.
        view = null;
        fieldId = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The guard keeps edits made while unbound or hidden, such as setting text before showing,
        // from being sent to the page.
        if (view != null && fieldId != null && isShowing()) {
            view.onTextBoxChanged(fieldId, s.toString(), false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 2 is IME_ACTION_GO and 6 IME_ACTION_DONE, the actions OBMLView sets.
        if ((actionId == 2 || actionId == 6) && view != null) {
            view.onTextBoxChanged(fieldId, editText.getText().toString(), submitOnGo);
            view.hideTextInput();
            // Returning true consumes the action, so the field's default handling does not run.
            return true;
        }
        return false;
    }
}
