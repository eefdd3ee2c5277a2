/*
 * Handles the result of a contact pick. For a non-null Uri it queries the content resolver and, if
 * a first row exists, hands the positioned cursor to handleContactCursor. A null Uri clears the
 * beneficiary account field.
 */
package app.requestmoney.listener;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;

import app.ui.binding.FormEditBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPickResultCallback implements androidx.activity.result.ActivityResultCallback<Uri> {
    public final RequestMoneyDetailRequestActivity activity;

    public ContactPickResultCallback(RequestMoneyDetailRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        RequestMoneyDetailRequestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        try {
            if(uri != null) {
                Cursor cursor = null;
                ContentResolver contentResolver = activity.getContentResolver();
                if(contentResolver != null) {
                    // A null projection and selection ask for every column of every row at the
                    // Uri.
                    cursor = contentResolver.query(uri, null, null, null, null);
                }

                // A null cursor or an empty result leaves the field as it was.
                if(cursor != null && cursor.moveToFirst()) {
                    activity.handleContactCursor(cursor);
                }
            } else {
                // A null Uri clears any previous entry in the beneficiary account field.
                activity.getBinding().edtBeneficiaryAccount.setText("");
            }
        } catch (Exception e) {
            // Any exception from the query or from handleContactCursor also clears the field. Only
            // a generic RuntimeException is recorded; the caught exception itself is not passed
            // on.
            activity.getBinding().edtBeneficiaryAccount.setText("");
            AppHelper.recordException(new RuntimeException("FAILED GET PHONE CONTACT"));
        }

    }
}
