package unnamed;

public enum OpenReason {
    LINK, NEW_TAB, RESTORE, EXTERNAL, SPEED_DIAL, BOOKMARK, HISTORY
}
