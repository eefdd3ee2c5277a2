/*
 * Click listener that empties the editText of a ProfileDetailBinding. It holds only that binding,
 * so the clicked view is ignored.
 */
package app.billing.ui;

import android.view.View;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;

import app.ui.binding.ProfileDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final ProfileDetailBinding binding;

    @Override
    public final void onClick(View view) {
        ProfileDetailBinding this_apply = this.binding;
        // The binding is fixed at construction, so the listener always clears the field of the
        // binding it was built with.
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this_apply.editText.setText("");
    }

    public ClearTextClickListener(ProfileDetailBinding profileDetailBinding) {
        this.binding = profileDetailBinding;
    }
}
