/*
 * A fragment base whose view comes from a Presenter built from a layout id, with a Controller
 * taken from that presenter for navigation, messages and visibility. onCreateView and
 * onDestroyView post FragmentShown and FragmentHidden events carrying the fragment's class. A
 * click on the close button goes through BaseFragment's dismissal path.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import com.opera.android.R;

public abstract class BaseViewFragment extends BaseFragment implements View.OnClickListener {
    protected View contentView;
    protected ViewGroup contentContainer;

    protected final Controller controller;
    protected final Presenter presenter;
    protected final AnimationHelper animationHelper = new AnimationHelper();

    /**
     * Posts an operation that adds the given fragment with transition 4099 (a fade).
     */
    protected static void postEvent(BaseFragment fragment) {
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(fragment);
        builder.operationType = FragmentOperationType.ADD;
        builder.animation = 4099;
        EventBus.post(builder.build());
    }

    /**
     * The constructors chain to the private one: with no arguments the style is 0 and the layout
     * is base_view_fragment. The byte argument only keeps the private signature distinct.
     */
    protected BaseViewFragment() {
        this(0);
    }

    protected BaseViewFragment(int styleId) {
        this(R.layout.base_view_fragment, styleId);
    }

    protected BaseViewFragment(int layoutId, int styleId) {
        this(layoutId, styleId, (byte) 0);
    }

    private BaseViewFragment(int layoutId, int styleId, byte unused) {
        // The controller is read only after setup has received the style and this fragment, so it
        // holds whatever the presenter has at that point. Being final, it is never refreshed
        // later.
        this.presenter = Presenter.create(layoutId);
        this.presenter.setup(styleId, this);
        this.controller = this.presenter.controller;
    }

    protected final void navigate(int direction) {
        controller.navigate(direction);
    }

    protected final void showMessage(String message) {
        controller.showMessage(message);
    }

    protected final void setVisibility2(int visibility) {
        controller.getView().setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Clicks count only while the view exists and only on the close button. They reach
        // onDismissRequested with false, whereas tryDismiss passes true.
        if (contentView != null && view.getId() == R.id.close_button) {
            onDismissRequested(false);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // AnimationHelper receives the superclass's default animation together with the current
        // content view and the transition arguments.
        return animationHelper.createAnimation(getActivity(), contentView, super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = this.presenter.createView(inflater, container);
        this.contentContainer = (ViewGroup) this.contentView.findViewById(R.id.content_container);
        EventBus.post(new FragmentShown(this.getClass()));
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        EventBus.post(new FragmentHidden(this.getClass()));

        // Teardown order: the presenter's listener is detached, its controller is destroyed if
        // present, and the view reference is dropped before BaseFragment's own teardown.
        this.presenter.listener = null;
        if (this.presenter.controller != null) {
            this.presenter.controller.destroy();
        }
        this.contentView = null;
        super.onDestroyView();
    }
}
