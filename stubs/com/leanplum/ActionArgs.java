// Stand-in for the Leanplum SDK's ActionArgs: a message template's arguments with their default values.
package com.leanplum;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionArgs {
    final Map<String, Object> defaults = new LinkedHashMap<>();

    public ActionArgs with(String name, Object defaultValue) {
        defaults.put(name, defaultValue);
        return this;
    }
}
