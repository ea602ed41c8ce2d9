/*
 * Connection kinds, each holding the string that the ad request sends as connectionType.
 */
package unnamed;

public enum NetworkType {
    WIFI("WIFI"),
    CELLULAR_2G("CELLULAR_2G"),
    CELLULAR_3G("CELLULAR_3G"),
    CELLULAR_4G("CELLULAR_4G"),
    UNKNOWN("UNKNOWN");

    String value;

    NetworkType(String value) {
        this.value = value;
    }
}
