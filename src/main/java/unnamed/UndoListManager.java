/*
 * Tracks list changes as undoable steps and shows a toast with an undo action while any remain.
 * addItems records the adapter's diff for new items and shows or updates the toast, and
 * UndoActions undoes those steps. Any outside adapter change, seen by DataChangeObserver2, commits
 * the whole history to the listener, either at once or through WeakHandler. The isApplying flag
 * set by runSilently marks the manager's own changes so they are not taken as outside edits.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.ListIterator;

public final class UndoListManager<T> {
  public final UndoActions undoActions;
  final ItemsCommitListener<T> listener;
  final ListDiffAdapter<T> adapter;
  /**
   * True only while runSilently runs its task; the observer ignores changes made then.
   */
  boolean isApplying;
  /**
   * Non-null while the undo toast is active; commitAll and an undo that empties the history clear
   * it.
   */
  Toaster toaster;
  final Context context;
  int messageRes = R.string.undo_message;
  final boolean deferNotify;
  final Handler handler = new WeakHandler(this);

  private UndoListManager(Activity activity, ItemsCommitListener<T> listener,
      ListDiffAdapter<T> adapter, boolean deferNotify) {
    this.context = activity;
    this.listener = listener;
    this.adapter = adapter;
    adapter.registerDataSetObserver(new DataChangeObserver2(this));
    this.undoActions = new UndoActions(this);
    this.deferNotify = deferNotify;
  }

  public static <T> UndoListManager<T> create(Activity activity, ItemsCommitListener<T> listener,
      ListDiffAdapter<T> adapter, boolean deferNotify) {
    return new UndoListManager<T>(activity, listener, adapter, deferNotify);
  }

  public void commit() {
    // committing clears the toaster field, so keep the current one for the hide event
    Toaster toaster = this.toaster;
    // Commits only while a toast is active, then hides that same toast.
    if (toaster != null) {
      undoActions.commitAll();
      EventBus.post(new HideToastEvent(toaster, (byte) 0));
    }
  }

  void showUndoToast() {
    if (toaster != null) {
      int n = undoActions.history.itemCount;
      // With an empty history no message is built and the toast keeps its text.
      if (n > 0) {
        String message = context.getString(messageRes, n);
        toaster.message = message;
        EventBus.post(new UpdateToastEvent(toaster, (byte) 0));
      }
    }
  }

  public void setMessageRes(int messageRes) {
    if (this.messageRes != messageRes) {
      this.messageRes = messageRes;
      showUndoToast();
    }
  }

  void runSilently(Runnable r) {
    isApplying = true;
    r.run();
    isApplying = false;
  }

  public void addItems(final List<T> items) {
    if (!items.isEmpty()) {
      runSilently(new Runnable() {
        public final void run() {
          ListDiff<T> diff = adapter.diff(items);
          if (!diff.isEmpty()) {
            UndoHistory<T> u = undoActions.history;
            UndoEntry<T> entry = new UndoEntry<T>(diff);
            u.itemCount += entry.diff.size();
            u.entries.add(entry);

            // Updates an existing toast's text; for a new toast it does nothing because toaster is
            // still null.
            showUndoToast();

            // The first change builds the toast with undoActions behind its undo button; later
            // changes show the same toast again.
            if (toaster == null) {
              int n = undoActions.history.itemCount;
              String message = context.getString(messageRes, n);
              toaster = Toaster.create(context, message)
                  .setAction(R.id.undo_button, R.drawable.bubble_undo, undoActions);
              toaster.show(true);
            } else {
              EventBus.post(new ShowToastEvent(toaster, (byte) 0));
            }
          }
        }
      });
    }
  }

  /**
   * Removes the first history item equal to the given one, scanning oldest entry first, and
   * returns whether one was found.
   */
  public boolean remove(T item) {
    boolean removed;
    UndoHistory<T> history = undoActions.history;
    ListIterator<UndoEntry<T>> entriesIt = history.entries.listIterator();
    outer:
    while (true) {
      if (entriesIt.hasNext()) {
        UndoEntry<T> entry = entriesIt.next();
        ListIterator<IndexedItem2<T>> itemsIt = entry.diff.entries.listIterator();
        IndexedItem2<T> removedItem = null;
        while (itemsIt.hasNext()) {
          IndexedItem2<T> it = itemsIt.next();
          if (it.item.equals(item)) {
            itemsIt.remove();
            ListDiff.adjustIndices(itemsIt, it);
            removedItem = it;
            break;
          }
        }

        if (removedItem != null) {
          // Drops the current entry once it is empty, else steps back over it, so the loop only
          // visits earlier entries.
          if (entry.diff.isEmpty()) {
            entriesIt.remove();
          } else {
            entriesIt.previous();
          }
          while (entriesIt.hasPrevious()) {
            UndoEntry<T> previous = entriesIt.previous();
            ListDiff<T> diff = previous.diff;
            // Each earlier diff is walked from its end and adjusted for the removed item.
            ListDiff.adjustIndices(diff.entries.listIterator(diff.entries.size()), removedItem);
          }
          history.itemCount--;
          removed = true;
          break outer;
        } else {
          continue;
        }
      }
      removed = false;
      break;
    }
    if (removed) {
      if (history.isEmpty()) {
        // Removing the last item commits the empty history, so the listener receives an empty list
        // and the toast is hidden.
        commit();
      } else {
        showUndoToast();
      }
    }
    return removed;
  }
}
