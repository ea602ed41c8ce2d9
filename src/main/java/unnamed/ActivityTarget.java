/*
 * Three intent targets; ShortcutManagerHelper passes MINI_ACTIVITY for shortcut intents.
 */
package unnamed;

/**
 * What an intent that opens the browser was made for; IntentFactory puts it in the intent.
 */
public enum ActivityTarget {
    MINI_ACTIVITY,
    FACEBOOK,
    APP_WIDGET
}
