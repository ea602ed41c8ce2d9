/*
 * Builds one section of a text dump from a title, a collection and a Describer.
 */
package unnamed;

import java.util.Collection;

/**
 * Formats a titled section of a debug dump: one line per item, or the empty text when there are
 * none. Every line ends with a line break.
 */
public final class DumpFormatter {
    private DumpFormatter() {
    }

    public static <T> String formatSection(String title, Collection<? extends T> items, Describer<T> describer,
            String emptyText) {
        StringBuilder section = new StringBuilder();
        section.append(title).append(':').append('\n');
        // A null collection counts as empty. Example: title Tabs with items a and b gives Tabs:,
        // then a line for each item, indented by two spaces.
        if (items == null || items.isEmpty()) {
            section.append("  ").append(emptyText).append('\n');
        } else {
            for (T item : items) {
                section.append("  ").append(describer.describe(item)).append('\n');
            }
        }
        return section.toString();
    }
}
