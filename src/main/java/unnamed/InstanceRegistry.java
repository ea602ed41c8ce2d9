/*
 * Caches one HttpQueue per class, keyed by the class's simple name, and creates it on first
 * request using double-checked locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public abstract class InstanceRegistry {
    private static Map instances = new ConcurrentHashMap();

    /**
     * The class must extend HttpQueue and have an accessible no-arg constructor. A failed
     * instantiation returns null and caches nothing, and two classes with the same simple name
     * share one entry.
     */
    public static HttpQueue getInstance(Class cls) {
        if (!instances.containsKey(cls.getSimpleName())) {
            synchronized (InstanceRegistry.class) {
                if (!instances.containsKey(cls.getSimpleName())) {
                    try {
                        HttpQueue inst = (HttpQueue) cls.newInstance();
                        instances.put(cls.getSimpleName(), inst);
                        return inst;
                    } catch (InstantiationException e) {
                        return null;
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return (HttpQueue) instances.get(cls.getSimpleName());
    }
}
