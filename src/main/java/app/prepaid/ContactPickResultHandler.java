/*
 * Handles the result of a contact pick for the prepaid screen. On RESULT_OK it queries the picked
 * contact's URI through the activity's ContentResolver and passes the cursor to the fragment's
 * loadContactNumbers once a first row is found. A result without a URI, or any exception, clears
 * the phone number instead.
 */
package app.prepaid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPickResultHandler implements ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final PrepaidFragment fragment;

    public ContactPickResultHandler(PrepaidFragment prepaidFragment) {
        this.fragment = prepaidFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        PrepaidFragment prepaidFragment = this.fragment;
        Intrinsics.checkNotNullParameter(prepaidFragment, "this$0");
        // Any other result code, such as RESULT_CANCELED from a cancelled pick, leaves the phone
        // number unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent o = result.getData();
                Uri data = o == null ? null : o.getData();
                if (data != null) {
                    Activity activity = prepaidFragment.getActivity();
                    ContentResolver contentResolver = activity == null ? null : activity.getContentResolver();
                    // With no activity or no ContentResolver, the cursor stays null and nothing
                    // further happens; the number is kept.
                    Cursor query = contentResolver != null ? contentResolver.query(data, null, null, null, null) : null;
                    // moveToFirst leaves the cursor on its first row before loadContactNumbers
                    // receives it. An empty result skips the call.
                    if (query != null && query.moveToFirst()) {
                        prepaidFragment.loadContactNumbers(query);
                    }
                } else {
                    prepaidFragment.setPhoneNumber("");
                }
            } catch (Exception unused) {
                prepaidFragment.setPhoneNumber("");
                AppHelper.logException(new RuntimeException("FAILED GET PHONE CONTACT"));
            }
        }
    }
}
