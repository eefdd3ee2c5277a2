/*
 * Retry click listener on WaterBillActivity. It calls the activity's dismissDialog and does
 * nothing else.
 */
package app.waterbill.ui;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillRetryClickListener implements android.view.View.OnClickListener {
    public WaterBillRetryClickListener(WaterBillActivity activity) {
        this.activity = activity;
    }
    public final WaterBillActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        WaterBillActivity this$0 = activity;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissDialog();
    }
}
