package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HintsManager
{

    public final Map<HintType, HintListener> listeners;
    public BrowserActivity activity;
    public boolean enabled;
    public final OptionalHost hostOptional;
    /**
     * Five minutes in milliseconds; a different hint cannot be shown within this long of the last
     * one while the cooldown flag is on.
     */
    static final long sessionTimeout;
    final Logger logger;
    public final HintEventHandler eventHandler;
    public Map<HintType, Hint> hints;
    private List<Object> blockers;
    boolean blocked;
    public Map<HintType, Object> subscribers;
    HintType lastHintShown;
    long lastHintShownTime;

    static 
    {
        sessionTimeout = TimeUnit.MINUTES.toMillis(5L);
    }

    /**
     * Hints and subscribers are built before handlers are registered, so registration sees every
     * subscriber created for this run.
     */
    public HintsManager()
    {
        listeners = new EnumMap<>(HintType.class);
        hints = new EnumMap<>(HintType.class);
        subscribers = new EnumMap<>(HintType.class);
        blockers = new ArrayList<>();
        logger = new Logger("HintsLogger");
        eventHandler = new HintEventHandler(this, (byte)0);
        hostOptional = new OptionalHost();
        createHintsForTypes();
        registerEventHandlers();
        ServiceLocator.getPreferenceCache();
        new ManagerHolder(this, (byte)0);
    }

    /**
     * Stores the session counter value at the time the hint was seen, keyed per hint type.
     */
    static void saveSessionNumber(HintType hinttype, int i)
    {
        ServiceLocator.getSharedPreferences(PrefFiles.HINTS).edit().putInt(hinttype.getSessionKey(), i).apply();
    }

    /**
     * Bumps the stored show count by one and records when it happened; a missing count starts at
     * zero, so the first show stores 1.
     */
    static void recordHintShown(HintType hinttype, long l)
    {
        SharedPreferences sharedpreferences = ServiceLocator.getSharedPreferences(PrefFiles.HINTS);
        int i = sharedpreferences.getInt(hinttype.getCountKey(), 0);
        sharedpreferences.edit().putLong(hinttype.getDateKey(), l).putInt(hinttype.getCountKey(), i + 1).apply();
    }

    // A negative limit means the number of shows or clicks is not limited.
    static boolean canShowHint(HintType hinttype)
    {
        if (hinttype.maxShows >= 0)
        {
            int i;
            // With no stored date the hint has never been seen, so the count is taken as zero even
            // if a count key exists.
            if (!ServiceLocator.getSharedPreferences(PrefFiles.HINTS).contains(hinttype.getDateKey()))
                i = 0;
            else
                i = ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getInt(hinttype.getCountKey(), 1);
            // Example: maxShows 1 and one recorded show gives 1 >= 1, so the hint is refused.
            if (i >= hinttype.maxShows)
                return false;
        }
        // The click count is read under its own key; nothing in these files writes it.
        return hinttype.maxClicks < 0 || ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getInt((new StringBuilder()).append(hinttype.name()).append("_click_count").toString(), 0) < hinttype.maxClicks;
    }

    /**
     * The handler goes first, then each subscriber created by createHintsForTypes.
     */
    private void registerEventHandlers()
    {
        EventDispatcher.register(eventHandler);
        Object subscriber;
        for (Iterator<Object> iterator = subscribers.values().iterator(); iterator.hasNext(); EventDispatcher.register(subscriber))
            subscriber = iterator.next();

    }

    /**
     * Only hint types still under their show and click limits get a subscriber, and only while
     * hints are allowed; BACK_BUTTON is the only type that gets one.
     */
    private void createHintsForTypes()
    {
        HintType ahinttype[] = HintType.values();
        int i = ahinttype.length;
        int j = 0;
        do
        {
            if (j >= i)
                break;
            HintType hinttype = ahinttype[j];
            if (canShowHint(hinttype))
            {
                BackButtonSubscriber subscriber;
                if (HintPrefs.areHintsAllowed())
                    switch (hinttype)
                    {
                    default:
                        subscriber = null;
                        break;

                    case BACK_BUTTON:
                        subscriber = new BackButtonSubscriber();
                        break;
                    }
                else
                    subscriber = null;
                if (subscriber != null)
                {
                    subscribers.put(hinttype, subscriber);
                    LogCategory logcategory = LogCategory.HINTS;
                    Object aobj[] = new Object[1];
                    aobj[0] = hinttype.getLogId();
                }
            }
            j++;
        } while (true);
    }

    // Returns null once the activity is finishing.
    final BrowserActivity getActivity()
    {
        return activity == null || !activity.isFinishing() ? activity : null;
    }

    /**
     * Returns the hint marked for display, or null when there is no live activity, the type is
     * disabled, its listener refuses, or it is already pending or showing.
     */
    public final Hint showHint(HintType hinttype)
    {
        Hint hint;
        boolean flag;
label0:
        {
            if (getActivity() != null && !ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getBoolean(hinttype.getDisableKey(), false))
            {
                hint = (Hint)hints.get(hinttype);
                HintListener hintlistener = (HintListener)listeners.get(hinttype);
                if (hintlistener == null || hintlistener.canShow())
                {
                    if (hint == null)
                    {
                        flag = true;
                        break label0;
                    }
                    // A hint already pending or on screen is not queued again.
                    if (hint.isPending() || hint.isShowing())
                        flag = false;
                    else
                        flag = true;
                    break label0;
                }
            }
            flag = false;
            break label0;
        }
        if (flag)
        {
            hint = (Hint)hints.get(hinttype);
            if (hint == null)
            {
                // A newly created hint is stored but not marked pending here; a stored hint is
                // marked pending, which onHintRequested requires before it shows anything.
                hint = createHint(hinttype);
                if (hint != null)
                    hints.put(hinttype, hint);
                else
                    return null;
            } else
            {
                hint.setPending(true);
            }
            LogCategory logcategory = LogCategory.HINTS;
            Object aobj[] = new Object[1];
            aobj[0] = hinttype.getLogId();
            if (hostOptional.isPresent())
                ((HintTracker)hostOptional.get()).onHintsChanged();
        } else
        {
            hint = null;
        }
        return hint;
    }

    public final void setHintListener(HintType hinttype, HintListener hintlistener)
    {
        listeners.put(hinttype, hintlistener);
    }

    /**
     * Must run on the UI thread. Hints stay blocked while any blocker is held; an object added
     * twice must be removed twice.
     */
    public final void setBlocker(Object obj, boolean flag)
    {
        ThreadUtils.checkOnUiThread();
        blockers.contains(obj);
        if (flag)
        {
            blockers.add(obj);
            blocked = true;
        } else
        {
            blockers.remove(obj);
            if (blockers.isEmpty())
                blocked = false;
        }
    }

    /**
     * Returns null with no live activity or for a type that has no popup here.
     */
    public final Hint createHint(HintType hinttype)
    {
        HintPopup hintpopup;
        BrowserActivity browseractivity;
        hintpopup = null;
        browseractivity = getActivity();
        if (browseractivity != null)
            switch (hinttype)
            {
            default:
                break;

            case BACK_BUTTON:
                hintpopup = new BackButtonHint(browseractivity);
                break;

            case MEDIA_LINKS_NEW:
                hintpopup = new TypedHint(browseractivity, hinttype);
                break;

            case ADBLOCK_ACHIEVEMENT:
                hintpopup = new TypedHint(browseractivity, hinttype);
                break;

            case AFCON_2019:
                hintpopup = new AfconHint(browseractivity);
                break;
            }
        return hintpopup;
    }

}
