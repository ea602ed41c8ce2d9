/*
 * Receiver handed the full list of widget entries once they are loaded.
 */
package unnamed;

import java.util.List;

/**
 * Receives the entries the widget shows.
 */
public interface ItemsCallback {
    void onItemsLoaded(List<WidgetEntry> items);
}
