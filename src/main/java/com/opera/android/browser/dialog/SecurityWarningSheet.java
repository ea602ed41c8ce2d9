/*
 * Bottom sheet shown for an SSL certificate error. bind fills it with one text row per error flag
 * on the SslError, plus issuer, subject and validity dates from its certificate. It makes this
 * sheet the click handler for three buttons. One dismisses and proceeds through the callback, one
 * hides, which cancels through the callback, and the third animates a certificate details panel
 * open or shut. The animator field is shared by the click handler and the animation listeners and
 * blocks new toggles while one runs.
 */
package com.opera.android.browser.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.Dimmer;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.sheet.BottomSheet;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DrawableUtils;
import unnamed.Interpolators2;
import unnamed.SecurityWarningCallback;
import unnamed.SecurityWarningSheetListener;
import unnamed.SheetBuilder;

public class SecurityWarningSheet extends BottomSheet implements View.OnClickListener {
    /**
     * Non-null only while an expand or collapse runs; cleared in onAnimationEnd.
     */
    ValueAnimator animator;
    private SslError sslError;
    private StylingTextView titleView;
    private SecurityWarningCallback callback;

    public SecurityWarningSheet(Context context) {
        this(context, null);
    }

    public SecurityWarningSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityWarningSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SheetBuilder createSheet(final SecurityWarningCallback callback,
                                           final SslError sslError) {
        return new SheetBuilder(R.layout.security_warning_sheet,
                new SecurityWarningSheetListener(callback, sslError));
    }

    private static void addErrorRow(LayoutInflater inflater, ViewGroup parent, int msgId) {
        // attachToRoot is false so the row takes parent's layout params; it is then added by hand
        // after earlier rows.
        TextView errorRow = (TextView) inflater
                .inflate(R.layout.security_warning_error_row, parent, false);
        errorRow.setText(msgId);
        parent.addView(errorRow);
    }

    /**
     * Must run after inflation because it looks up child views; the three buttons then route to
     * onClick.
     */
    public static void bind(SecurityWarningSheet sheet,
                            final SecurityWarningCallback callback,
                            final SslError sslError) {
        sheet.callback = callback;
        sheet.sslError = sslError;
        sheet.titleView = (StylingTextView) sheet.findViewById(R.id.warning_page_sheet_title);
        sheet.findViewById(R.id.report_problem_button).setOnClickListener(sheet);
        sheet.findViewById(R.id.return_to_safe_button).setOnClickListener(sheet);
        sheet.findViewById(R.id.certificate_details_button).setOnClickListener(sheet);

        ViewGroup errorMsgList = (ViewGroup) sheet.findViewById(R.id.list_of_errors);
        LayoutInflater inflater = LayoutInflater.from(sheet.getContext());
        // Each flag is checked independently, so an error that is both untrusted and expired gets
        // two rows, in this fixed order.
        if (sheet.sslError != null) {
            if (sheet.sslError.hasError(SslError.SSL_UNTRUSTED))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_untrusted);
            if (sheet.sslError.hasError(SslError.SSL_IDMISMATCH))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_id_mismatch);
            if (sheet.sslError.hasError(SslError.SSL_EXPIRED))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_expired);
            if (sheet.sslError.hasError(SslError.SSL_NOTYETVALID))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_not_yet_valid);
            if (sheet.sslError.hasError(SslError.SSL_DATE_INVALID))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_date_invalid);
            if (sheet.sslError.hasError(SslError.SSL_INVALID))
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_invalid);
            // When no known flag matched, a single generic row is shown so the list is never
            // empty.
            if (errorMsgList.getChildCount() == 0) {
                addErrorRow(inflater, errorMsgList, R.string.certificate_error_unknown);
            }
        }

        SslCertificate sc = sheet.sslError.getCertificate();

        ViewGroup certificateDetails =
                (ViewGroup) sheet.findViewById(R.id.detailed_certificate_info);
        Resources res = sheet.getResources();
        // Subject and issuer share one format string filled with the common, organisation and unit
        // names; a null name leaves that view's text as laid out.
        SslCertificate.DName dname = sc.getIssuedTo();
        if (dname != null) {
            TextView issuedToView = (TextView) certificateDetails
                    .findViewById(R.id.issued_to_view);
            issuedToView.setText(res.getString(R.string.certificate_issued_format,
                    dname.getCName(), dname.getOName(), dname.getUName()));
        }

        dname = sc.getIssuedBy();
        if (dname != null) {
            TextView issuedToView = (TextView) certificateDetails
                    .findViewById(R.id.issued_by_view);
            issuedToView.setText(res.getString(R.string.certificate_issued_format,
                    dname.getCName(), dname.getOName(), dname.getUName()));
        }

        Date end = sc.getValidNotAfterDate();
        Date start = sc.getValidNotBeforeDate();
        TextView validView = (TextView) certificateDetails.findViewById(R.id.validity_view);
        // Both dates use the default locale and time zone and show as four-digit year, month and
        // day joined by hyphens.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormatter.format(start);
        String toDateStr = dateFormatter.format(end);
        validView.setText(res.getString(R.string.certificate_validity_format, dateStr, toDateStr));
    }

    @Override
    public final void attachDimmer(Dimmer dimmer) {
        // This sheet does not attach to the dimmer.
    }

    @Override
    public final void hide() {
        // Any hide, including the return-to-safe button, cancels through the callback before the
        // sheet goes away.
        callback.cancel();
        super.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_problem_button:
                // Goes through dismiss rather than this class's hide override, then calls proceed.
                dismiss();
                callback.proceed();
                break;

            case R.id.return_to_safe_button:
                hide();
                break;

            case R.id.certificate_details_button:
                // Clicks during a running animation are ignored.
                if (animator == null) {
                    View topPart = findViewById(R.id.warning_page_sheet_top_part);
                    View certificateInfo = findViewById(R.id.certificate_details_container);
                    // Direction follows the panel's visibility: hidden means expand, visible means
                    // collapse; the title text and icon switch to match before animating.
                    boolean visible = certificateInfo.getVisibility() == View.VISIBLE;

                    boolean expand = visible == false;
                    titleView.setText(expand ? R.string.certificate_details_hide : R.string.certificate_details_show);
                    titleView.setDrawables(null, DrawableUtils.getDrawable(getContext(),
                            expand ? R.string.icon_expand_less : R.string.icon_expand_more), true);

                    int toHeight;
                    int fromHeight;
                    if (expand) {
                        topPart.setVisibility(View.VISIBLE);
                        certificateInfo.setVisibility(View.VISIBLE);
                        // The target height comes from making the panel visible and measuring the
                        // sheet content's parent at its current exact size, so getMeasuredHeight
                        // gives the panel's natural height in that layout.
                        View container = (View) sheetContent.getParent();
                        int width = container.getWidth();
                        int height = container.getHeight();
                        container.measure(
                                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                        toHeight = certificateInfo.getMeasuredHeight();
                        fromHeight = 0;
                    } else {
                        // A collapse starts from the height measured in the last layout pass.
                        fromHeight = certificateInfo.getMeasuredHeight();
                        toHeight = 0;
                    }

                    int duration = 200;

                    // Weight is zeroed so the height set each frame decides the panel's size
                    // instead of shared leftover space.
                    LinearLayout.LayoutParams expandParams =
                            (LinearLayout.LayoutParams) certificateInfo.getLayoutParams();
                    expandParams.height = fromHeight;
                    expandParams.weight = 0.0f;
                    certificateInfo.setLayoutParams(expandParams);

                    // The value runs from 0 to 1 over 200 ms and is mapped to a height: going from
                    // 0 to 300 pixels, an interpolated value of 0.25 gives 75.
                    animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.setInterpolator(expand ? Interpolators2.EXPAND : Interpolators2.COLLAPSE);
                    animator.setDuration(duration);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float ratio = (float) animation.getAnimatedValue();
                            expandParams.height =
                                    (int) (fromHeight + ratio * (toHeight - fromHeight));
                            certificateInfo.setLayoutParams(expandParams);
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Cleared first so the next click can start a new toggle.
                            animator = null;
                            expandParams.height =
                                    expand ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
                            certificateInfo.setLayoutParams(expandParams);
                            // Hide views after they have been shrunk to height=0.
                            if (!expand) {
                                topPart.setVisibility(View.GONE);
                                certificateInfo.setVisibility(View.GONE);
                            }
                        }
                    });
                    animator.start();
                }
                break;
        }
    }
}
