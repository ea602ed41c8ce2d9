/*
 * Mutable holder for an ordered list of name/value pairs, where repeated names are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class EntryList {
    public final List<NameValuePair> entries = new ArrayList<>();
}
