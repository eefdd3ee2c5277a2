package app.activation.callbacks;

import android.app.AlertDialog;

import com.elvera.mbanking.view.activation.RegisterActivity;

public final class CountrySelectListener implements o.a.a.e.a {
    public final RegisterActivity activity;

    public CountrySelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(o.a.a.c.a countryData) {
        // Puts the chosen country's flag and countryISD into the form, then closes the picker
        // dialog if one is held.
        String countryISD = countryData.p;
        int flag = countryData.q;
        activity.getBinding().flag.setImageResource(flag);
        activity.getBinding().isd.setText(countryISD);
        AlertDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
