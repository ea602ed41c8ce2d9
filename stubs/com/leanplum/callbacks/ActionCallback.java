// Stand-in for the Leanplum SDK's ActionCallback, which shows a message of a template.
package com.leanplum.callbacks;

import com.leanplum.ActionContext;

public abstract class ActionCallback {
    /** Shows the message; whether it was shown. */
    public abstract boolean onResponse(ActionContext context);
}
