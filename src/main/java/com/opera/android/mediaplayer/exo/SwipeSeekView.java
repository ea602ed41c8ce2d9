/*
 * A text label that stays hidden until a swipe seek reports a position and is hidden again when
 * the seek finishes. The player, the swipe layout and the seek range are reached through static
 * accessors.
 */
package com.opera.android.mediaplayer.exo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.SwipeFrameLayout;

import unnamed.SeekablePlayer;

/**
 * Shows the position that a swipe over the player's swipe layout seeks to, and how far it is
 * from where the swipe started.
 */
@SuppressLint("AppCompatCustomView")
public class SwipeSeekView extends TextView {
    /** A swipe across the whole layout seeks this many milliseconds. */
    private static final long SEEK_RANGE_MS = 90000L;
    public SeekablePlayer player;
    public SwipeFrameLayout swipeLayout;

    public SwipeSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public static SeekablePlayer getPlayer(SwipeSeekView view) {
        return view.player;
    }

    public static SwipeFrameLayout getSwipeLayout(SwipeSeekView view) {
        return view.swipeLayout;
    }

    public static long getSeekRange() {
        return SEEK_RANGE_MS;
    }

    /**
     * Whether a touch at x, y of the swipe layout may start seeking: anywhere inside it.
     */
    public static boolean isInSeekArea(SwipeSeekView view, float x, float y) {
        SwipeFrameLayout layout = view.swipeLayout;
        // Coordinates are in the swipe layout's own space: the left and top edges are included,
        // the right and bottom edges excluded.
        return x >= 0 && y >= 0 && x < layout.getWidth() && y < layout.getHeight();
    }

    /**
     * Shows the position as "1:05 (+0:20)", the offset signed.
     */
    public static void showSeekPosition(SwipeSeekView view, long position, long offset) {
        // An offset of zero is shown with a plus sign.
        String sign = offset < 0 ? "-" : "+";
        // Milliseconds are truncated to whole seconds; e.g. a position of 65000 with an offset of
        // -20000 shows as 01:05 (-00:20), and an offset of -999 as -00:00.
        view.setText(DateUtils.formatElapsedTime(position / 1000) + " (" + sign
                + DateUtils.formatElapsedTime(Math.abs(offset) / 1000) + ")");
        view.setVisibility(View.VISIBLE);
    }

    public static void onSeekFinished(SwipeSeekView view) {
        view.setVisibility(View.GONE);
    }
}
