/*
 * Coordinates the UI an activity shows, one item at a time: standalone dialogs, sheets, popups,
 * fragment tasks and per-tab requests. Every queue, presenter and callback leads into
 * processQueue. It picks the next item by priority and then updates the visible flag that
 * VisibilityObserver instances follow. The manager starts suspended and holds the scheduler's
 * initial lock, so nothing is shown before setSuspended(false). The active field remembers the tab
 * request on screen, so a tab change can cancel it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Iterator;

public final class UiManager implements SheetListener, DismissCallback, TaskListener, VisibilityListener3, ObserverRegistry, MenuHost {
    public final TaskScheduler taskScheduler;
    public final DialogQueue dialogQueue;
    public final SheetQueue sheetQueue;
    public final UiRequestQueue requestQueue;
    /**
     * While true, processQueue shows nothing and only recomputes visibility.
     */
    public boolean suspended;
    private final Context context;
    private final ListenerList<VisibilityObserver> observers;
    private final HandleRegistry handleRegistry;
    private DialogPresenter dialogPresenter;
    private SheetPresenter sheetPresenter;
    public PopupContainer popupContainer;
    /**
     * The last value sent to observers; setVisible notifies only when it changes.
     */
    private boolean visible;
    /**
     * Set only for requests taken from requestQueue; cleared on dismiss of its dialog, on sheet
     * reset, or by cancelActive.
     */
    ActiveRequest active;

    public UiManager(Context context, TaskSink sink, FragmentShower fragmentShower,
                     SheetHost sheetHost, ViewGroup container) {
        this.suspended = true;
        this.observers = new ListenerList<>();
        this.context = context;
        // Wrapping the sink makes every enqueued fragment task mark the UI visible.
        NotifyingTaskSink notifyingSink = new NotifyingTaskSink(this, sink);
        this.taskScheduler = new TaskScheduler(notifyingSink, this);
        this.dialogPresenter = new DialogPresenter(this, fragmentShower);
        this.sheetPresenter = new SheetPresenter(sheetHost, this);
        this.popupContainer = new PopupContainer(container);
        // Hiding a popup calls onVisibilityChanged(false), which processes the queue.
        this.popupContainer.listeners.add(this);
        this.dialogQueue = new DialogQueue(this);
        this.sheetQueue = new SheetQueue(this);
        this.requestQueue = new UiRequestQueue(this);
        this.handleRegistry = new HandleRegistry(this);
    }

    /**
     * Holds the queued UI back while the activity is in the background, and shows what is queued
     * once it is in the foreground again.
     */
    public final void setSuspended(boolean suspend) {
        // The equality check keeps locks and unlocks paired: repeated calls with the same value
        // leave the scheduler's count unchanged.
        if (suspended != suspend) {
            suspended = suspend;
            if (suspend) {
                taskScheduler.lock();
            } else {
                taskScheduler.unlock();
                processQueue();
            }
        }
    }

    private void showSheet(SheetBuilder sheetBuilder) {
        SheetPresenter presenter = this.sheetPresenter;
        // hasPendingUi tests this field, so it is set before the view is created and shown.
        presenter.sheet = sheetBuilder;
        sheetBuilder.view = sheetBuilder.createView(sheetBuilder.context, sheetBuilder.config, presenter);
        SheetFragment view = sheetBuilder.view;
        presenter.host.show(view, "sheet-fragment");
        setVisible(true);
    }

    /**
     * True while a dialog, a sheet or a popup is on screen; processQueue waits for this to end
     * before it shows sheets or requests.
     */
    private boolean hasPendingUi() {
        return dialogPresenter.isShowing() || sheetPresenter.sheet != null ||
                popupContainer.popup != null;
    }

    @Override
    public final void onReset() {
        // A sheet reset ends any active request, of either kind, before the queue runs again.
        if (active != null) {
            active = null;
        }

        processQueue();
    }

    @Override
    public final void onDismissed(ManagedDialog managedDialog) {
        // Only the dialog belonging to the active request clears it; dismissing a standalone
        // dialog leaves a recorded sheet request in place.
        if (active != null && active.dialog == managedDialog) {
            active = null;
        }

        processQueue();
    }

    @Override
    public final void addObserver(VisibilityObserver observer) {
        observers.add(observer);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // A hidden popup frees the screen for queued items, so the queue runs again.
        if (!visible) {
            processQueue();
        }

    }

    @Override
    public final void onUnlocked() {
        processQueue();
    }

    @Override
    public final void removeObserver(VisibilityObserver observer) {
        observers.remove(observer);
    }

    public final boolean isShowing() {
        return visible;
    }

    /**
     * Observers are called in list order, and only when the value actually changes.
     */
    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            Iterator iterator = observers.iterator();

            while (iterator.hasNext()) {
                VisibilityObserver observer = (VisibilityObserver) iterator.next();
                observer.onVisibilityChanged(visible);
            }
        }

    }

    @Override
    public final void onIdle() {
        // A scheduled fragment was removed; visibility now depends on whether anything else
        // remains.
        setVisible(hasPending());
    }

    /**
     * While any returned handle is alive and unreleased, hasPending stays true and the UI stays
     * marked visible.
     */
    public final Releasable createHandle() {
        HandleRegistry registry = handleRegistry;
        RegistryHandle handle = new RegistryHandle(registry);
        registry.handles.add(new WeakHandle(handle));
        setVisible(true);
        return handle;
    }

    /**
     * Checks the cheap state first. Only when nothing is on screen and no scheduler fragment is
     * active does it prune dead handles, stepping i back after each removal so that no element is
     * skipped. Example: handles [dead, live] become [live] and the result is true.
     */
    public final boolean hasPending() {
        boolean pending = true;
        if (hasPendingUi() || !taskScheduler.active.isEmpty()) {
            return pending;
        }
        // Drop handles whose holders were garbage collected.
        HandleRegistry registry = handleRegistry;
        for (int i = 0; i < registry.handles.size(); ++i) {
            WeakHandle weakHandle = registry.handles.get(i);
            if (weakHandle.ref.get() == null) {
                registry.handles.remove(i);
                --i;
            }
        }
        if (!registry.handles.isEmpty()) {
            return pending;
        }
        pending = false;
        return pending;
    }

    /**
     * Priority order: the standalone dialog queue comes first, even under a scheduler lock, a
     * modal fragment, a sheet or a popup. After that, and only if the scheduler can run and
     * nothing is on screen, come the sheet queue and then the active tab's requests. Each branch
     * shows one item and returns; later callbacks re-enter to show the next.
     */
    public final void processQueue() {
        while (!suspended) {
            // Only a dialog already open holds back the next standalone dialog.
            if (!dialogPresenter.isShowing() && !dialogQueue.isEmpty()) {
                DialogProvider dialogProvider = dialogQueue.next();
                // Standalone dialogs get a null tab and do not set active.
                ManagedDialog dialog = dialogProvider.create(context, null);
                dialogPresenter.show2(dialog, dialogProvider);
                setVisible(true);
                return;
            }

            if (!taskScheduler.canRun() || hasPendingUi()) {
                return;
            }

            if (!sheetQueue.isEmpty()) {
                showSheet(sheetQueue.next());
                return;
            }

            if (!requestQueue.isEmpty()) {
                UiRequest request = requestQueue.next();
                // next returns null when no tab is active or no queued request belongs to it;
                // execution then drops to the visibility update.
                if (request != null) {
                    if (request.type == RequestType.DIALOG) {
                        DialogProvider provider = request.dialog;
                        Tab owner = request.owner;
                        ManagedDialog managedDialog = provider.create(context, owner);
                        // The request has already left the queue, so a provider that returns null
                        // simply loses it.
                        if (managedDialog != null) {
                            dialogPresenter.show2(managedDialog, provider);
                            active = new ActiveRequest(this, provider, managedDialog);
                            setVisible(true);
                            return;
                        }
                        // No dialog for this request; try the next one.
                        continue;
                    } else if (request.type == RequestType.SHEET) {
                        SheetBuilder sheetBuilder = request.sheet;
                        showSheet(sheetBuilder);
                        // Unlike the dialog branch, this one has visibility set inside showSheet.
                        active = new ActiveRequest(this, sheetBuilder);
                        return;
                    } else {
                        // A request of any other type ends the pass unshown, having already been
                        // removed from the queue.
                        return;
                    }
                }
            }

            // Nothing was shown, so visibility reflects only what is still pending.
            setVisible(hasPending());
            return;
        }
        // Reached only while suspended: nothing is shown, but visibility is still recomputed.
        setVisible(hasPending());
    }

    /**
     * Callers check active for null first. Cancelling a dialog makes DialogPresenter's cancel
     * wrapper call the provider's dismiss, while a sheet is dismissed directly; active is cleared
     * in both cases.
     */
    final void cancelActive() {
        ActiveRequest request = active;
        if (request.dialog != null) {
            request.dialog.cancel();
        } else if (request.sheet != null) {
            request.sheet.dismiss();
        }

        active = null;
    }

}
