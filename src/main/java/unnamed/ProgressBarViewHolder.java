/*
 * View holder for a loading row that tints its progress bar's indeterminate drawable with the
 * progress_bar_tint color.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ProgressBar;
import com.opera.android.R;

public final class ProgressBarViewHolder extends BaseProgressViewHolder {
    public ProgressBarViewHolder(@NonNull final View view) {
        super(view);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        // Below API 21 the drawable is wrapped with DrawableCompat so that setTint works on older
        // platforms, then unwrapped before it is set back.
        if (Build.VERSION.SDK_INT < 21) {
            final Drawable b = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            // mutate gives this bar its own drawable state, so the tint does not spread to other
            // views that share the same drawable.
            b.mutate();
            DrawableCompat.setTint(b, ContextCompat.getColor(progressBar.getContext(), R.color.progress_bar_tint));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(b));
        }
        else {
            final Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            indeterminateDrawable.mutate();
            // From API 21 a SRC_IN color filter recolors the mutated drawable in place.
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(progressBar.getContext(), R.color.progress_bar_tint), PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
    }
}
