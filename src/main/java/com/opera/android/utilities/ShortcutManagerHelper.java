/*
 * Turns a page URI into a pinned-shortcut request. The intent comes from IntentFactory for the
 * MINI_ACTIVITY target, is set to view the URI and tagged with the shortcut kind, then goes into a
 * ShortcutInfoCompat that is handed to ShortcutManagerCompat.
 */
package com.opera.android.utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import unnamed.ActivityTarget;
import unnamed.IntentFactory;
import unnamed.ServiceLocator;

/**
 * Asks the launcher to pin a home screen shortcut that opens a page in the browser.
 */
public final class ShortcutManagerHelper {
    private ShortcutManagerHelper() {
    }

    public static boolean isSupported() {
        // False on launchers that cannot pin shortcuts; checking it first avoids asking for a pin
        // that cannot be shown.
        return ShortcutManagerCompat.isRequestPinShortcutSupported(ServiceLocator.getAppContext());
    }

    /**
     * With the app's own icon.
     */
    public static boolean requestPinShortcut(Context context, String kind, String id, Uri uri, String name) {
        return requestPinShortcut(context, kind, id, uri, name, null);
    }

    /**
     * kind names the sort of shortcut and id the shortcut itself, so a second request with the
     * same id updates the first.
     */
    public static boolean requestPinShortcut(Context context, String kind, String id, Uri uri, String name,
            Bitmap icon) {
        // The shortcut opens the browser with ACTION_VIEW on the given URI. The kind travels as an
        // extra, so the receiving activity can tell shortcut types apart.
        Intent intent = IntentFactory.create(context, ActivityTarget.MINI_ACTIVITY);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("com.opera.android.extra.SHORTCUT_KIND", kind);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(name)
                .setIcon(icon != null ? IconCompat.createWithBitmap(icon)
                        : IconCompat.createWithResource(context, context.getApplicationInfo().icon))
                .setIntent(intent)
                .build();
        // A null IntentSender means no callback when the user confirms the pin; the result tells
        // only whether the request could be made.
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
