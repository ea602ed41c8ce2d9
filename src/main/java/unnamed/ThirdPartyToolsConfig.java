/*
 * Dynamic content manager for third-party tools settings, read from a versioned binary format into
 * ThirdPartyToolsData. Only version 4 is understood, and readFromStream and fromBytes both go
 * through parseData. After data is loaded or saved, its minIntervalHours is written into the
 * Leanplum launch settings' preferences under min_interval_hours; default data is not applied.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @see ThirdPartyToolsData
 */
public final class ThirdPartyToolsConfig extends DynamicContentManager {
    private static final DynamicContentType CONFIG_TYPE = DynamicContentType.THIRD_PARTY_TOOLS_CONFIG;
    private static ThirdPartyToolsData parseData(InputStream inputStream, int version) throws IOException {
        // Any version other than 4 throws IOException.
        switch (version) {
            case 0x4: {
                final DataInputStream dataInputStream = new DataInputStream(inputStream);
                boolean enabled = false;
                byte feature = 0;
                byte pixelPercentThreshold = 0;
                boolean test = false;
                // Stays -1 when no L field is present.
                int minIntervalHours = -1;

                // Layout: a signed count byte, then for each field a tag byte, a signed 16-bit
                // length and that many data bytes. A count of 0 or less reads no fields.
                for (int fieldsCount = dataInputStream.readByte(); fieldsCount > 0; fieldsCount--) {
                    final byte field = dataInputStream.readByte();
                    int dataLength = dataInputStream.readShort();
                    // Unknown tags read nothing here, so their whole length is skipped below.
                    switch (field) {
                        case 'F':
                            feature = dataInputStream.readByte();
                            dataLength--;
                            // An F field also marks the data enabled.
                            enabled = true;
                            break;
                        case 'G':
                            pixelPercentThreshold = dataInputStream.readByte();
                            dataLength--;
                            break;
                        case 'L':
                            // Read unsigned, so a present value lies between 0 and 65535 and -1
                            // can only mean absent.
                            minIntervalHours = dataInputStream.readUnsignedShort();
                            dataLength -= 2;
                            break;
                        case 'f':
                            // An f field reads no data bytes, so any length it declares is
                            // skipped.
                            test = true;
                            break;
                    }
                    // Example: an F field with length 3 reads one byte and skips the other 2. If
                    // the length is shorter than what was read, dataLength ends at 0 or below and
                    // nothing is skipped.
                    if (dataLength > 0) {
                        // Skip the rest of the field's data
                        dataInputStream.skipBytes(dataLength);
                    }
                }

                // The arguments map in order to enabled, mode, version, flagged and
                // minIntervalHours; isDefault is false for parsed data.
                return new ThirdPartyToolsData(enabled, feature, pixelPercentThreshold, test, minIntervalHours, false, (byte) 0);
            }
            default: {
                throw new IOException("Unhandled data version");

        }
    }
    }
    private static void applyConfig(ThirdPartyToolsData data) {
        // Default data leaves the stored interval untouched.
        if (!data.isDefault) {
            LeanplumLaunchSettings launchSettings = AppServices.getLeanplumConfig().launchSettings;
            int minIntervalHours = data.minIntervalHours;
            SharedPreferences preferences = launchSettings.prefsHolder.getPreferences();
            // Writes only when the stored value differs, so unchanged data causes no preference
            // write; a missing value reads as 0.
            if (preferences.getInt("min_interval_hours", 0) != minIntervalHours) {
                preferences.edit().putInt("min_interval_hours", minIntervalHours).apply();
            }
        }
    }
    public ThirdPartyToolsConfig() {
        super(CONFIG_TYPE, BookmarkFile.STATE, "thirdpartytools", 4);
    }

    public static ThirdPartyToolsConfig getInstance() {
        return (ThirdPartyToolsConfig) CONFIG_TYPE.getManager();
    }
    @Override
    protected final Object readFromStream(InputStream inputStream, int version, int xOrigin) throws IOException {
        return parseData(inputStream, version);
    }
    @Override
    protected final Object fromBytes(byte[] bytes) throws IOException {
        // Raw bytes are parsed as version 4.
        return parseData(new ByteArrayInputStream(bytes), 4);
    }
    @Override
    protected final void onLoaded(Object data) {
        applyConfig((ThirdPartyToolsData) data);
        MemoryTrimmer.report(262144);
    }

    @Override
    protected final Object createDefault() {
        // isDefault is true, so applyConfig ignores this data; its minIntervalHours is 0, unlike
        // the -1 a parse without an L field gives.
        return new ThirdPartyToolsData(false, 0, 0, false, 0, true, (byte) 0);
    }
    @Override
    protected final void onSaved(Object data) {
        ThirdPartyToolsData saveData = (ThirdPartyToolsData) data;
        // The superclass handles the save first, and only then is the interval applied.
        super.onSaved(saveData);
        applyConfig(saveData);
    }
}
