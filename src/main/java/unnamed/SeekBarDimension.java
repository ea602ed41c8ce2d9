/*
 * Holds one seek bar dimension taken from a styled attribute.
 */
package unnamed;

import android.content.res.TypedArray;

import com.opera.android.custom_views.CircularSeekBar;

public final class SeekBarDimension {

  final CircularSeekBar seekBar;
  private final int dimenResId;

  public float dimension;

  public SeekBarDimension(CircularSeekBar seekBar, TypedArray typedArray, int index, float defaultValue) {
    this.seekBar = seekBar;
    dimenResId = typedArray.getResourceId(index, 0);
    // For a resource reference, dimension stays 0 until refreshDimension loads it; a literal value
    // is read only here.
    if (dimenResId == 0) {
      dimension = typedArray.getDimension(index, defaultValue);
    }
  }

  public final void refreshDimension() {
    if (dimenResId != 0) {
      // Reads the value from the current resources on each call; does nothing for literal values.
      dimension = seekBar.getResources().getDimension(dimenResId);
    }
  }
}
