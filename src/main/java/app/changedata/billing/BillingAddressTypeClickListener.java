/*
 * Builds a bottom sheet that lists the billing address types from string resources, shows it with
 * the activity's fragment manager and registers the activity as the listener for the picked entry.
 */
package app.changedata.billing;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.CardHolderBottomSheet;

public final class BillingAddressTypeClickListener implements View.OnClickListener {
    public final BillingAddressActivity activity;

    public BillingAddressTypeClickListener(BillingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getString(R.string.msg_billing_address_type_change_personal_data);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.msg_b\u2026ype_change_personal_data)");
        String[] choices = activity.getResources().getStringArray(R.array.arr_billing_address_type_change_personal_data);
        Intrinsics.checkNotNullExpressionValue(choices, "resources.getStringArray\u2026ype_change_personal_data)");

        // Each click creates a new sheet, titled by the message string and filled with the
        // resource array in its stored order; the activity is set as listener only after show2 has
        // been called.
        CardHolderBottomSheet sheet = new CardHolderBottomSheet(title, choices);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        sheet.show2(supportFragmentManager);
        sheet.setListener(activity);
    }
}
