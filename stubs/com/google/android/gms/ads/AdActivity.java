// Stand-in for Google Mobile Ads' AdActivity, the activity that shows an opened ad; no ad is shown here.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
