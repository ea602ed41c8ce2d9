/*
 * Clickable span that toggles its ExpandableTextView and is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.opera.android.custom_views.ExpandableTextView;

public final class ExpandLinkSpan extends ClickableSpan {

  final ExpandableTextView textView;

  private ExpandLinkSpan(ExpandableTextView expandableTextView) {
    textView = expandableTextView;
  }

  public ExpandLinkSpan(ExpandableTextView expandableTextView, byte b) {
    this(expandableTextView);
  }

  @Override
  public final void onClick(View view) {
    // Toggles only when the view has no click listener of its own, so a listener set on the view
    // takes over.
    if (!textView.hasOnClickListeners()) {
      ExpandableTextView.toggle(textView);
    }
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    // super applies the link styling; only the underline is then turned off.
    super.updateDrawState(textPaint);
    textPaint.setUnderlineText(false);
  }
}
