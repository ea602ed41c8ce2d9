/*
 * Handles the save button. It disables the button for two seconds, then checks the edited text
 * through onChangeListener and refreshes the setting view when the check passes.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.EditTextSettingView;
import com.opera.android.custom_views.StylingButton;

import java.util.concurrent.TimeUnit;

public final class SaveClickListener implements View.OnClickListener {

  private final EditTextSettingView settingView;
  private final StylingButton button;

  public SaveClickListener(EditTextSettingView editTextSettingView, StylingButton saveButton) {
    settingView = editTextSettingView;
    button = saveButton;
  }

  @Override
  public final void onClick(View v) {
    EditTextSettingView settingView = this.settingView;

    StylingButton button = this.button;
    button.setEnabled(false);
    // The button is enabled again after 2000 ms, even when the early return below skips the save.
    button.postDelayed(
            () -> EditTextSettingView.enableButton(button),
            TimeUnit.SECONDS.toMillis(2));

    if (settingView.onChangeListener == null) {
      return;
    }

    String currentText = settingView.editText.getText().toString();
    // Saves only when there is no label provider or the text differs from its label; e.g. label
    // "abc" with text "abc" skips validation.
    boolean needsSave = settingView.textProvider == null || !currentText.equals(settingView.textProvider.getLabel());
    // Short-circuits, so validate is never called when nothing changed.
    boolean validated = needsSave && settingView.onChangeListener.validate(settingView.editText.getText().toString());
    if (validated) {
      settingView.updateText();
    }
  }
}
