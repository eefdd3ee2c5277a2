package app.feature.forgot;

import android.app.AlertDialog;

import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import com.elvera.mbanking.databinding.FormSectionsBinding;

public final class CountryCodeSelectListener implements o.a.a.e.a {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void a(o.a.a.c.a countryData) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        String countryISD = countryData.countryISD;
        int flagResource = countryData.q;
        ((FormSectionsBinding) forgotActivity.getBinding()).imgCountryFlag.setImageResource(flagResource);
        ((FormSectionsBinding) forgotActivity.getBinding()).txvCountryCode.setText(countryISD);
        AlertDialog dialog = forgotActivity.countryDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CountryCodeSelectListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}
