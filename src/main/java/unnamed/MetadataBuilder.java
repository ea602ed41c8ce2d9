/*
 * Wraps MediaMetadataCompat.Builder for string values only. put returns this for chaining, and a
 * second put of the same key replaces the first.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

/**
 * Builds the metadata of a queued media item from text values.
 */
public final class MetadataBuilder {
    private final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    public final MetadataBuilder put(String key, String value) {
        builder.putString(key, value);
        return this;
    }

    public final MediaMetadataCompat build() {
        return builder.build();
    }
}
