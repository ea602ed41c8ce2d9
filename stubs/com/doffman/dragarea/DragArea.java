// Stand-in for the DragArea library view: the root frame that the app's tab and favorite drags run in; its callers use it as a frame.
package com.doffman.dragarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragArea extends FrameLayout {
    public DragArea(Context context) {
        super(context);
    }

    public DragArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
