/*
 * Record with four slots: an ActionType in 0, a boolean in 1, a label string in 2 and a ResultCode
 * in 3. All are declared with false as the third argument and no default. Setters write single
 * slots, and mergeFrom folds another SettingsMessage2 into this one.
 */
package unnamed;

public final class SettingsMessage2 extends RecordBase {
    private static int descriptorHash = 1360073411;

    public SettingsMessage2() {
        super(-1);
        declareField(0, 0, false, null);
        declareField(1, 0, false, null);
        declareField(2, 0, false, null);
        declareField(3, 0, false, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setAction(ActionType actionType) {
        setField(0, actionType == null ? 0 : 1, actionType);
    }

    public final void setResult(ResultCode result) {
        setField(3, result == null ? 0 : 1, result);
    }

    public final void setEnabled(boolean enabled) {
        // Unlike the object setters, this one always passes 1, since a primitive boolean cannot be
        // null.
        setField(1, 1, enabled);
    }

    public final void setLabel(String label) {
        setField(2, label == null ? 0 : 1, label);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        SettingsMessage2 settingsMessage2 = (SettingsMessage2) other;
        // Each merge offers the other record's value first; where the result is null the slot is
        // not rewritten.
        ActionType action = mergeValue(settingsMessage2.getField(0), getField(0));
        if (action != null) {
            setField(0, action == null ? 0 : 1, action);
        }
        Boolean enabled = mergeValue(settingsMessage2.getField(1), getField(1));
        if (enabled != null) {
            setField(1, 1, enabled);
        }
        String label = mergeValue(settingsMessage2.getField(2), getField(2));
        if (label != null) {
            setField(2, label == null ? 0 : 1, label);
        }
        ResultCode result = mergeValue(settingsMessage2.getField(3), getField(3));
        if (result != null) {
            setField(3, result != null ? 1 : 0, result);
        }
        return this;
    }
}
