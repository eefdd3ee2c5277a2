/*
 * Applies a country chosen in the country picker to the forgot-passcode form. Its flag goes into
 * imgCountryFlag and its dialing code into subtitleText, and then the picker dialog is closed.
 */
package app.feature.forgot;

import android.app.AlertDialog;

import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import com.elvera.mbanking.databinding.FormSectionsBinding;

public final class CountryCodeSelectListener implements lib.countrypicker.core.listener.CountrySelectListener {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void onCountrySelected(lib.countrypicker.core.model.CountryData countryData) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        String countryISD = countryData.dialingCode;
        int flagResource = countryData.flagResId;
        ((FormSectionsBinding) forgotActivity.getBinding()).imgCountryFlag.setImageResource(flagResource);
        ((FormSectionsBinding) forgotActivity.getBinding()).subtitleText.setText(countryISD);
        // countryDialog may be null. In that case dismissal is skipped, but the form has already
        // been updated.
        AlertDialog dialog = forgotActivity.countryDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CountryCodeSelectListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}
