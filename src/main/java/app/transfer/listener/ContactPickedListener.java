/*
 * Receives the picked contact and passes the first row of its query result to the activity, which
 * reads the phone number from it. A null URI clears the beneficiary number field. Any exception
 * during the lookup also clears the field and records a failure.
 */
package app.transfer.listener;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

public final class ContactPickedListener implements ActivityResultCallback<Uri> {
    public final TransferRekMNCFormActivity activity;

    public ContactPickedListener(TransferRekMNCFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        TransferRekMNCFormActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Cursor cursor = null;
        try {
            if (uri != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    // With a null projection, the query returns all columns. The cursor stays null
                    // when the activity has no content resolver.
                    cursor = contentResolver.query(uri, null, null, null, null);
                }
                // A null cursor or an empty result returns without touching the field. Only a null
                // URI clears it.
                if (cursor != null && cursor.moveToFirst()) {
                    activity.loadContactPhone(cursor);
                    return;
                }
                return;
            }
            activity.getBinding().edtBeneficiaryBankNum.setText("");
        } catch (Exception e) {
            activity.getBinding().edtBeneficiaryBankNum.setText("");
            AppHelper.recordException(new RuntimeException("FAILED GET PHONE CONTACT"));
        }
    }
}
