/*
 * Click listener that closes WaterBillActivity by calling finish on the stored activity reference.
 */
package app.waterbill.ui;

import android.app.Activity;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillCloseClickListener implements android.view.View.OnClickListener {
    public WaterBillCloseClickListener(WaterBillActivity activity) {
        this.activity = activity;
    }
    public final WaterBillActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        Activity this$0 = activity;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
