/*
 * Shows the ad-blocking settings page with two switches: adBlockSwitch for ad blocking, and
 * compressionSwitch, which actually holds the acceptable-ads value. updateSwitchStates reads both
 * values from the SettingsManager and enables each switch according to the compression mode. A tap
 * goes to AdBlockingSwitchListener, which writes the setting. The resulting preference event
 * reaches AdBlockingEventHandler, which calls updateSwitchStates again. That handler is registered
 * in onViewCreated and unregistered in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.R;
import com.opera.android.settings.SwitchButton;

public final class AdBlockingSettingsFragment extends SettingsBaseFragment
        implements View.OnClickListener {
    private final AdBlockingSwitchListener switchListener = new AdBlockingSwitchListener(this, (byte) 0);
    private final AdBlockingEventHandler eventHandler2 = new AdBlockingEventHandler(this, (byte) 0);
    private SwitchButton adBlockSwitch;
    private SwitchButton compressionSwitch;
    private LinearLayout switchContainer;

    public AdBlockingSettingsFragment() {
        super(R.layout.settings_ad_blocking, R.string.settings_ad_blocking_title);
    }

    final void updateSwitchStates() {
        boolean switchState = false;
        boolean showSwitches;

        // The one experiment flag tested here, passed as Integer.MIN_VALUE, decides whether the
        // switch container and the acceptable-ads switch are shown at all; the ad-blocking switch
        // is not hidden by it.
        if (((ExperimentConfig) ExperimentManager.getInstance().getConfig()).hasFlag(Integer.MIN_VALUE)) {
            showSwitches = true;
        } else {
            showSwitches = false;
        }

        // setCheckedQuietly updates the state without firing switchListener, so a refresh never
        // toggles a setting.
        this.adBlockSwitch.setCheckedQuietly(AppServices.createLocationHelper().isAdBlockingEnabled());
        this.adBlockSwitch.setEnabled(canToggleCompression());
        this.compressionSwitch.setCheckedQuietly(AppServices.createLocationHelper().isAcceptableAdsEnabled());
        SwitchButton switchButton = this.compressionSwitch;

        // Acceptable ads is editable only when compression is on and ad blocking is enabled; in
        // every other case it stays visible but disabled.
        if (canToggleCompression() && AppServices.createLocationHelper().isAdBlockingEnabled()) {
            switchState = true;
        }

        switchButton.setEnabled(switchState);
        this.switchContainer.setVisibility(showSwitches ? View.VISIBLE : View.GONE);
        this.compressionSwitch.setVisibility(showSwitches ? View.VISIBLE : View.GONE);
    }

    /**
     * Static so AdBlockingSwitchListener can call it without a fragment reference; true when
     * CompressionSupport counts the stored compression mode as on.
     */
    final static boolean canToggleCompression() {
        return CompressionSupport.isCompressionOn(AppServices.createLocationHelper().getCompressionMode());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this.eventHandler2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.register(this.eventHandler2);
        // updateSwitchStates dereferences all three view fields, so it must not run before these
        // lookups complete.
        this.adBlockSwitch = (SwitchButton)this.contentContainer.findViewById(R.id.switch_ad_blocking);
        this.adBlockSwitch.listener = switchListener;
        this.compressionSwitch = (SwitchButton)this.contentContainer.findViewById(R.id.switch_compression);
        this.compressionSwitch.listener = switchListener;
        this.switchContainer = (LinearLayout)this.contentContainer.findViewById(R.id.switch_container);
        this.updateSwitchStates();
    }
}
