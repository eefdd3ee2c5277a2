/*
 * Handles a tap on the province field of the delivery address form. Province is the top of the
 * province, city, district and sub-district chain, so no parent id gates it. An empty province
 * list triggers a province lookup in the view model. A null or filled list opens the option picker
 * with the current province id.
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

public final class ProvinceClickListener implements EditTextClickCallback {
    public final DebitDeliveryAddressFormActivity activity;
    public final LinearFormToolbarBinding binding;

    public ProvinceClickListener(DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity, LinearFormToolbarBinding linearFormToolbarBinding) {
        this.activity = debitDeliveryAddressFormActivity;
        this.binding = linearFormToolbarBinding;
    }

    @Override
    public final void onClick(View view) {
        DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity = this.activity;
        LinearFormToolbarBinding linearFormToolbarBinding = this.binding;
        Intrinsics.checkNotNullParameter(debitDeliveryAddressFormActivity, "this$0");
        Intrinsics.checkNotNullParameter(linearFormToolbarBinding, "$this_apply");
        List<GeneralOptionModel> list = debitDeliveryAddressFormActivity.getProvinceOptions();
        // An empty loaded list means the options still have to be fetched.
        if (list != null && list.isEmpty()) {
            // Province has no parent level here, so no stored id is passed, unlike the city,
            // district and sub-district lookups.
            debitDeliveryAddressFormActivity.getViewModel().requestLocation("", AreaLevel.PROVINCE);
        } else {
            String string = debitDeliveryAddressFormActivity.getString(R.string.province);
            // Builds the picker's hint text from the province label and the office province hint
            // resource.
            String debitAddressString = AppUtils.getDebitAddressString(string, "getString(R.string.province)", debitDeliveryAddressFormActivity, R.string.office_province_hint, "getString(R.string.office_province_hint)");
            MNCNewEditText editText = linearFormToolbarBinding.fifthEditText; // the form's province field (OptionSelectedHandler matches it)
            Intrinsics.checkNotNullExpressionValue(editText, "edtProvince");
            // Passes the current province id with the options, so the picker knows which entry is
            // selected now.
            debitDeliveryAddressFormActivity.showOptionPicker(string, debitAddressString, editText, debitDeliveryAddressFormActivity.getProvinceId(), debitDeliveryAddressFormActivity.getProvinceOptions());
        }
    }
}
