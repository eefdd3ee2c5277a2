/*
 * Account picker callback for WaterBillActivity. It sets pdamSelected and puts the chosen account
 * number into textView. It then refreshes the button state and closes the dialog.
 */
package app.waterbill.ui;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import app.ui.adapter.AccountAdapter;
import app.ui.binding.LinearRecyclerBinding2;
import app.model.AccountDetail;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillSelectListener implements AccountAdapter.OnAccountClickListener {
    public WaterBillSelectListener(WaterBillActivity activity) {
        this.activity = activity;
    }
    public final WaterBillActivity activity;

    @Override
    public final void onAccountClick(AccountDetail accountDetail) {
        WaterBillActivity this$0 = activity;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pdamSelected = true;
        ((LinearRecyclerBinding2) this$0.getBinding()).textView.setText(accountDetail.getAccNo());
        // This runs after the flag and the text are set, so any read of them inside
        // updateButtonState sees the new selection.
        this$0.updateButtonState();
        this$0.dismissDialog();
    }
}
