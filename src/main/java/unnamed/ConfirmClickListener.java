/*
 * On click, runs the setting view's callback and then refreshes its text; does nothing when no
 * callback is set.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.EditTextSettingView;

public final class ConfirmClickListener implements View.OnClickListener {

  private final EditTextSettingView settingView;

  public ConfirmClickListener(EditTextSettingView editTextSettingView) {
    settingView = editTextSettingView;
  }

  @Override
  public final void onClick(View v) {
    EditTextSettingView settingView = this.settingView;
    if (settingView.callback != null) {
      settingView.callback.run();
      // The refresh happens only after the callback, never on its own.
      settingView.updateText();
    }
  }
}
