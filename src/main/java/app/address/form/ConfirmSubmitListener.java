/*
 * Confirms the mailing-address dialog. It turns on loading, reads the address inputs and the
 * fragment's province, city, district, sub-district and residential codes, and builds a
 * KPAddressModel. In that model the second set of address slots repeats the first. The model is
 * passed to the presenter's saveJobInfo and the mailing dialog is then dismissed. Every code must
 * be assigned before the click: the first null one throws an uninitialized-property exception, and
 * the model is neither built nor saved.
 */
package app.address.form;

import android.app.AlertDialog;
import android.view.View;

import api.model.KPAddressModel;
import com.elvera.mbanking.databinding.AccountFormBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmSubmitListener implements View.OnClickListener {

    public final AddressFormFragment fragment;

    public ConfirmSubmitListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AddressFormFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Loading is switched on before any of the codes below are checked.
        fragment.setLoading(true);

        // The home-number input is normalised with the fragment's context; the result is checked
        // for null only just before the model is built.
        final String checkedPhoneNumber = AppHelper.formatPhoneNumber(fragment.requireContext(), fragment.getBinding().homeNumberInputLayout.getInputText());
        String email = fragment.getBinding().addressInputLayout.getInputText();
        String provinceCode = fragment.provinceCode;
        if (provinceCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinceCode");
            throw (RuntimeException)null;
        }

        String cityCode = fragment.cityCode;
        if (cityCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityCode");
            throw (RuntimeException)null;
        }

        String districtCode = fragment.districtCode;
        if (districtCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("districtCode");
            throw (RuntimeException)null;
        }

        String subDistrictCode = fragment.subDistrictCode;
        if (subDistrictCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subDistrictCode");
            throw (RuntimeException)null;
        }

        // The two input layouts and the postal text view are read as plain strings, with no
        // emptiness check here.
        String jobCode = fragment.getBinding().rtInputLayout.getInputText();
        String purposeCode = fragment.getBinding().rwInputLayout.getInputText();
        String remarks = fragment.getBinding().tvPostal.getText().toString();

        // The mailing address reuses the residential address values
        String alternativeEmail = fragment.getBinding().addressInputLayout.getInputText();
        // Despite their names, these variables hold the province, city, district and sub-district
        // codes again, read a second time from the same fields. skewScore holds the postal code.
        String originatingChannelId = fragment.provinceCode;
        if (originatingChannelId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinceCode");
            throw (RuntimeException)null;
        }

        String productName = fragment.cityCode;
        if (productName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cityCode");
            throw (RuntimeException)null;
        }

        String dataRegisteredOn = fragment.districtCode;
        // The check is inverted compared with the ones above: the non-null path holds all the
        // remaining work, and the null case throws at the end of the method.
        if (dataRegisteredOn != null) {
            String deviceName = fragment.subDistrictCode;
            if (deviceName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subDistrictCode");
                throw (RuntimeException)null;
            }

            String skewScore = fragment.getBinding().tvPostal.getText().toString();
            String postalCode = fragment.residentialCode;
            if (postalCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("residentialCode");
                throw (RuntimeException)null;
            }

            Intrinsics.checkNotNullExpressionValue(checkedPhoneNumber, "checkedPhoneNumber");
            // Arguments are positional and must follow KPAddressModel's constructor order. Each
            // region code appears twice, as do the address input and the postal text, and the
            // ninth slot is an empty string. SubmitAccountListener fills the repeated slots with
            // empty strings instead.
            KPAddressModel model = new KPAddressModel(null,
                    districtCode, productName, checkedPhoneNumber, postalCode, cityCode, provinceCode, subDistrictCode, "",
                    dataRegisteredOn, originatingChannelId, purposeCode, deviceName, alternativeEmail, email, jobCode, remarks, skewScore);
            // The model is sent before the dialog is checked, so an unassigned mailingDialog
            // throws only after saveJobInfo has already been called.
            fragment.getPresenter().saveJobInfo(model);
            AlertDialog dialog = fragment.mailingDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mailingDialog");
                throw (RuntimeException)null;
            } else {
                dialog.dismiss();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("districtCode");
            throw (RuntimeException) null;
        }
    }
}
