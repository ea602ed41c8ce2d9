package unnamed;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash modes a camera offers, in a fixed order, and the one in use.
 */
public final class CameraModes {
    /** Flash modes; overlay icons are indexed by ordinal. */
    public enum Mode {
        AUTO(Camera.Parameters.FLASH_MODE_AUTO),
        ON(Camera.Parameters.FLASH_MODE_ON),
        OFF(Camera.Parameters.FLASH_MODE_OFF);

        final String flashMode;

        Mode(String flashMode) {
            this.flashMode = flashMode;
        }
    }

    private final Camera camera;
    public final List<Mode> available = new ArrayList<>();
    public Mode current = Mode.OFF;

    CameraModes(Camera camera) {
        this.camera = camera;
        Camera.Parameters parameters = camera.getParameters();
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null) {
            for (Mode mode : Mode.values()) {
                if (supported.contains(mode.flashMode)) {
                    available.add(mode);
                }
            }
        }
        String flashMode = parameters.getFlashMode();
        for (Mode mode : available) {
            if (mode.flashMode.equals(flashMode)) {
                current = mode;
            }
        }
    }

    /**
     * A choice exists only with two modes or more.
     */
    public boolean isSupported() {
        return available.size() > 1;
    }

    public void select(Mode mode) {
        current = mode;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode.flashMode);
        camera.setParameters(parameters);
    }
}
