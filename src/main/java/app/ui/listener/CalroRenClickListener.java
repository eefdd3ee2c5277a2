/*
 * Click handler for a virtual-account form dialog: it closes the dialog, opens TopupFormActivity
 * with the CalroRen type under both type keys, and then finishes the form.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.util3.DebouncedClickListener;

import com.elvera.mbanking.activity.TopupFormActivity;
import com.elvera.mbanking.activity.VAFormActivity;

public class CalroRenClickListener extends DebouncedClickListener {
    public final AlertDialog dialog;
    public final VAFormActivity activity;

    public CalroRenClickListener(VAFormActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        // The dialog is dismissed first because the activity is finished below, and a dialog still
        // showing would outlive it.
        dialog.dismiss();
        String vaType = "CalroRen";
        String mobilePhoneNumber = "";
        String favoriteNumber = "";
        // Opens the top-up form as CalroRen with an empty favourite extra. It then finishes this
        // screen, so going back does not return to it.
        Intent intent = new Intent(activity, TopupFormActivity.class);
        if (!vaType.equals("")) {
            intent.putExtra("virtual_account_type", vaType);
            intent.putExtra("MOTION PAY TYPE", vaType);
        }
        // The phone number is fixed empty, so this extra is never added here; only the type and
        // favourite extras reach the top-up form.
        if (!mobilePhoneNumber.equals("")) {
            intent.putExtra("MOBILE PHONE NUMBER", mobilePhoneNumber);
        }
        intent.putExtra("extra_data_from_favorite", favoriteNumber);
        activity.startActivity(intent);
        activity.finish();
    }
}
