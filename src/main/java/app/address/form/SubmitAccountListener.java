/*
 * Handles the residential-address submit. It reads the address inputs and the fragment's province,
 * city, district, sub-district and residential codes, and builds a KPAddressModel whose second set
 * of address slots are empty strings. It serialises the model to JSON as the "model" argument of a
 * new MailingAddressFragment, opens that fragment and dismisses the mailing dialog. Unlike
 * ConfirmSubmitListener, nothing goes to the presenter here; the model travels only as that JSON
 * argument.
 */
package app.address.form;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.elvera.mbanking.R;

import api.model.KPAddressModel;
import com.elvera.mbanking.databinding.AccountFormBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;

public final class SubmitAccountListener implements View.OnClickListener {
    public final AddressFormFragment fragment;

    public SubmitAccountListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddressFormFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The phone number is formatted with AppHelper.formatPhoneNumber() before it goes into the model,
        // and is not changed after that.
        String checkedPhoneNumber = AppHelper.formatPhoneNumber(fragment.requireContext(), fragment.getBinding().homeNumberInputLayout.getInputText());
        String email = fragment.getBinding().addressInputLayout.getInputText();
        // The nested checks require every code to be assigned before the click. The first null one
        // throws, and no fragment is opened.
        String provinceCode = fragment.provinceCode;

        if (provinceCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinceCode");
            throw (RuntimeException)null;
        } else {
            String cityCode = fragment.cityCode;
            if (cityCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cityCode");
                throw (RuntimeException)null;
            } else {
                String districtCode = fragment.districtCode;
                if (districtCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtCode");
                    throw (RuntimeException)null;
                } else {
                    String subDistrictCode = fragment.subDistrictCode;
                    if (subDistrictCode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subDistrictCode");
                        throw (RuntimeException)null;
                    } else {
                        String jobCode = fragment.getBinding().rtInputLayout.getInputText();
                        String purposeCode = fragment.getBinding().rwInputLayout.getInputText();
                        String remarks = fragment.getBinding().tvPostal.getText().toString();
                        String postalCode = fragment.residentialCode;
                        if (postalCode == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("residentialCode");
                            throw (RuntimeException)null;
                        } else {
                            Intrinsics.checkNotNullExpressionValue(checkedPhoneNumber, "checkedPhoneNumber");
                            // Same positional layout as ConfirmSubmitListener, except that the
                            // repeated region codes, the second address copy and the second postal
                            // text are "" here.
                            KPAddressModel model = new KPAddressModel(null,
                                    districtCode,
                                    "",
                                    checkedPhoneNumber,
                                    postalCode,
                                    cityCode,
                                    provinceCode,
                                    subDistrictCode,
                                    "",
                                            "",
                                            "",
                                    purposeCode,
                                    "",
                                            "",
                                            email,
                                            jobCode,
                                            remarks,
                                            "");
                            Intrinsics.checkNotNullParameter(model, "model");
                            Bundle b = new Bundle();
                            // Gson turns the model's fields into a JSON string, stored under the
                            // "model" key for the next fragment to read.
                            String data = (new Gson()).toJson(model);
                            b.putString("model",data);
                            Fragment f = new MailingAddressFragment();
                            f.setArguments(b);
                            fragment.openFragment(f, R.string.create_account, -1);
                            // The dialog is dismissed only after the new fragment is opened, so an
                            // unassigned mailingDialog throws after navigation has already
                            // started.
                            AlertDialog dialog = fragment.mailingDialog;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mailingDialog");
                                throw (RuntimeException)null;
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }
                }
            }
        }
    }
}
