/*
 * The tab types a TabSwitchRecord can record: speed dial, news and channel.
 */
package unnamed;

public enum TabType {
    SPEED_DIAL, NEWS, CHANNEL
}
