package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The icon of a synced tab: the first letter of its site on a circle whose colour comes from the
 * site, so tabs of one site look alike.
 */
public class SyncedIconView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter = "";

    public SyncedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            host = url == null ? "" : url;
        }
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        letter = host.isEmpty() ? "" : host.substring(0, 1).toUpperCase();
        float[] hsv = {(host.hashCode() & 0x7fffffff) % 360, 0.5f, 0.6f};
        circlePaint.setColor(Color.HSVToColor(hsv));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, circlePaint);
        textPaint.setTextSize(size / 2f);
        canvas.drawText(letter, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
