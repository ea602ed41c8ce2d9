/*
 * Base for the settings pages. It inflates a shared frame layout plus the page's own layout, and
 * binds status buttons and switches to SettingsManager values keyed by each view's tag. A
 * SettingChangeListener is registered between onViewCreated and onDestroyView when the page has
 * keys or a tracker. Subclasses supply keys through getSettingKeys and react in onSettingChanged.
 * Tracked fragments are counted from onCreate to onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.opera.android.R;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.SwitchButton;

import java.util.Collections;
import java.util.Set;

public abstract class SettingsBaseFragment extends BaseViewFragment {
    /**
     * Null when built through the two-argument constructor; then no restart tracking happens.
     */
    final ObmlSettingsTracker tracker;
    private final int contentLayoutResId;
    private final int layoutResId;
    private final AnimationHelper animationHelper2 = new AnimationHelper().init();
    private final SettingChangeListener eventHandler = new SettingChangeListener(this, (byte) 0);

    protected SettingsBaseFragment(int layoutId, int mTitleResId) {
        this(layoutId, mTitleResId, (byte) 0);
    }

    private SettingsBaseFragment(int layoutId, int mTitleResId, byte settingsDefaulterOrListener) {
        this(layoutId, mTitleResId, null, (byte) 0);
    }

    protected SettingsBaseFragment(int layoutId, int mTitleResId, ObmlSettingsTracker tracker) {
        this(layoutId, mTitleResId, tracker, (byte) 0);
    }

    /**
     * layoutResId is always the shared frame layout. The layoutId argument becomes the inner page
     * layout, and 0 means none is inflated.
     */
    private SettingsBaseFragment(int layoutId, int mTitleResId, ObmlSettingsTracker tracker, byte settingsDefaulterOrListener) {
        super(mTitleResId);
        this.tracker = tracker;
        this.layoutResId = R.layout.settings_base_fragment;
        this.contentLayoutResId = layoutId;
    }

    /**
     * Shows the option label at index for the button's tag key; an index outside the label array
     * throws.
     */
    static void applyStatusOption(StatusButton button, int index) {
        String key = button.getTag().toString();
        button.setTitle(AppServices.createLocationHelper().getOptionLabels(button.getContext(), key)[index]);
    }

    protected static SettingRequest newSettingRequest(String settingDescription, String settingKey) {
        return SettingRequest.create(settingDescription, settingKey);
    }

    /**
     * Decides whether the listener is registered, and is checked again on unregister so both calls
     * normally take the same branch.
     */
    private final boolean hasSettingKeys() {
        return this.getSettingKeys().size() > 0 || this.tracker != null;
    }

    protected static SettingLink newSettingLink(String settingDescription, String settingKey) {
        return SettingLink.create(settingDescription, settingKey);
    }

    /**
     * Empty by default; a set holding only "*" makes SettingChangeListener forward every key.
     */
    public Set<String> getSettingKeys() {
        return Collections.emptySet();
    }

    protected final void bindStatusButtonById(View fragmentView, int buttonId) {
        bindStatusButton((StatusButton) fragmentView.findViewById(buttonId));
    }

    /**
     * The stored int under the tag key picks the shown label. A tap opens a link or a request
     * depending on the button mode, anchored to the settings container.
     */
    protected final void bindStatusButton(StatusButton button) {
        String key = button.getTag().toString();
        applyStatusOption(button, AppServices.createLocationHelper().getInt(key));
        button.setOnClickListener(new ClickThrottle() {
            @Override
            public final void onThrottledClick(View view) {
                // Taps are dropped while the fragment is detached, not added or being removed,
                // because the request needs the fragment's context and view.
                if (!SettingsBaseFragment.this.isDetached() && SettingsBaseFragment.this.isAdded() && !SettingsBaseFragment.this.isRemoving()) {
                    StatusButton statusButton = (StatusButton) view;
                    SettingRequest request;

                    if (statusButton.mode == StatusButtonMode.LINK) {
                        request = SettingsBaseFragment.newSettingLink(statusButton.getTitle(), key);
                    } else {
                        request = SettingsBaseFragment.newSettingRequest(statusButton.getTitle(), key);
                    }

                    request.anchorView = SettingsBaseFragment.this.getSettingsContainer();
                    request.show(SettingsBaseFragment.this.getContext());
                }
            }
        });
    }

    /**
     * Shows the boolean stored under the tag key and writes each toggle back; the key is read
     * again from the tag when the change happens.
     */
    protected final void bindSwitchButton(SwitchButton button) {
        String key = button.getTag().toString();
        button.setChecked(AppServices.createLocationHelper().getBoolean(key));
        button.listener = new OnSwitchChangedListener() {
            @Override
            public final void onSwitchChanged(SwitchButton stateSwitch) {
                String buttonKey = stateSwitch.getTag().toString();
                AppServices.createLocationHelper().setBoolean(buttonKey, stateSwitch.isChecked());
            }
        };
    }

    protected final void bindSwitchButtonById(View fragmentView, int switchId) {
        bindSwitchButton((SwitchButton) fragmentView.findViewById(switchId));
    }

    public void onSettingChanged(String settingKey) {
    }

    /**
     * Needs the fragment's view; getView() returns null before onCreateView and after
     * onDestroyView.
     */
    protected final View getSettingsContainer() {
        return this.getView().findViewById(R.id.settings_container);
    }

    @Override
    public void onCreate(Bundle savedStateBundle) {
        super.onCreate(savedStateBundle);
        // Only tracked fragments are counted, matching the guarded decrement in onDestroy.
        if (this.tracker != null) {
            ObmlSettingsTracker.activeCount++;
        }

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return this.animationHelper2.createAnimation(this.getActivity(), this.getView(), super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup contentContainer = (ViewGroup) inflater.inflate(this.layoutResId, this.contentContainer).findViewById(R.id.settings_content_container);
        if (this.contentLayoutResId != 0) {
            inflater.inflate(this.contentLayoutResId, contentContainer);
        }

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.tracker != null) {
            ObmlSettingsTracker childTracker = this.tracker;
            FragmentActivity parentActivity = this.getActivity();
            // Decrement first, so the check sees only the tracked pages still alive. Example: two
            // tracked pages are open and the inner one closes with changed set, leaving count 1
            // and no toast. When the outer one closes, count is 0 and a toast shows if its
            // tracker's changed is true.
            ObmlSettingsTracker.activeCount--;
            if (childTracker.changed && ObmlSettingsTracker.activeCount == 0) {
                Toast.makeText(parentActivity, R.string.settings_restart_needed, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.hasSettingKeys()) {
            EventBus.unregister(this.eventHandler);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.hasSettingKeys()) {
            EventBus.register(this.eventHandler);
        }

    }
}
