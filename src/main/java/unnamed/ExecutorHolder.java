/*
 * Holds the Context and ExecutorService given at construction, together with push tokens and
 * sender ids per push service and the set of third-party SDKs recorded as used.
 */
package unnamed;

import android.content.Context;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Holds the push services' executor, the push tokens and sender ids they have reported, and the
 * third-party SDKs the app has used.
 */
public final class ExecutorHolder {
    final Context context;
    final ExecutorService executor;
    /**
     * EnumMap keyed by PushService, holding one value per service; get returns null for a service
     * with no entry.
     */
    private final Map<PushService, String> tokens = new EnumMap<>(PushService.class);
    private final Map<PushService, String> senderIds = new EnumMap<>(PushService.class);
    /**
     * A set, so recording the same SDK twice keeps a single entry; nothing here synchronizes it.
     */
    private final Set<ThirdPartySdk> usedSdks = EnumSet.noneOf(ThirdPartySdk.class);

    public ExecutorHolder(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    public void recordSdkUse(ThirdPartySdk sdk) {
        usedSdks.add(sdk);
    }

    /**
     * Null until the service has reported a token.
     */
    public String getToken(PushService service) {
        return tokens.get(service);
    }

    /**
     * Null until the service has reported its sender id.
     */
    public String getSenderId(PushService service) {
        return senderIds.get(service);
    }
}
