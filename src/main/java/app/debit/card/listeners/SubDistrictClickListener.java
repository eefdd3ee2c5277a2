/*
 * Handles a tap on the sub-district field of the delivery address form. A sub-district can be
 * picked only after a district is chosen. With a district id set, an empty sub-district list makes
 * the view model look up that district's sub-districts. A null or filled list opens the option
 * picker with the current sub-district id. It is the lowest of the four area listeners.
 */
package app.debit.card.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitDeliveryAddressFormActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.domain.usecase.AreaLookupUseCase.AreaLevel;
import app.model.GeneralOptionModel;
import com.elvera.mbanking.databinding.LinearFormToolbarBinding;
import app.util.AppUtils;

public final class SubDistrictClickListener implements EditTextClickCallback {
    public final DebitDeliveryAddressFormActivity activity;
    public final LinearFormToolbarBinding binding;

    public SubDistrictClickListener(DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity, LinearFormToolbarBinding linearFormToolbarBinding) {
        this.activity = debitDeliveryAddressFormActivity;
        this.binding = linearFormToolbarBinding;
    }

    @Override
    public final void onClick(View view) {
        DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity = this.activity;
        LinearFormToolbarBinding linearFormToolbarBinding = this.binding;
        Intrinsics.checkNotNullParameter(debitDeliveryAddressFormActivity, "this$0");
        Intrinsics.checkNotNullParameter(linearFormToolbarBinding, "$this_apply");
        // With an empty district id the tap does nothing, so sub-districts cannot be chosen before
        // a district.
        if ((debitDeliveryAddressFormActivity.getDistrictId().length() > 0 ? 1 : 0) != 0) {
            List<GeneralOptionModel> list = debitDeliveryAddressFormActivity.getSubDistrictOptions();
            // An empty loaded list means the options still have to be fetched.
            if (list != null && list.isEmpty()) {
                // The selected district id is the parent key, and AreaLevel.SUB_DISTRICT selects
                // which level of areas the lookup returns.
                debitDeliveryAddressFormActivity.getViewModel().requestLocation(debitDeliveryAddressFormActivity.getDistrictId(), AreaLevel.SUB_DISTRICT);
            } else {
                String string = debitDeliveryAddressFormActivity.getString(R.string.subdistrict);
                // Builds the picker's hint text from the sub-district label and the office
                // sub-district hint resource.
                String debitAddressString = AppUtils.getDebitAddressString(string, "getString(R.string.subdistrict)", debitDeliveryAddressFormActivity, R.string.office_sub_district_hint, "getString(R.string.office_sub_district_hint)");
                MNCNewEditText editText = linearFormToolbarBinding.eighthEditText; // the form's sub-district field
                Intrinsics.checkNotNullExpressionValue(editText, "edtSubDistrict");
                // Passes the current sub-district id with the options, so the picker knows which
                // entry is selected now.
                debitDeliveryAddressFormActivity.showOptionPicker(string, debitAddressString, editText, debitDeliveryAddressFormActivity.getSubDistrictId(), debitDeliveryAddressFormActivity.getSubDistrictOptions());
            }
        }
    }
}
