/*
 * Runnable that stores the given list into WaterBillActivity.rekeningList when it runs.
 */
package app.waterbill.ui;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WaterBillListTask implements Runnable {
    public WaterBillListTask(WaterBillActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
    public final WaterBillActivity activity;
    public final List items;

    @Override
    public final void run() {
        WaterBillActivity this$0 = activity;
        List items = this.items;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null list is replaced with Kotlin's shared EmptyList, so this task never sets
        // rekeningList to null.
        if (items == null) {
            items = EmptyList.INSTANCE;
        }
        this$0.rekeningList = items;
    }
}
