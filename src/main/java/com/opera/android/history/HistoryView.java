/*
 * History container that saves and restores which adapter groups are expanded, along with its
 * normal view state. The saved Parcelable is a Bundle holding the superclass state under
 * "instance_state" and a nested Bundle with the expanded-group list under "adapter_state". Restore
 * unpacks the same layout, refreshes the adapter and passes the inner state on to the superclass.
 */
package com.opera.android.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import com.opera.android.R;

import unnamed.HistoryAdapter;

public class HistoryView extends FrameLayout {
    public HistoryAdapterView adapterView;
    public HistoryAdapter adapter;

    public HistoryView(Context context) {
        super(context);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapterView = (HistoryAdapterView) findViewById(R.id.history_listview);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Other state types go straight to the superclass; adapter must be assigned before both
        // restore and save, since both dereference it.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            HistoryAdapter adapter = this.adapter;
            Parcelable adapterState = bundle.getParcelable("adapter_state");
            if (adapterState instanceof Bundle) {
                adapter.expandedGroups.clear();
                adapter.expandedGroups.addAll(((Bundle) adapterState).getIntegerArrayList("expanded_groups"));
            }
            adapter.refresh(true);
            state = bundle.getParcelable("instance_state");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable instanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", instanceState);
        HistoryAdapter adapter = this.adapter;
        Bundle adapterState = new Bundle();
        // Copied into a new ArrayList because putIntegerArrayList takes an ArrayList.
        adapterState.putIntegerArrayList("expanded_groups", new ArrayList<>(adapter.expandedGroups));
        bundle.putParcelable("adapter_state", adapterState);
        return bundle;
    }
}
