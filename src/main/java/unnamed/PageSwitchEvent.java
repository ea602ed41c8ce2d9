/*
 * Keys a page switch by the URL the task's tab has when the event is built.
 */
package unnamed;

/**
 * Takes the address of the tab that switched pages.
 */
class PageSwitchEvent {
    public final TrackedKey pageKey;

    PageSwitchEvent(PageSwitchTask task) {
        pageKey = new TrackedKey(task.tab.getUrl());
    }
}
