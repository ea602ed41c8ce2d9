/*
 * Holds what the app's own ad provider was built with for one session: context, provider config,
 * session id and stats recorder, all fixed at construction.
 */
package unnamed;

import android.content.Context;

/**
 * The source of the app's own ads, made for one session; it is usable only with a session id.
 */
final class InternalAdSource implements AdProvider {
    final Context environment;
    final InternalProviderConfig config;
    final String sessionId;
    final StatsRecorder statsReporter;

    InternalAdSource(Context environment, InternalProviderConfig config, String sessionId,
                     StatsRecorder statsReporter) {
        this.environment = environment;
        this.config = config;
        this.sessionId = sessionId;
        this.statsReporter = statsReporter;
    }

    @Override
    public UpdateHostActivity getAdData() {
        return null;
    }

    @Override
    public boolean isUsable() {
        // The session id is the only test, so a null context, config or recorder still counts as
        // usable.
        return this.sessionId != null;
    }
}
