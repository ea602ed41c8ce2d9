/*
 * Combines RecordBase's numbered fields with a map keyed by value class, and merges both when
 * another profile block is merged in.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile part of the statistics record: numbered settings, plus one value of each of the
 * profile's own kinds (launch mode, device tier, status and the like) kept by its kind.
 */
public final class ProfileBlock extends RecordBase {
    private final Map<Class<?>, Object> typed = new HashMap<>();

    public ProfileBlock() {
        super(-1);
    }

    public final void set(int index, Object value) {
        setField(index, 1, value);
    }

    /** Stores the value as the profile's one value of its kind. */
    public final void set(Object value) {
        if (value != null) {
            // Keyed by the exact runtime class, so a new value replaces the previous one of that
            // class; null is ignored, so setStatus(null) keeps the old status.
            typed.put(value.getClass(), value);
        }
    }

    public final ProfileStatus getStatus() {
        return (ProfileStatus) typed.get(ProfileStatus.class);
    }

    public final void setStatus(ProfileStatus status) {
        set(status);
    }

    public final boolean isEmpty() {
        return typed.isEmpty() && !hasFields();
    }

    @Override
    public final RecordBase mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        if (other instanceof ProfileBlock) {
            // The other block's values win for any class both hold.
            typed.putAll(((ProfileBlock) other).typed);
        }
        return this;
    }
}
