/*
 * Bridges dynamic-content subscriptions and updates between Java and native code: subscribe
 * registers with native code and then posts a subscribe event. dispatchEvent maps an incoming type
 * id back to an enum before posting the content on the event bus.
 */
package com.opera.android.bream;

import unnamed.DynamicContentEvent;
import unnamed.DynamicContentSubscribeEvent;
import unnamed.DynamicContentType;
import unnamed.EventBus;
import unnamed.RetainInClass;

public class DynamicContentManager {
    private static native void nativeSubscribe(int type, int value);

    public static void subscribe(DynamicContentType type, int value) {
        nativeSubscribe(type.id, value);
        EventBus.post(new DynamicContentSubscribeEvent(type, value));
    }

    /**
     * Scans every enum value in order; an id that matches none yields UNKNOWN rather than failing.
     */
    private static DynamicContentType typeFromId(int id) {
        for (DynamicContentType type : DynamicContentType.values()) {
            if (type.id == id) return type;
        }
        return DynamicContentType.UNKNOWN;
    }

    @RetainInClass
    private static void dispatchEvent(int type, int value, byte[] bytes) {
        EventBus.post(new DynamicContentEvent(typeFromId(type), value, bytes));
    }
}
