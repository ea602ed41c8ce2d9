/*
 * POST request for the ad config that adds JSON content-type and user-agent headers and the
 * prepared body. Around the base class's response handling it runs the supplied Runnable and
 * flushes the FeedbackStore.
 */
package unnamed;

import java.io.IOException;
import java.net.CookieManager;

/**
 * 发起HttpRequest获取Ad Config
 */
final class ConfigHttpRequest extends JsonHttpRequest {

    /**
     * Post Http Request Body
     */
    private final String requestBody;

    /**
     * 反馈存储
     */
    private final FeedbackStore configHolder;

    private final FeedbackBundle feedbackState;

    /**
     * 收到响应时, 触发这个Runnable
     */
    private final Runnable onRequestStarted;

    ConfigHttpRequest(
            CookieManager client, String endpointUrl, Consumer<String> onResponseConsumerRequest,
            String requestBody, FeedbackStore configHolder,
            FeedbackBundle feedbackState, Runnable onRequestStarted) {
        super(client, endpointUrl, onResponseConsumerRequest, RequestMethod.POST);

        this.requestBody = requestBody;
        this.feedbackState = feedbackState;
        this.configHolder = configHolder;
        this.onRequestStarted = onRequestStarted;
    }

    @Override
    protected final void configureRequest(HttpRequestBuilder httpBuilder) {
        super.configureRequest(httpBuilder);
        // Runs after the base configuration, so these headers and the body are added on top of it.
        httpBuilder.setHeader("content-type", "application/json; charset=UTF-8");
        httpBuilder.setHeader("user-agent", UserAgentProvider.getUserAgent());
        httpBuilder.setBody(this.requestBody);
    }

    @Override
    protected final void onFinished(boolean isSuccess, String response) {
        // Flushes the feedback store with false before the base class delivers the result, whether
        // or not the request succeeded.
        this.configHolder.flush(false);
        super.onFinished(isSuccess, response);
    }

    @Override
    protected final boolean onResponse(HttpResponse transaction) throws IOException {
        // 收到响应后, flush 反馈值
        this.onRequestStarted.run();
        // The supplied Runnable has just run (for ConfigRequestCallback it clears coldStart), and
        // the store is flushed with true before the base class handles the response.
        this.configHolder.flush(true);

        return super.onResponse(transaction);
    }

}
