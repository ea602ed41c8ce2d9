/*
 * Watches fragments added to and removed from the sink and keeps TaskScheduler's counters in step.
 * The scheduler's active list holds the fragments it enqueued. Removing one of them lowers the
 * modal count or schedules the idle check. Any other fragment goes into pending and holds a
 * scheduler lock from its addition to its removal, unless it is a NonBlockingFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

final class FragmentTracker2 extends FragmentObserver {
    private final List<Fragment> pending;
    final TaskScheduler owner;

    FragmentTracker2(TaskScheduler owner) {
        super();
        this.pending = new ArrayList<>();
        this.owner = owner;
    }

    @Override
    public final void onFragmentRemoved(FragmentOwner manager, Fragment fragment) {
        if (this.owner.active.remove(fragment)) {
            if (fragment instanceof Marker) {
                TaskScheduler owner = this.owner;
                // Marker fragments were counted into modalCount on enqueue; when the last one
                // leaves, queued tasks may drain.
                --owner.modalCount;
                if (!owner.hasModal()) {
                    owner.drainTask.schedule();
                }
            } else {
                this.owner.idleTask.schedule();
            }
        } else if (pending.remove(fragment) && !(fragment instanceof NonBlockingFragment)) {
            this.owner.unlock();
        }

    }

    @Override
    public final void onFragmentAdded(Fragment fragment) {
        // Fragments not added through the scheduler hold it locked until they are gone.
        if (!owner.active.contains(fragment)) {
            // The pending check keeps a repeated add from taking a second lock that no removal
            // would release.
            if (!pending.contains(fragment)) {
                pending.add(fragment);
                if (!(fragment instanceof NonBlockingFragment)) {
                    owner.lock();
                }

            }
        }
    }
}
