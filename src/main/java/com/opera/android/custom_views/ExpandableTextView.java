/*
 * Shows text either cut to a set number of lines with an ellipsis and an optional clickable expand
 * action, or in full with an optional clickable collapse action. setText keeps the full text in a
 * field and shows what buildDisplayText derives from it for the current state. toggle, expand,
 * collapse, setCollapsedLines and onLayout change the state or width and rebuild the shown text
 * through the parent setter, so the full text stays intact. A listener is told before expanding
 * and can block collapsing.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.opera.android.R;

import unnamed.ClickableSpanMovementMethod;
import unnamed.ExpandClickListener;
import unnamed.ExpandLinkSpan;
import unnamed.ExpandableState;
import unnamed.ExpandableTextConfig;
import unnamed.StaticLayoutBuilder;
import unnamed.TimeUtils;

public class ExpandableTextView extends StylingTextView {

    /**
     * Checked by toggle, expand and collapse: isExpanded() is called before a switch to state 1,
     * and canExpand() returning true keeps the view in state 1.
     */
    public ExpandableState listener;

    /**
     * Holds the last positive width seen by onLayout, so the text is rebuilt only when the width
     * changes.
     */
    private int lastLayoutHeight;
    /**
     * When true, the collapsed-text budget does not reserve characters for the expand action and
     * separator.
     */
    private boolean hasNewlineSeparator;

    private final ExpandLinkSpan clickableSpan = new ExpandLinkSpan(this, (byte) 0);

    private int layoutWidth;

    private TextView.BufferType bufferType = TextView.BufferType.NORMAL;
    /**
     * Plain string copy of the last text passed to setText; every rebuild starts from it.
     */
    private CharSequence fullText;

    private final ExpandableTextConfig attributes = new ExpandableTextConfig(this, (byte) 0);

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);

        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);

        init();
    }

    private static int lengthOf(String s) {
        return s == null ? 0 : s.length();
    }

    @SuppressWarnings("ResourceType")
    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attributes the config keeps the values it was constructed with.
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableTextView);

        // Absent attributes give 3 collapsed lines, state 0 and all three action flags true.
        attributes.collapsedLines = a.getInteger(0, 3);
        attributes.ellipsis = a.getString(1);
        attributes.expandAction = a.getString(2);
        attributes.collapseAction = a.getString(3);
        attributes.expandOnClick = a.getBoolean(6, true);
        attributes.showExpandAction = a.getBoolean(7, true);
        attributes.showCollapseAction = a.getBoolean(8, true);
        attributes.linkColor = a.getInteger(9, -13330213);
        attributes.linkHighlightColor = a.getInteger(10, -1618884);
        attributes.state = a.getInteger(11, 0);
        attributes.expandSeparator = a.getString(4);
        attributes.collapseSeparator = a.getString(5);

        a.recycle();
    }

    /**
     * Any state other than 0 or 1 is left unchanged and the current text is simply rebuilt.
     */
    public static void toggle(ExpandableTextView v) {
        switch (v.attributes.state) {
            case 0:
                if (v.listener != null) {
                    v.listener.isExpanded();
                }

                v.attributes.state = 1;
                break;

            case 1:
                if (v.listener != null && v.listener.canExpand()) return;

                v.attributes.state = 0;
                break;
        }

        v.setDisplayedText(v.buildDisplayText(), v.bufferType);
    }

    private void init() {
        setMovementMethod(ClickableSpanMovementMethod.getInstance());
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);

        // A null or empty ellipsis is replaced by three dots, so the length counted below is not
        // zero after construction.
        if (TextUtils.isEmpty(attributes.ellipsis)) {
            attributes.ellipsis = "...";
        }

        if (attributes.expandOnClick) {
            setOnClickListener(new ExpandClickListener(this, (byte) 0));
        }

        hasNewlineSeparator = TextUtils.equals(attributes.expandSeparator, "\n");
    }

    private CharSequence buildDisplayText() {
        CharSequence displayText;

        if (TextUtils.isEmpty(fullText)) {
            displayText = fullText;
        } else {
            Layout layout = getLayout();
            if (layout != null) {
                layoutWidth = layout.getWidth();
            }

            // Before the first layout the width falls back to the view width minus padding; at
            // width 0 the full text is shown and onLayout rebuilds once a positive width arrives.
            if (layoutWidth <= 0) {
                if (getWidth() == 0) {
                    return fullText;
                }
                layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }

            TextPaint textPaint = getPaint();
            // Line count and line bounds come from a fresh layout of the full text at layoutWidth,
            // not from the text currently shown.
            StaticLayoutBuilder layoutBuilder = StaticLayoutBuilder.obtain(fullText, textPaint, layoutWidth);
            layoutBuilder.alignment = Layout.Alignment.ALIGN_NORMAL;
            layout = layoutBuilder.setLineSpacing(0f, 1f).setIncludePad(false).build();
            int lineCount = layout.getLineCount();
            switch (attributes.state) {

                case 0:
                    if (lineCount <= attributes.collapsedLines) {
                        displayText = fullText;
                        break;
                    }

                    // Requires collapsedLines of at least 1 when the text is longer, since line
                    // collapsedLines - 1 is read here.
                    int endOfLastLine = layout.getLineEnd(attributes.collapsedLines - 1);
                    int startOfLastLine = layout.getLineStart(attributes.collapsedLines -1);
                    // Characters are reserved for the extras: a last line ending at 120 with a
                    // 3-character ellipsis, a 4-character action and a 1-character separator
                    // leaves end at 112.
                    int end = endOfLastLine
                            - lengthOf(attributes.ellipsis);

                    if (attributes.showExpandAction && !hasNewlineSeparator) {
                        end -= lengthOf(attributes.expandAction)
                                + lengthOf(attributes.expandSeparator);
                    }

                    // When the extras need more characters than the shown lines hold, those lines
                    // are shown without them.
                    if (end <= 0) {
                        displayText = fullText.subSequence(0, endOfLastLine);
                        break;
                    }
                    // If the extras would take up the whole last line, the whole first lines are
                    // shown with no ellipsis or link.
                    if (end <= startOfLastLine) {
                        displayText = fullText.subSequence(0,
                                endOfLastLine);
                        break;
                    }

                    // Free pixels left on the last line after the text up to end, rounded to the
                    // nearest pixel, then compared with the pixel width of the extras.
                    int additionalWidth = layout.getWidth() - (int) (textPaint.
                            measureText(fullText.subSequence(startOfLastLine, end).toString())
                            + 0.5);
                    String displayedExtra = TimeUtils.emptyIfNull(attributes.ellipsis);
                    float extraWidth = textPaint.measureText(attributes.showExpandAction ? displayedExtra
                            + TimeUtils.emptyIfNull(attributes.expandAction)
                            + TimeUtils.emptyIfNull(attributes.expandSeparator)
                            : displayedExtra);

                    int cutIndex;
                    int additionalChars;


                    if (additionalWidth > extraWidth) {
                        // Room left: take in as many more characters as fit
                        additionalChars = 0;
                        int measuredWidth = 0;
                        // Grows the cut one character at a time until the added text plus the
                        // extras no longer fits or the text runs out; the decrement below drops
                        // that last step. E.g. 50 free pixels and 30 of extras: if 3 added
                        // characters measure 22, the cut keeps 2.
                        while (additionalWidth > extraWidth + measuredWidth) {
                            ++additionalChars;

                            if (end + additionalChars > fullText.length()) {
                                break;
                            }

                            measuredWidth = (int) (textPaint.
                                    measureText(fullText.subSequence(end, end + additionalChars)
                                    .toString()) + 0.5);
                        }

                        additionalChars--;
                        cutIndex = end + additionalChars;
                    } else {
                        // Not enough room: drop characters until the extra text fits
                        additionalChars = 0;
                        int measuredWidth = 0;
                        // Moves the cut back one character at a time until the freed width covers
                        // the extras, stopping at the start of the last line at the latest.
                        while (measuredWidth + additionalWidth < extraWidth) {
                            --additionalChars;

                            if (end + additionalChars <= startOfLastLine) {
                                break;
                            }

                            measuredWidth = (int) (textPaint.
                                    measureText(fullText.subSequence(end + additionalChars, end)
                                    .toString()) + 0.5);
                        }
                        cutIndex = end + additionalChars;
                    }

                    // Text up to the cut plus the ellipsis; separator and action follow only when
                    // the expand action is shown.
                    SpannableStringBuilder collapsedText = new SpannableStringBuilder(fullText, 0, cutIndex)
                            .append(attributes.ellipsis);

                    displayText = collapsedText;

                    if (attributes.showExpandAction) {
                        collapsedText.append(TimeUtils.emptyIfNull(attributes.expandSeparator))
                                .append(TimeUtils.emptyIfNull(attributes.expandAction));
                        // The span covers only the trailing action text, and the exclusive flags
                        // keep text appended later outside it.
                        collapsedText.setSpan(clickableSpan,
                                collapsedText.length() - lengthOf(attributes.expandAction),
                                collapsedText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    break;

                case 1:
                    // The collapse action is added only when it is enabled and the text is longer
                    // than the collapsed line count; otherwise the full text shows.
                    if (!attributes.showCollapseAction || lineCount <= attributes.collapsedLines) {
                        displayText = fullText;
                        break;
                    }

                    SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

                    displayText = builder;

                    if (!TextUtils.isEmpty(attributes.collapseAction)) {
                        // A missing collapseSeparator is appended as empty; only the action is
                        // checked for being empty.
                        builder.append(TimeUtils.emptyIfNull(attributes.collapseSeparator)).append(attributes.collapseAction);
                        builder.setSpan(clickableSpan, builder.length() - lengthOf(
                                attributes.collapseAction),
                                builder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;

                default:
                    displayText = fullText;
            }
        }

        return displayText;
    }

    /**
     * Rebuilds only on a real change; like the other rebuilds it calls the parent setter, so
     * fullText is not overwritten by the shown text.
     */
    public final void setCollapsedLines(int lines) {
        if (attributes.collapsedLines != lines) {
            attributes.collapsedLines = lines;

            super.setText(buildDisplayText(), bufferType);
        }
    }

    public final void collapse() {
        // Collapses only from state 1, and only when no listener returns true from canExpand().
        if (attributes.state == 1 && (listener == null ||
                !listener.canExpand())) {
            attributes.state = 0;
            super.setText(buildDisplayText(), bufferType);
        }
    }

    public final void expand() {
        if (attributes.state == 0) {
            if (listener != null) {
                listener.isExpanded();
            }

            attributes.state = 1;
            super.setText(buildDisplayText(), bufferType);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        // Rebuilds on each new positive width, then posts a layout request so the new text gets
        // measured; the next pass sees the same width and does not rebuild again.
        if (w > 0 && w != lastLayoutHeight) {
            lastLayoutHeight = w;
            super.setText(buildDisplayText(), bufferType);

            post(this::requestLayout);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // toString() drops any spans in the given text, and null becomes an empty string; the
        // buffer type is kept for later rebuilds.
        fullText = text == null ? "" : text.toString();
        bufferType = type;
        super.setText(buildDisplayText(), type);
    }

    // Shows the given text without replacing the stored full text
    private void setDisplayedText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}
