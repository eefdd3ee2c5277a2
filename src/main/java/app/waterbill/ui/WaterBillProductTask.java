/*
 * Runnable that delivers a biller provider's products to WaterBillActivity. It dismisses the
 * helper's dialog, then stores the provider's product list in billerProducts.
 */
package app.waterbill.ui;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import app.biller.model.BillerProductItem;
import app.biller.model.BillerProviderItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WaterBillProductTask implements Runnable {
    public WaterBillProductTask(WaterBillActivity activity, BillerProviderItem data) {
        this.activity = activity;
        this.data = data;
    }
    public final WaterBillActivity activity;
    public final BillerProviderItem data;

    @Override
    public final void run() {
        WaterBillActivity this$0 = activity;
        BillerProviderItem data = this.data;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        this$0.preferenceHelper.dismissDialog();
        List<BillerProductItem> list = data.getProviderProducts();
        // A null product list throws NullPointerException here. At that point the dialog is
        // already dismissed, but billerProducts is still unchanged.
        Intrinsics.checkNotNull(list);
        this$0.billerProducts = list;
        String valueOf = "handleGetProductData: " + data;
    }
}
