/*
 * Click listener that opens the system contact picker for the top-up screen, but only when the
 * contacts read permission is already granted. Otherwise the click has no effect here.
 */
package app.ewallet.topup;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util3.AppHelper;

public final class EWalletContactPickerClickListener implements View.OnClickListener {

    public final GeneralEWalletTopUpActivity activity;

    public EWalletContactPickerClickListener(GeneralEWalletTopUpActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        ComponentActivity componentActivity = activity2;
        if (AppHelper.checkPermissionGranted(componentActivity, "android.permission.READ_CONTACTS")) {
            // Android returns the picked contact together with this 598 request code, so any code
            // reading that result has to compare against the same value.
            activity2.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 598);
        }
    }
}
