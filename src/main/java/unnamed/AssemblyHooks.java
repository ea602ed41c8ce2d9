/*
 * Identity hooks: onStream and onSingle return their argument unchanged, so wrapping a result in
 * them has no effect.
 */
package unnamed;

/**
 * The point where each stream and single result passes once it is assembled; it hands them on
 * as they are.
 */
final class AssemblyHooks {
    private AssemblyHooks() {
    }

    static EventStream onStream(EventStream stream) {
        return stream;
    }

    static SingleResult onSingle(SingleResult single) {
        return single;
    }
}
