/*
 * Callback receiving a setting key along with its new SettingValue.
 */
package unnamed;

interface ValueChangeListener {
    public void onValueChanged(String key, SettingValue value);
}
