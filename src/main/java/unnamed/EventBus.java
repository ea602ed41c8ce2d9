/*
 * Delivers events to subscribers whose handlers are found either by walking their classes for
 * one-argument methods annotated Subscribe or OnEvent, or from the map an EventSubscriber returns.
 * Each register call builds a Registration that finds the handlers once and joins a shared list,
 * and every delivery walks that list. A handler gets an event when its parameter or key class
 * accepts it by isInstance, so a handler of a supertype, Object for example, sees every subtype.
 * Sticky events are kept by exact class and replayed to each new registration, and a per-thread
 * queue and flag keep nested posts in order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide event bus. Subscribers are plain objects whose one-argument methods carry
 * {@link Subscribe}, or {@link EventSubscriber}s that list their handlers themselves; each posted
 * event reaches every handler whose event type accepts it.
 * Events posted while another is being delivered on the same thread are queued behind it. A
 * subscriber registered with {@link ThreadMode#Main} gets its events on the main thread.
 */
public final class EventBus {
    /**
     * Copy-on-write, so a delivery iterates a snapshot: subscribers added or removed by a handler
     * mid-delivery do not disturb the loop already running.
     */
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the event's exact class, so a later sticky event of the same class replaces the
     * earlier one; every access locks on this map.
     */
    private static final Map<Class<?>, Object> stickyEvents = new HashMap<>();
    /**
     * Per-thread FIFO of events waiting behind the one this thread is delivering.
     */
    private static final ThreadLocal<ArrayDeque<Object>> queue = new ThreadLocal<ArrayDeque<Object>>() {
        @Override
        protected ArrayDeque<Object> initialValue() {
            return new ArrayDeque<>();
        }
    };
    /**
     * True while this thread is inside the drain loop of post; an unset value reads as null, which
     * counts as not dispatching.
     */
    private static final ThreadLocal<Boolean> dispatching = new ThreadLocal<>();
    private static Handler mainHandler;

    private EventBus() {
    }

    public static void register(Object subscriber) {
        register(subscriber, null);
    }

    public static void register(Object subscriber, ThreadMode mode) {
        // Lookup is by identity, so a second register of the same object is ignored and keeps its
        // first mode, while an equal but distinct object registers on its own.
        if (subscriber == null || find(subscriber) != null) {
            return;
        }
        Registration registration = new Registration(subscriber, mode);
        // Added before the sticky replay, so events a handler posts during that replay also reach
        // this subscriber.
        registrations.add(registration);
        List<Object> sticky;
        // Copied under the lock and delivered outside it, so no handler runs while the lock is
        // held.
        synchronized (stickyEvents) {
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (Object event : sticky) {
            registration.deliver(event);
        }
    }

    /** Registers a subscriber whose handlers run on the given thread; {@link #cancel} undoes it. */
    public static void post(Object subscriber, ThreadMode mode) {
        register(subscriber, mode);
    }

    public static void unregister(Object subscriber) {
        Registration registration = find(subscriber);
        if (registration != null) {
            // Cleared before removal, so deliveries already posted to the main thread, or still in
            // a running snapshot, do nothing when they run.
            registration.active = false;
            registrations.remove(registration);
        }
    }

    public static void cancel(Object subscriber) {
        unregister(subscriber);
    }

    public static void post(Object event) {
        if (event == null) {
            return;
        }
        ArrayDeque<Object> pending = queue.get();
        // Enqueued before the check, so a nested post only waits in the queue for the outer loop:
        // if a handler of A posts B, B is delivered after every handler of A has returned.
        pending.add(event);
        if (Boolean.TRUE.equals(dispatching.get())) {
            return;
        }
        dispatching.set(Boolean.TRUE);
        try {
            Object next;
            // Drains until empty, including events that handlers add while this loop runs.
            while ((next = pending.poll()) != null) {
                deliver(next);
            }
        } finally {
            // Reset in finally so a throwing handler does not leave the thread marked busy; events
            // still queued then go out on the next post from this thread.
            dispatching.set(Boolean.FALSE);
        }
    }

    /** Delivers at once, even from inside another event's handler. */
    public static void postImmediately(Object event) {
        // Bypasses the queue and the flag, so from inside a handler the event is delivered nested,
        // before the current event's remaining handlers.
        if (event != null) {
            deliver(event);
        }
    }

    /** Posts the event and keeps it, by class, for subscribers that register later. */
    public static void postSticky(Object event) {
        // event must not be null, since getClass is called on it.
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public static void dispatch(Object event) {
        post(event);
    }

    public static void broadcast(Object event) {
        post(event);
    }

    private static void deliver(Object event) {
        for (Registration registration : registrations) {
            registration.deliver(event);
        }
    }

    private static Registration find(Object subscriber) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                return registration;
            }
        }
        return null;
    }

    /**
     * Created on first use and then shared; synchronized so concurrent first calls make a single
     * Handler.
     */
    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class Registration {
        final Object subscriber;
        final ThreadMode mode;
        /**
         * Annotated handlers in discovery order, most derived class first.
         */
        final List<Method> methods = new ArrayList<>();
        /** The handlers an {@link EventSubscriber} lists itself, by event class. */
        final Map<Class<?>, Set<SubscriberMethod>> indexed;
        /**
         * Volatile because a main-thread delivery may read it after unregister has run on another
         * thread.
         */
        volatile boolean active = true;

        Registration(Object subscriber, ThreadMode mode) {
            this.subscriber = subscriber;
            this.mode = mode;
            // Indexed handlers are used together with the annotated ones, not instead of them.
            indexed = subscriber instanceof EventSubscriber
                    ? ((EventSubscriber) subscriber).getSubscriberMethods(subscriber) : null;
            List<String> seen = new ArrayList<>();
            // Stops before Object, so Object's own methods are never scanned.
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    // An overridden handler is taken once, from the most derived class.
                    String key = method.getName() + Arrays.toString(method.getParameterTypes());
                    // A handler needs exactly one parameter; bridge methods are skipped so a
                    // generic override is not picked up a second time.
                    if ((method.isAnnotationPresent(Subscribe.class) || method.isAnnotationPresent(OnEvent.class))
                            && method.getParameterTypes().length == 1
                            && !method.isBridge() && !seen.contains(key)) {
                        seen.add(key);
                        // Lets private and package-private handlers be invoked.
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
        }

        void deliver(final Object event) {
            // For the same event, every indexed handler runs before any annotated method.
            if (indexed != null) {
                for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : indexed.entrySet()) {
                    if (entry.getKey().isInstance(event)) {
                        for (final SubscriberMethod handler : entry.getValue()) {
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked when the delivery runs rather than when it is
                                    // scheduled, so an unregister in between suppresses it.
                                    if (active) {
                                        handler.handle(event);
                                    }
                                }
                            });
                        }
                    }
                }
            }
            for (final Method method : methods) {
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                run(new Runnable() {
                    @Override
                    public void run() {
                        invoke(method, event);
                    }
                });
            }
        }

        /** Runs a delivery here, or on the main thread for a subscriber that asked for it. */
        private void run(Runnable delivery) {
            // A null mode, or Main when already on the main thread, runs inline on the posting
            // thread; otherwise the delivery is posted and the caller returns before it runs.
            if (mode == ThreadMode.Main && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler().post(delivery);
            } else {
                delivery.run();
            }
        }

        void invoke(Method method, Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the handler's own exception so runtime exceptions and errors reach the
                // poster unchanged, while checked ones are wrapped in IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
