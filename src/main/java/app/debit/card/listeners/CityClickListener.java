/*
 * Handles a tap on the city field of the delivery address form. A city can be picked only after a
 * province is chosen. With a province id set, an empty city list makes the view model look up that
 * province's cities. A null or filled list opens the option picker instead. It is one of four
 * field listeners (province, city, district, sub-district), and the three lower levels are each
 * gated on the id of the level above.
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

public final class CityClickListener implements EditTextClickCallback {
    public final DebitDeliveryAddressFormActivity activity;
    public final LinearFormToolbarBinding binding;

    public CityClickListener(DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity, LinearFormToolbarBinding linearFormToolbarBinding) {
        this.activity = debitDeliveryAddressFormActivity;
        this.binding = linearFormToolbarBinding;
    }

    @Override
    public final void onClick(View view) {
        DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity = this.activity;
        LinearFormToolbarBinding linearFormToolbarBinding = this.binding;
        Intrinsics.checkNotNullParameter(debitDeliveryAddressFormActivity, "this$0");
        Intrinsics.checkNotNullParameter(linearFormToolbarBinding, "$this_apply");
        // With an empty province id the tap does nothing, so the city picker cannot open before a
        // province is chosen.
        if ((debitDeliveryAddressFormActivity.getProvinceId().length() > 0 ? 1 : 0) != 0) {
            List<GeneralOptionModel> list = debitDeliveryAddressFormActivity.getCityOptions();
            // An empty loaded list means the options still have to be fetched.
            if (list != null && list.isEmpty()) {
                // The selected province id is the parent key, and AreaLevel.CITY selects which
                // level of areas the lookup returns.
                debitDeliveryAddressFormActivity.getViewModel().requestLocation(debitDeliveryAddressFormActivity.getProvinceId(), AreaLevel.CITY);
            } else {
                String string = debitDeliveryAddressFormActivity.getString(R.string.city);
                // Builds the picker's hint text from the city label and the office city hint
                // resource.
                String debitAddressString = AppUtils.getDebitAddressString(string, "getString(R.string.city)", debitDeliveryAddressFormActivity, R.string.office_city_hint, "getString(R.string.office_city_hint)");
                MNCNewEditText editText = linearFormToolbarBinding.secondEditText; // the form's city field
                Intrinsics.checkNotNullExpressionValue(editText, "edtCity");
                // Passes the current city id with the options, so the picker knows which entry is
                // selected now.
                debitDeliveryAddressFormActivity.showOptionPicker(string, debitAddressString, editText, debitDeliveryAddressFormActivity.getCityId(), debitDeliveryAddressFormActivity.getCityOptions());
            }
        }
    }
}
