/*
 * Holds one cached ad: its creative type, a list of URLs, an absolute expiry time and the evicted
 * flag that AdCache2 sets.
 */
package unnamed;

import java.util.List;

public final class AdGroup {
    public CreativeType aspectRatio;
    private long expiresAt;
    public boolean evicted;
    public List urls;

    public AdGroup(CreativeType creativeType, List list, long j) {
        this.aspectRatio = creativeType;
        this.urls = list;
        this.expiresAt = j;
    }

    public final boolean isWidescreen() {
        return this.aspectRatio == CreativeType.VIDEO_16x9;
    }

    /**
     * The group counts as expired from the moment DeviceInfo.currentTime reaches expiresAt, the
     * deadline itself included.
     */
    public final boolean isExpired() {
        return DeviceInfo.currentTime() >= this.expiresAt;
    }
}
