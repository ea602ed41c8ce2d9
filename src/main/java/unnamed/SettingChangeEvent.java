/*
 * An immutable event with three strings: the setting name, its new value as text, and the source.
 */
package unnamed;

public class SettingChangeEvent {
    public final String name;
    public final String value;
    public final String source;

    public SettingChangeEvent(String name, String value, String source) {
        this.name = name;
        this.value = value;
        this.source = source;
    }
}
