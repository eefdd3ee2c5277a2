/*
 * Hands the installment history entry captured for a row to the adapter's onItemClick function
 * when the row is tapped. Kotlin null checks throw NullPointerException beforehand if the adapter
 * or the entry is null.
 */
package app.ui.adapter;

import android.view.View;

import app.installment.InstallmentHistoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final InstallmentHistoryAdapter parent;
    public final InstallmentHistoryModel model;

    public ItemClickListener(InstallmentHistoryAdapter installmentHistoryAdapter, InstallmentHistoryModel installmentHistoryModel) {
        this.parent = installmentHistoryAdapter;
        this.model = installmentHistoryModel;
    }

    @Override
    public final void onClick(View view) {
        InstallmentHistoryAdapter installmentHistoryAdapter = this.parent;
        InstallmentHistoryModel installmentHistoryModel = this.model;
        Intrinsics.checkNotNullParameter(installmentHistoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(installmentHistoryModel, "$model");

        installmentHistoryAdapter.getOnItemClick().invoke(installmentHistoryModel);
    }
}
