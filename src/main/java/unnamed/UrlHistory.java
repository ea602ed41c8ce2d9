/*
 * A mutable list of URL strings, kept in the order added and shared within the package.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The URLs visited in one session.
 */
public final class UrlHistory {
    final List<String> entries = new ArrayList<>();
}
