/*
 * Each click toggles the text view's expanded state through ExpandableTextView.toggle.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.ExpandableTextView;

public final class ExpandClickListener implements View.OnClickListener {

  final ExpandableTextView textView;

  private ExpandClickListener(ExpandableTextView expandableTextView) {
    textView = expandableTextView;
  }

  /**
   * The byte argument is ignored.
   */
  public ExpandClickListener(ExpandableTextView expandableTextView, byte b) {
    this(expandableTextView);
  }

  @Override
  public final void onClick(View view) {
    ExpandableTextView.toggle(textView);
  }
}
