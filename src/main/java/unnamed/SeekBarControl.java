/*
 * A subset of seek bar methods with the platform's own signatures and listener type, so callers
 * can drive any implementing seek bar through this one type.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * The controls of a seek bar that the app's own seek bars share with the platform one.
 */
public interface SeekBarControl {
    int getMax();

    void setMax(int max);

    void setProgress(int progress);

    void setSecondaryProgress(int secondaryProgress);

    void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener);
}
