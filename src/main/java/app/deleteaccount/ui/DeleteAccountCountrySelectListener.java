/*
 * Country picker callback for FormDeleteAccountActivity. It copies the chosen country's flag
 * resource into iconView and its dialing code into textSecond. It then closes the activity's alert
 * dialog if one exists.
 */
package app.deleteaccount.ui;

import android.app.AlertDialog;

import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import com.elvera.mbanking.databinding.FormFullBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountCountrySelectListener implements lib.countrypicker.core.listener.CountrySelectListener {
    public DeleteAccountCountrySelectListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onCountrySelected(lib.countrypicker.core.model.CountryData countryData) {
        FormDeleteAccountActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(countryData, "countryData");
        String isdCode = countryData.dialingCode;
        // A null dialingCode throws NullPointerException here, before either view is changed.
        Intrinsics.checkNotNullExpressionValue(isdCode, "countryData.countryISD");
        int flag = countryData.flagResId;
        ((FormFullBinding) this$0.getBinding()).iconView.setImageResource(flag);
        ((FormFullBinding) this$0.getBinding()).textSecond.setText(isdCode);
        AlertDialog alertDialog = this$0.getAlertDialog();
        // getAlertDialog can return null, so dismiss is only called on an existing dialog. The
        // views are updated either way.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
