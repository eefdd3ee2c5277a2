/*
 * Starts the billing confirmation flow on click by posting a submit runnable to the UI thread, and
 * does nothing if the activity is finishing.
 */
package app.changedata.billing;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class BillingSubmitClickListener implements View.OnClickListener {
    public final BillingAddressActivity activity;

    public BillingSubmitClickListener(BillingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new, empty holder, so each runnable starts with no dialog stored.
        ObjectRef confirmationDialog = new ObjectRef<>();
        BillingSubmitRunnable submitRunnable = new BillingSubmitRunnable(confirmationDialog, activity);
        if (!activity.isFinishing()) {
            activity.runOnUiThread(submitRunnable);
        }
    }
}
