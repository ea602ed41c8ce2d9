// Stand-in for Chromium base's CommandLine: the Java side's list of switches, with no native command line behind it.
package org.chromium.base;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CommandLine {
    private static CommandLine instance;

    private final Set<String> switches = new LinkedHashSet<>();

    private CommandLine() {
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /** Starts an empty command line. */
    public static void d() {
        instance = new CommandLine();
    }

    public static CommandLine getInstance() {
        return instance;
    }

    public void appendSwitch(String name) {
        switches.add(name);
    }

    public boolean hasSwitch(String name) {
        return switches.contains(name);
    }

    /** The switches as "--name" arguments, to hand to the native side. */
    public static String[] f() {
        String[] args = new String[instance.switches.size()];
        int i = 0;
        for (String name : instance.switches) {
            args[i++] = "--" + name;
        }
        return args;
    }

    /** Hands the command line over to the native side; there is none here, so the Java list stays. */
    public static void e() {
    }
}
