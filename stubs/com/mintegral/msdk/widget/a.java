// Stand-in for the Mintegral SDK's click listener, under the shrunk name its callers use: a click runs a().
package com.mintegral.msdk.widget;

import android.view.View;

public abstract class a implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        a();
    }

    protected abstract void a();
}
