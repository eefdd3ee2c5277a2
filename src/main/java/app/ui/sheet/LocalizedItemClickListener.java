/*
 * Click handler for a deposit maturity row: it stores the row's maturity name in the saved app
 * language, repopulates the maturity list, closes the bottom sheet and then reports the model to
 * the sheet's listener.
 */
package app.ui.sheet;

import android.view.View;

import app.deposito.model.DepositoMaturityModel;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedItemClickListener implements View.OnClickListener {

    public final DepositDueDateSheet owner;
    public final View view;
    public final DepositoMaturityModel data;

    public LocalizedItemClickListener(DepositDueDateSheet owner, View view, DepositoMaturityModel data) {
        this.owner = owner;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        DepositDueDateSheet owner = this.owner;
        View view = this.view;
        DepositoMaturityModel data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");

        // The language is read from the captured row view's context. Only a saved value of exactly
        // "en" picks getMaturityNameEn, and every other value picks getMaturityNameIn. Either name
        // falls back to an empty string when null, so selectedValue is never set to null.
        if (app.util2.AppUtilsKt.getSavedLanguage(view.getContext()).equals("en")) {
            String maturityNameEn = data.getMaturityNameEn();
            if (maturityNameEn == null) {
                maturityNameEn = "";
            }
            owner.selectedValue = maturityNameEn;
        } else {
            String maturityNameIn = data.getMaturityNameIn();
            if (maturityNameIn == null) {
                maturityNameIn = "";
            }
            owner.selectedValue = maturityNameIn;
        }

        // The listener is notified last, after the list has been rebuilt and the sheet has been
        // dismissed.
        owner.populateMaturityList();
        owner.getBottomSheet().dismiss();
        owner.listener.onDateSelected(data);
    }
}
