// Stand-in for the billing plug-in's activity: a plain Activity, no billing.
package com.openiab;

import android.app.Activity;

public class BillingActivity extends Activity {
}
