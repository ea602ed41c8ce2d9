/*
 * Holds one history entry: its addresses, title, zoom, saved scroll and flag bits, plus a holder
 * that owns a native page handle. update replaces the changeable fields and swaps the handle.
 * Persistence is read from bit 2 of the flags.
 */
package unnamed;

public final class HistoryEntry implements ContentItem {
    public String formUrl;
    public String url;
    public String title;
    public long savedTime;
    public int entryId;
    public int zoom;
    public int savedScroll;
    public int flags;
    public byte[] previewKey;
    public final NativeHandleHolder nativeHandle;
    public boolean secure;

    HistoryEntry(long nativeHandle, int id, String title, String formUrl, String url, int zoom,
                 int flags, byte[] previewKey) {
        this.nativeHandle = new NativeHandleHolder(nativeHandle);
        this.entryId = id;
        this.title = title;
        this.formUrl = formUrl;
        this.url = url;
        this.zoom = zoom;
        this.flags = flags;
        // Any key whose length is not 12, including null, is stored as null, so getData returns
        // either null or a 12-byte array.
        this.previewKey = previewKey != null && previewKey.length == 12 ? previewKey : null;
    }

    public final void update(long nativeHandle, String title, String formUrl, String url, int zoom,
                             int flags) {
        // setHandle first releases the old native handle when the new one differs, so an entry
        // never keeps a stale handle alive.
        this.nativeHandle.setHandle(nativeHandle);
        this.title = title;
        this.formUrl = formUrl;
        this.url = url;
        this.zoom = zoom;
        this.flags = flags;
    }

    @Override
    public final int getId() {
        return this.entryId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final byte[] getData() {
        return this.previewKey;
    }

    @Override
    public final boolean isPersistent() {
        // Bit 2 set means not persistent: flags 3 gives 3 & 2 = 2, so false, while flags 1 gives
        // 0, so true.
        return (this.flags & 2) == 0;
    }
}
