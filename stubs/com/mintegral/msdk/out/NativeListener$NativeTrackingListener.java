// Stand-in for the Mintegral SDK's NativeListener.NativeTrackingListener, told of a click's redirection and download steps.
package com.mintegral.msdk.out;

public interface NativeListener$NativeTrackingListener {
    void onStartRedirection(Campaign campaign, String url);

    void onFinishRedirection(Campaign campaign, String url);

    boolean onInterceptDefaultLoadingDialog();

    void onRedirectionFailed(Campaign campaign, String url);

    void onDownloadProgress(int progress);

    void onDownloadStart(Campaign campaign);

    void onDownloadFinish(Campaign campaign);

    void onShowLoading(Campaign campaign);

    void onDismissLoading(Campaign campaign);
}
