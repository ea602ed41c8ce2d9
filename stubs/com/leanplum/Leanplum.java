// Stand-in for the Leanplum SDK's Leanplum entry point: it keeps the app's message templates, and contacts no server and
// sends no event, so no message ever arrives to run one.
package com.leanplum;

import android.content.Context;

import com.leanplum.callbacks.ActionCallback;

import java.util.HashMap;
import java.util.Map;

public final class Leanplum {
    private static final Map<String, ActionCallback> actions = new HashMap<>();

    private Leanplum() {
    }

    /** Nothing is collected here. */
    public static void disableLocationCollection() {
    }

    /** The device, app and key are only needed to talk to the server, which is not done here. */
    public static void setDeviceId(String deviceId) {
    }

    public static void setAppIdForDevelopmentMode(String appId, String accessKey) {
    }

    public static void setAppIdForProductionMode(String appId, String accessKey) {
    }

    /** Starts the session; no server is told of it. */
    public static void start(Context context, String userId, Map<String, ?> attributes) {
    }

    /** Tracks an event; nothing is sent. */
    public static void track(String event) {
    }

    /** Defines a message template under a name: its arguments with their defaults, and what shows it. */
    public static void defineAction(String name, ActionArgs args, ActionCallback responder) {
        // The args are dropped and only the responder is kept, unlike the Leanplum SDK, which
        // registers each argument's default with the template.
        actions.put(name, responder);
    }
}
