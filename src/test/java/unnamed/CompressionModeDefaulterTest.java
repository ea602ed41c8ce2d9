package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.opera.android.AppRun;
import com.opera.android.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressionModeDefaulterTest {
    /**
     * A compression mode kept from an older release is set back to AUTO on the first start, once;
     * NO_COMPRESSION stays.
     */
    @Test
    public void theStartSetsAnOlderCompressionModeBackToAuto() throws Exception {
        // Stored before the start so the step finds a mode other than AUTO.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("compression_mode", CompressionMode.OBML.name()).commit();
        new AppRun().run(null);
        SettingsManager settings = AppServices.createLocationHelper();
        assertEquals(CompressionMode.AUTO, settings.getCompressionMode());
        // The step is marked as no longer needing init, which keeps the reset to one time.
        assertFalse(DeviceKeys.needsInit(ComponentType.COMPRESSION_MODE_AUTO));

        settings.setCompressionMode(CompressionMode.NO_COMPRESSION);
        ImportCallback<ImportSink> defaulter = ServiceLocator.getAdComponent(ComponentType.COMPRESSION_MODE_AUTO);
        // The step is run directly with a null second argument and still returns DONE.
        assertEquals(ImportResult.DONE, defaulter.run(RuntimeEnvironment.getApplication(), null));
        assertEquals(CompressionMode.NO_COMPRESSION, settings.getCompressionMode());
    }
}
