/*
 * Message classes supply dynamicMethod, which takes an operation number from MethodSwitchMap.
 * newBuilder and getParser call it and cast the result. Default instances live in one static map
 * keyed by class; generated messages put them there with registerDefaultInstance before
 * getDefaultInstance can find them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protocol messages: each answers its operations (new instance, builder,
 * message info, default instance, parser) through dynamicMethod.
 */
public abstract class MessageLiteBase<M, B> {
    /**
     * A concurrent map, so registration and lookup can happen on any thread. A later registration
     * for the same class replaces the earlier one.
     */
    private static final Map<Class<?>, MessageLiteBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object dynamicMethod(int method, Object arg);

    public static <T extends MessageLiteBase<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    @SuppressWarnings("unchecked")
    public static <T extends MessageLiteBase<?, ?>> T getDefaultInstance(Class<T> type) {
        // Returns null when the class was never registered.
        return (T) defaultInstances.get(type);
    }

    /** The field layout of a message: its info string and the objects it refers to. */
    protected static Object newMessageInfo(MessageLiteBase<?, ?> defaultInstance, String info, Object[] objects) {
        // A three-element array holding the default instance, the info string and the objects, in
        // that order.
        return new Object[] {defaultInstance, info, objects};
    }

    @SuppressWarnings("unchecked")
    public final B newBuilder() {
        return (B) dynamicMethod(MethodSwitchMap.NEW_BUILDER, null);
    }

    @SuppressWarnings("unchecked")
    public final MessageParser<M> getParser() {
        return (MessageParser<M>) dynamicMethod(MethodSwitchMap.GET_PARSER, null);
    }
}
