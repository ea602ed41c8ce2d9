package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Event subscriber that drives hint show, dismiss and bookkeeping for one manager.
 */
final class HintEventHandler
{

    final HintsManager manager;

    private HintEventHandler(HintsManager hintsmanager)
    {
        manager = hintsmanager;
    }

    HintEventHandler(HintsManager hintsmanager, byte byte0)
    {
        this(hintsmanager);
    }

    /**
     * Removes and releases the stored hint, so a later showHint creates it again.
     */
    private void dismissHint(HintType hinttype)
    {
        Hint hint = (Hint)manager.hints.remove(hinttype);
        if (hint != null)
            hint.release();
        if (manager.hostOptional.isPresent())
            ((HintTracker)manager.hostOptional.get()).onHintsChanged();
    }

    @OnEvent
    public final void destroyAllHints(DestroyEvent destroyevent)
    {
        // Each dismiss may post events that change the map; the iteration itself does not remove
        // entries.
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
    public final void onHintClosed(HintClosedEvent hintclosedevent)
    {
        dismissHint(hintclosedevent.hint.getType());
    }

    @OnEvent
    public final void onHintActionTaken(HintActionEvent hintactionevent)
    {
        dismissHint(hintactionevent.hint.getType());
        Logger logger = manager.logger;
        LogCategory logcategory = LogCategory.HINTS;
        Object aobj[] = new Object[1];
        aobj[0] = hintactionevent.hint.getType().getLogId();
    }

    @OnEvent
    public final void onHintSeen(HintSeenEvent hintseenevent)
    {
        HintsManager.recordHintShown(hintseenevent.hint.getType(), System.currentTimeMillis());
        HintsManager.saveSessionNumber(hintseenevent.hint.getType(), UsageTracker.getInstance().sessionCounter.get());
        Logger logger = manager.logger;
        LogCategory logcategory = LogCategory.HINTS;
        Object aobj[] = new Object[1];
        aobj[0] = hintseenevent.hint.getType().getLogId();
        // BACK_BUTTON keeps its subscriber after being seen; other types stop listening after the
        // first sighting.
        if (hintseenevent.hint.getType() != HintType.BACK_BUTTON)
        {
            Object subscriber = manager.subscribers.remove(hintseenevent.hint.getType());
            if (subscriber != null)
                EventDispatcher.unregister(subscriber);
        }
        HintListener hintlistener = (HintListener)manager.listeners.get(hintseenevent.hint.getType());
        if (hintlistener != null)
            hintlistener.onShown();
    }

    @OnEvent
    public final void onHintRequested(HintEvent hintevent)
    {
        boolean flag1;
        // Nothing is shown while blocked, with no live activity, or when hints are not allowed.
        if (manager.blocked || manager.getActivity() == null || !HintPrefs.areHintsAllowed())
            return;
        Hint hint = (Hint)manager.hints.get(hintevent.hintType);
        // A different hint shown within the cooldown blocks this one.
        if (hintevent.hintType != manager.lastHintShown && ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getBoolean("cd_on", true) && System.currentTimeMillis() - manager.lastHintShownTime < HintsManager.sessionTimeout)
            flag1 = true;
        else
            flag1 = false;
        boolean flag;
        // Only a stored, pending hint under its limits and outside the cooldown is shown.
        if (HintsManager.canShowHint(hintevent.hintType) && hint != null && hint.isPending() && !flag1)
            flag = true;
        else
            flag = false;
        if (!flag)
            return;
        // The cooldown clock restarts at each shown hint.
        manager.lastHintShown = hintevent.hintType;
        manager.lastHintShownTime = System.currentTimeMillis();
        if (manager.activity instanceof HintHost)
            manager.activity.showHint(hint);
    }

}
