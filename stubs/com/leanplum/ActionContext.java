// Stand-in for the Leanplum SDK's ActionContext: the argument values of one message to show.
package com.leanplum;

import java.util.Map;

public final class ActionContext {
    private final Map<String, Object> values;

    ActionContext(Map<String, Object> values) {
        this.values = values;
    }

    public String stringNamed(String name) {
        Object value = values.get(name);
        return value != null ? value.toString() : null;
    }
}
