/*
 * Click handler for an OnboardingSheet row that passes the row's SubDistrictModel to the sheet
 * listener's onItemSelected; nothing here dismisses or refreshes the sheet.
 */
package app.ui.sheet;

import android.view.View;

import api.model.SubDistrictModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectClickListener2 implements View.OnClickListener {
    public final OnboardingSheet owner;
    public final SubDistrictModel data;

    public ItemSelectClickListener2(OnboardingSheet owner, SubDistrictModel data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        OnboardingSheet owner = this.owner;
        SubDistrictModel data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        owner.getListener().onItemSelected(data);
    }
}
