/*
 * Handles dispatched hint events for a HintsManager, reading and changing its hint map, subscriber
 * map, blocked flag and last-shown record. A show request must pass the manager's gates before the
 * activity is asked to show the hint: blocking, a live activity, the allow switch, limits, pending
 * state and cooldown. A seen event stores the show time, count and session in the hints
 * preferences and notifies that type's listener. Closing a hint or acting on it removes and
 * releases the hint and tells the tracker that the set changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class HintEventHandler
{

    final HintsManager manager;

    private HintEventHandler(HintsManager hintsManager)
    {
        manager = hintsManager;
    }

    HintEventHandler(HintsManager hintsManager, byte unused)
    {
        this(hintsManager);
    }

    /**
     * Removing the entry means a later HintsManager.showHint for this type creates a fresh hint.
     * The tracker, when present, is told even if no hint was stored.
     */
    private void dismissHint(HintType type)
    {
        Hint hint = (Hint)manager.hints.remove(type);
        if (hint != null)
            hint.release();
        if (manager.hostOptional.isPresent())
            ((HintTracker)manager.hostOptional.get()).onHintsChanged();
    }

    @OnEvent
    public final void destroyAllHints(DestroyEvent event)
    {
        // Each hint is only dismissed here; no entries are removed from the map.
        Iterator iterator = manager.hints.entrySet().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            Map.Entry entry = (Map.Entry)iterator.next();
            ((Hint)entry.getValue()).dismiss();
        } while (true);
    }

    @OnEvent
    public final void onHintClosed(HintClosedEvent event)
    {
        dismissHint(event.hint.getType());
    }

    @OnEvent
    public final void onHintActionTaken(HintActionEvent event)
    {
        dismissHint(event.hint.getType());
        Logger logger = manager.logger;
        LogCategory category = LogCategory.HINTS;
        Object logArgs[] = new Object[1];
        logArgs[0] = event.hint.getType().getLogId();
    }

    @OnEvent
    public final void onHintSeen(HintSeenEvent event)
    {
        // The stored count and date feed HintsManager.canShowHint, so each seen event moves the
        // type toward its maxShows limit.
        HintsManager.recordHintShown(event.hint.getType(), System.currentTimeMillis());
        HintsManager.saveSessionNumber(event.hint.getType(), UsageTracker.getInstance().sessionCounter.get());
        Logger logger = manager.logger;
        LogCategory category = LogCategory.HINTS;
        Object logArgs[] = new Object[1];
        logArgs[0] = event.hint.getType().getLogId();
        // BACK_BUTTON keeps its subscriber after being seen. For other types, the subscriber
        // created at startup is removed and unregistered so it stops receiving events.
        if (event.hint.getType() != HintType.BACK_BUTTON)
        {
            Object subscriber = manager.subscribers.remove(event.hint.getType());
            if (subscriber != null)
                EventDispatcher.unregister(subscriber);
        }
        HintListener listener = (HintListener)manager.listeners.get(event.hint.getType());
        if (listener != null)
            listener.onShown();
    }

    @OnEvent
    public final void onHintRequested(HintEvent event)
    {
        boolean inCooldown;
        // Requests are dropped while any blocker is set, once the activity is gone or finishing,
        // or when the hints.allowed preference is false or missing.
        if (manager.blocked || manager.getActivity() == null || !HintPrefs.areHintsAllowed())
            return;
        Hint hint = (Hint)manager.hints.get(event.hintType);
        // A different hint shown within the cooldown blocks this one.
        if (event.hintType != manager.lastHintShown && ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getBoolean("cd_on", true) && System.currentTimeMillis() - manager.lastHintShownTime < HintsManager.sessionTimeout)
            inCooldown = true;
        else
            inCooldown = false;
        // All four conditions must hold: the limits in canShowHint, a hint already created by
        // HintsManager.showHint, that hint still pending, and no cooldown. Example: another type
        // shown 3 minutes earlier blocks this one, because 3 is under the 5 minute window. A
        // repeat request for the same type is not blocked, and a false cd_on preference turns the
        // cooldown off.
        boolean canShow;
        if (HintsManager.canShowHint(event.hintType) && hint != null && hint.isPending() && !inCooldown)
            canShow = true;
        else
            canShow = false;
        if (!canShow)
            return;
        // The type and time are stamped whether or not the activity is a HintHost, and they start
        // the cooldown for other types.
        manager.lastHintShown = event.hintType;
        manager.lastHintShownTime = System.currentTimeMillis();
        if (manager.activity instanceof HintHost)
            manager.activity.showHint(hint);
    }

}
