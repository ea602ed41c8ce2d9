/*
 * Central registry for hints. It keeps per-type EnumMaps of hint objects, listeners and event
 * subscribers, holds the activity the hints appear in, and registers a HintEventHandler that
 * carries out show requests and lifecycle events. Whether a type may appear depends on counters in
 * the hints preference file: canShowHint compares stored show and click counts against the type's
 * limits, and recordHintShown and saveSessionNumber update them. showHint creates or re-arms a
 * hint in the map, and the handler shows it only when a later HintEvent finds it pending. A list
 * of blockers stops requests while it is in use.
 */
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

    /**
     * An optional per-type gate and callbacks; a type with no listener is not gated.
     */
    public final Map<HintType, HintListener> listeners;
    public BrowserActivity activity;
    public boolean enabled;
    public final OptionalHost hostOptional;
    /**
     * Five minutes in milliseconds (300000), used by the handler as the cooldown between different
     * hint types.
     */
    static final long sessionTimeout;
    final Logger logger;
    public final HintEventHandler eventHandler;
    /**
     * Hints created by showHint, keyed by type. The handler removes an entry when its hint closes
     * or its action is taken.
     */
    public Map<HintType, Hint> hints;
    /**
     * Objects currently blocking hints; blocked becomes false only when a removal leaves this list
     * empty.
     */
    private List<Object> blockers;
    boolean blocked;
    /**
     * Per-type subscribers created at construction. The handler unregisters a type's subscriber
     * once that hint is seen, except for BACK_BUTTON.
     */
    public Map<HintType, Object> subscribers;
    /**
     * The handler sets this and lastHintShownTime when it lets a hint show; together they start
     * the cooldown for other types.
     */
    HintType lastHintShown;
    long lastHintShownTime;

    static 
    {
        sessionTimeout = TimeUnit.MINUTES.toMillis(5L);
    }

    public HintsManager()
    {
        listeners = new EnumMap<>(HintType.class);
        hints = new EnumMap<>(HintType.class);
        subscribers = new EnumMap<>(HintType.class);
        blockers = new ArrayList<>();
        logger = new Logger("HintsLogger");
        eventHandler = new HintEventHandler(this, (byte)0);
        hostOptional = new OptionalHost();
        // Order matters: createHintsForTypes fills the subscriber map, and registerEventHandlers
        // then registers those subscribers with the dispatcher. Reversed, none would be
        // registered.
        createHintsForTypes();
        registerEventHandlers();
        ServiceLocator.getPreferenceCache();
        new ManagerHolder(this, (byte)0);
    }

    static void saveSessionNumber(HintType type, int sessionNumber)
    {
        // Stores the session counter value at which the type was seen, under its _session key.
        // apply writes asynchronously.
        ServiceLocator.getSharedPreferences(PrefFiles.HINTS).edit().putInt(type.getSessionKey(), sessionNumber).apply();
    }

    static void recordHintShown(HintType type, long time)
    {
        // This reads and then increments the count: a type with no stored count goes from 0 to 1,
        // and the show time is written to the date key in the same edit.
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.HINTS);
        int count = prefs.getInt(type.getCountKey(), 0);
        prefs.edit().putLong(type.getDateKey(), time).putInt(type.getCountKey(), count + 1).apply();
    }

    // A negative limit means the number of shows or clicks is not limited.
    static boolean canShowHint(HintType type)
    {
        // The count is only read once a date exists; with a date but no count, 1 is assumed.
        // Example: AFCON_2019 has maxShows 1 and is refused once a date and a count of 1 are
        // stored. BACK_BUTTON has -1 and skips this block.
        if (type.maxShows >= 0)
        {
            int shownCount;
            if (!ServiceLocator.getSharedPreferences(PrefFiles.HINTS).contains(type.getDateKey()))
                shownCount = 0;
            else
                shownCount = ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getInt(type.getCountKey(), 1);
            if (shownCount >= type.maxShows)
                return false;
        }
        // Example: HOME_BUTTON has maxClicks 3, so a stored _click_count of 3 refuses it. Types
        // with -1 skip the lookup.
        return type.maxClicks < 0 || ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getInt((new StringBuilder()).append(type.name()).append("_click_count").toString(), 0) < type.maxClicks;
    }

    /**
     * Runs once at construction, so subscribers put in the map later are not registered here.
     */
    private void registerEventHandlers()
    {
        EventDispatcher.register(eventHandler);
        Object subscriber;
        for (Iterator<Object> iterator = subscribers.values().iterator(); iterator.hasNext(); EventDispatcher.register(subscriber))
            subscriber = iterator.next();

    }

    /**
     * Only BACK_BUTTON can get a subscriber, and only when hints are allowed and its limits are
     * not yet reached at construction; every other type gets none.
     */
    private void createHintsForTypes()
    {
        HintType types[] = HintType.values();
        int typeCount = types.length;
        int index = 0;
        do
        {
            if (index >= typeCount)
                break;
            HintType type = types[index];
            if (canShowHint(type))
            {
                BackButtonSubscriber subscriber;
                if (HintPrefs.areHintsAllowed())
                    switch (type)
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
                    subscribers.put(type, subscriber);
                    LogCategory category = LogCategory.HINTS;
                    Object logArgs[] = new Object[1];
                    logArgs[0] = type.getLogId();
                }
            }
            index++;
        } while (true);
    }

    // Returns null once the activity is finishing.
    final BrowserActivity getActivity()
    {
        return activity == null || !activity.isFinishing() ? activity : null;
    }

    /**
     * A hint is refused when there is no live activity, when the type's disable key is true, or
     * when its listener's canShow returns false. An existing hint that is already pending or
     * showing is also refused, so a repeat call returns null instead of a duplicate. Otherwise an
     * existing hint is set pending again and returned, or a new one is created and stored. Show
     * and click limits are not checked here but when the HintEvent is handled.
     */
    public final Hint showHint(HintType type)
    {
        Hint hint;
        boolean show;
decide:
        {
            if (getActivity() != null && !ServiceLocator.getSharedPreferences(PrefFiles.HINTS).getBoolean(type.getDisableKey(), false))
            {
                hint = (Hint)hints.get(type);
                HintListener listener = (HintListener)listeners.get(type);
                if (listener == null || listener.canShow())
                {
                    if (hint == null)
                    {
                        show = true;
                        break decide;
                    }
                    if (hint.isPending() || hint.isShowing())
                        show = false;
                    else
                        show = true;
                    break decide;
                }
            }
            show = false;
            break decide;
        }
        if (show)
        {
            hint = (Hint)hints.get(type);
            if (hint == null)
            {
                hint = createHint(type);
                // A type that createHint does not handle yields null and leaves the map unchanged.
                if (hint != null)
                    hints.put(type, hint);
                else
                    return null;
            } else
            {
                hint.setPending(true);
            }
            LogCategory category = LogCategory.HINTS;
            Object logArgs[] = new Object[1];
            logArgs[0] = type.getLogId();
            // The tracker is told about both new and re-armed hints.
            if (hostOptional.isPresent())
                ((HintTracker)hostOptional.get()).onHintsChanged();
        } else
        {
            hint = null;
        }
        return hint;
    }

    public final void setHintListener(HintType type, HintListener listener)
    {
        listeners.put(type, listener);
    }

    /**
     * Must run on the UI thread. A blocker added twice must be removed twice before hints resume,
     * because List.remove drops one occurrence.
     */
    public final void setBlocker(Object blocker, boolean block)
    {
        ThreadUtils.checkOnUiThread();
        blockers.contains(blocker);
        if (block)
        {
            blockers.add(blocker);
            blocked = true;
        } else
        {
            blockers.remove(blocker);
            if (blockers.isEmpty())
                blocked = false;
        }
    }

    /**
     * Only BACK_BUTTON, MEDIA_LINKS_NEW, ADBLOCK_ACHIEVEMENT and AFCON_2019 map to a popup class.
     * DISCOVER_READ_MORE and the deprecated types give null, as does any type when the activity is
     * missing or finishing.
     */
    public final Hint createHint(HintType type)
    {
        HintPopup popup;
        BrowserActivity browserActivity;
        popup = null;
        browserActivity = getActivity();
        if (browserActivity != null)
            switch (type)
            {
            default:
                break;

            case BACK_BUTTON:
                popup = new BackButtonHint(browserActivity);
                break;

            case MEDIA_LINKS_NEW:
                popup = new TypedHint(browserActivity, type);
                break;

            case ADBLOCK_ACHIEVEMENT:
                popup = new TypedHint(browserActivity, type);
                break;

            case AFCON_2019:
                popup = new AfconHint(browserActivity);
                break;
            }
        return popup;
    }

}
