/*
 * A process-wide singleton holding the engine list, the default engine and the listeners. init and
 * reload refill the list from a file in the app's files folder, setDefault changes the default and
 * notifies listeners, and the lookups scan the list in order. Until the first successful reload
 * the list holds just the built-in engine, which the constructor seeds. Only getInstance is
 * synchronized; the list and the listeners are plain ArrayLists.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The search engines the browser knows, read from the engine list the server sent, and the one
 * in use; listeners hear when the default engine changes. Until a list is stored, the built-in
 * engine is the one: the yandex.ru engine that the platform is given once the default engines
 * load ({@link PlatformEventHandler}), with the query in the text= parameter its matcher reads.
 */
public final class SearchEngineManager {
    private static final String FILE_NAME = "search_engines";
    private static SearchEngineManager instance;
    /**
     * Kept as one shared object so that reload can compare the default against it by identity.
     */
    private static final SearchEngine BUILT_IN = new SearchEngine("yandex", "Yandex",
            "https://yandex.ru/search/?text=%s", null, null);

    private final List<SearchEngine> all = new ArrayList<>();
    private final List<SearchButtonListener> listeners = new ArrayList<>();
    /** The engines; the manager keeps them itself. */
    public final SearchEngineManager engines = this;
    public SearchEngine defaultEngine;
    public SearchEngineState currentEngine;
    public IconProvider iconProvider;
    /** The search category chosen in the new search bar. */
    public String selectedCategory = "_web_";
    /**
     * Zero until setDefault first changes the default; it is held only in memory.
     */
    private long lastChangeTime;

    private SearchEngineManager() {
        all.add(BUILT_IN);
        defaultEngine = BUILT_IN;
    }

    /**
     * Creates the one instance lazily; the method is synchronized so that two threads cannot each
     * create one. The constructor does not read the file; init does.
     */
    public static synchronized SearchEngineManager getInstance() {
        if (instance == null) {
            instance = new SearchEngineManager();
        }
        return instance;
    }

    public static void init() {
        getInstance().reload();
    }

    /** Reads the stored engine list again; the first engine is the default unless one was set. */
    public final void reload() {
        File file = new File(ServiceLocator.getAppContext().getFilesDir(), FILE_NAME);
        // A missing file keeps the current list, which on a first run is the built-in engine
        // alone.
        if (!file.exists()) {
            return;
        }
        SearchEngineList list = new SearchEngineList();
        try (InputStream in = new FileInputStream(file)) {
            list.read(in);
        } catch (IOException e) {
            // A read failure returns before clear, so the old list and the old default stay as
            // they were.
            return;
        }
        // The old list is dropped only at this point. Every stored entry becomes a new
        // SearchEngine object, so flags set on the old objects (hidden, custom, enabled, ads) are
        // not carried over.
        all.clear();
        for (SearchEngine2 entry : list.entries) {
            all.add(new SearchEngine(entry.id, entry.name, entry.searchUrl, entry.suggestUrl, entry.iconUrl));
        }
        // A chosen default belongs to the old list, so it is swapped for the new object with the
        // same id, which keeps the identity checks below and in setDefault working. A built-in
        // default skips this step, so it always gives way to the first stored engine below.
        if (defaultEngine != null && defaultEngine != BUILT_IN) {
            for (SearchEngine engine : all) {
                if (engine.id != null && engine.id.equals(defaultEngine.id)) {
                    defaultEngine = engine;
                    break;
                }
            }
        }
        // Reached when no id matched or when the default was the built-in engine. Example: stored
        // [a, b] with a built-in default makes a the default, and an empty stored list leaves the
        // default null. Listeners are not told of this change.
        if (defaultEngine == null || !all.contains(defaultEngine)) {
            defaultEngine = all.isEmpty() ? null : all.get(0);
        }
    }

    public final List<SearchEngine> getAllEngines() {
        // Returns a copy, so callers cannot change the manager's list through it; the engine
        // objects themselves are shared.
        return new ArrayList<>(all);
    }

    /** The engines offered in the new search bar: those that are shown. */
    public final List<SearchEngine> getSuggestedEngines() {
        List<SearchEngine> shown = new ArrayList<>();
        for (SearchEngine engine : all) {
            if (!engine.isHidden()) {
                shown.add(engine);
            }
        }
        return shown;
    }

    public final SearchEngine findByHost(String host) {
        for (SearchEngine engine : all) {
            String engineHost = engine.getHost();
            if (engineHost != null && (engineHost.equals(host) || engineHost.endsWith("." + host))) {
                return engine;
            }
        }
        return null;
    }

    public final void setDefault(SearchEngine engine) {
        // A null engine or the current default object does nothing: no timestamp and no notice. A
        // different object with the same id still counts as a change.
        if (engine != null && engine != defaultEngine) {
            defaultEngine = engine;
            lastChangeTime = System.currentTimeMillis();
            // Loops over a copy, so a listener can add or remove listeners during its callback
            // without a ConcurrentModificationException.
            for (SearchButtonListener listener : new ArrayList<>(listeners)) {
                listener.onChanged();
            }
        }
    }

    /** Whether the engine of that name may become the default: known and not the default yet. */
    public final boolean canBeDefault(String name) {
        SearchEngine engine = findByName(name);
        // Besides being found and not already the default, the engine must also be enabled.
        return engine != null && engine != defaultEngine && engine.isEnabled();
    }

    public final void setDefault(String name) {
        // An unknown name finds null, which setDefault ignores. This path does not check
        // isEnabled, unlike canBeDefault.
        setDefault(findByName(name));
    }

    private SearchEngine findByName(String name) {
        for (SearchEngine engine : all) {
            // && binds tighter than ||, so this reads as "the name matches" or "the id matches".
            // The first engine that matches either way wins, so a name equal to an earlier
            // engine's id picks that earlier engine.
            if (engine.name != null && engine.name.equals(name) || engine.id != null && engine.id.equals(name)) {
                return engine;
            }
        }
        return null;
    }

    public final long getLastChangeTime() {
        return lastChangeTime;
    }

    public final void addListener(SearchButtonListener listener) {
        // Duplicates are kept, so a listener added twice is called twice and needs two removes.
        listeners.add(listener);
    }

    public final void removeListener(SearchButtonListener listener) {
        listeners.remove(listener);
    }
}
