/*
 * Describes a list item by its title, summary and icon resources, with optional styled summary
 * text, and fills an opera_list_item layout with them. inflateView inflates the layout into a
 * container and then binds it; bindView can also fill an existing view that contains the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.opera.android.R;

public final class ListItemModel {

  private final int iconResId;
  private final int summaryResId;
  private final int titleResId;
  private final Spanned summaryText;

  public static TextView findTitleTextView(View view) {
    return view.findViewById(R.id.opera_list_item_title);
  }

  public static ListItemModel createWithTitleAndSummary(int title, int summary) {
    return new ListItemModel(title, summary, R.string.icon_list_item_info, null);
  }

  public static ListItemModel createWithSummaryAndIcon(int summary, int icon) {
    return new ListItemModel(R.string.list_item_default_title, summary, icon, null);
  }

  public ListItemModel(int titleResId, int summaryResId, int iconResId, Spanned text) {
    this.titleResId = titleResId;
    this.summaryResId = summaryResId;
    this.iconResId = iconResId;
    summaryText = text;
  }

  public final View inflateView(ViewGroup container) {
    // With attachToRoot true, inflate returns the container, so bindView finds the item inside it
    // and returns that item view.
    return bindView(LayoutInflater.from(container.getContext()).inflate(R.layout.opera_list_item, container, true));
  }

  public final View bindView(View cardView) {
    TextView summaryTextView;

    Context context = cardView.getContext();
    View listItemLayout = cardView.findViewById(R.id.opera_list_item);
    TextView titleTextView = findTitleTextView(listItemLayout);

    Drawable icon = DrawableUtils.getDrawable(context, iconResId);
    titleTextView.setText(titleResId);
    // The icon goes in the top compound-drawable slot, above the title, at its intrinsic size.
    titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

    summaryTextView = listItemLayout.findViewById(R.id.opera_list_item_summary);
    // When both are set, the styled summaryText wins over summaryResId.
    if (summaryText != null) {
      summaryTextView.setText(summaryText);
    } else {
      summaryTextView.setText(summaryResId);
    }

    // Returns the inner item view, not the view that was passed in.
    return listItemLayout;
  }
}
