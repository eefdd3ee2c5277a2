/*
 * Handles a pick from the country picker library by copying the chosen country's flag image and
 * dialing code into the register form's flag and isd views. It then closes the activity's picker
 * dialog.
 */
package app.activation.callbacks;

import android.app.AlertDialog;

import com.elvera.mbanking.databinding.RegisterBinding;
import com.elvera.mbanking.view.activation.RegisterActivity;

public final class CountrySelectListener implements lib.countrypicker.core.listener.CountrySelectListener {
    public final RegisterActivity activity;

    public CountrySelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected(lib.countrypicker.core.model.CountryData countryData) {
        String countryISD = countryData.dialingCode;
        int flag = countryData.flagResId;
        ((RegisterBinding) activity.getBinding()).flag.setImageResource(flag);
        ((RegisterBinding) activity.getBinding()).isd.setText(countryISD);
        // The form is updated even when the activity holds no dialog; dismissal happens only when
        // the field is non-null.
        AlertDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
