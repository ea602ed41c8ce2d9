/*
 * Ad capabilities, each with a key and a fixed list of option strings; for example DISPLAY has the
 * key display with the options mrect and mraid2. Each option list is wrapped as unmodifiable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum AdFeature {
    CACHE("cache", Collections.unmodifiableList(Arrays.asList(new String[]{"v1"}))),
    VIDEO("video", Collections.unmodifiableList(Arrays.asList(new String[]{"novast"}))),
    DISPLAY("display", Collections.unmodifiableList(Arrays.asList(new String[]{"mrect", "mraid2"})));
    
    public String key;
    public List<String> options;

    private AdFeature(String str, List list) {
        this.key = str;
        this.options = list;
    }
}
