/*
 * Shows the saved data as one padded text view: the short formatted byte size, followed by the
 * rounded percentage.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The overview of the data compression saved.
 */
public class DataSavingsOverviewFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setPadding(32, 32, 32, 32);
        // For example, 1.5 MB saved at 37.6 percent reads like 1.5 MB (38%).
        text.setText(Formatter.formatShortFileSize(inflater.getContext(), DataSavingsStats.getSavedBytes())
                + " (" + Math.round(DataSavingsStats.getSavingsPercent()) + "%)");
        return text;
    }
}
