/*
 * Handles a tap on the district field of the delivery address form. A district can be picked only
 * after a city is chosen. With a city id set, an empty district list makes the view model look up
 * that city's districts. A null or filled list opens the option picker with the current district
 * id. It follows the same pattern as the province, city and sub-district listeners, one level
 * below city.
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

public final class DistrictClickListener implements EditTextClickCallback {
    public final DebitDeliveryAddressFormActivity activity;
    public final LinearFormToolbarBinding binding;

    public DistrictClickListener(DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity, LinearFormToolbarBinding linearFormToolbarBinding) {
        this.activity = debitDeliveryAddressFormActivity;
        this.binding = linearFormToolbarBinding;
    }

    @Override
    public final void onClick(View view) {
        DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity = this.activity;
        LinearFormToolbarBinding linearFormToolbarBinding = this.binding;
        Intrinsics.checkNotNullParameter(debitDeliveryAddressFormActivity, "this$0");
        Intrinsics.checkNotNullParameter(linearFormToolbarBinding, "$this_apply");
        // With an empty city id the tap does nothing, so districts cannot be chosen before a city.
        if ((debitDeliveryAddressFormActivity.getCityId().length() > 0 ? 1 : 0) != 0) {
            List<GeneralOptionModel> list = debitDeliveryAddressFormActivity.getDistrictOptions();
            // An empty loaded list means the options still have to be fetched.
            if (list != null && list.isEmpty()) {
                // The selected city id is the parent key, and AreaLevel.DISTRICT selects which
                // level of areas the lookup returns.
                debitDeliveryAddressFormActivity.getViewModel().requestLocation(debitDeliveryAddressFormActivity.getCityId(), AreaLevel.DISTRICT);
            } else {
                String string = debitDeliveryAddressFormActivity.getString(R.string.district);
                // Builds the picker's hint text from the district label and the office district
                // hint resource.
                String debitAddressString = AppUtils.getDebitAddressString(string, "getString(R.string.district)", debitDeliveryAddressFormActivity, R.string.office_district_hint, "getString(R.string.office_district_hint)");
                MNCNewEditText editText = linearFormToolbarBinding.thirdEditText; // the form's district field
                Intrinsics.checkNotNullExpressionValue(editText, "edtDistrict");
                // Passes the current district id with the options, so the picker knows which entry
                // is selected now.
                debitDeliveryAddressFormActivity.showOptionPicker(string, debitAddressString, editText, debitDeliveryAddressFormActivity.getDistrictId(), debitDeliveryAddressFormActivity.getDistrictOptions());
            }
        }
    }
}
