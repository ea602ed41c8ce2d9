/*
 * Immutable carrier of a single PreloadStatus for whoever receives the event.
 */
package com.opera.android.browser.obml;

import unnamed.PreloadStatus;

/**
 * Posted when the OBML engine starts preloading a page, and when a navigation finds the page
 * preloaded or not.
 */
public final class PreloadEvent {
    public final PreloadStatus status;

    public PreloadEvent(PreloadStatus status) {
        this.status = status;
    }
}
