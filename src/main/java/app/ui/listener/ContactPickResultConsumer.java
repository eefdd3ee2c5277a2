/*
 * Receives the picked contact's Uri for the top-up form. A non-null Uri is queried through the
 * ContentResolver, and the first row is passed to handleContactCursor. A null Uri clears the phone
 * field instead. The next button's state is refreshed afterwards in every path, including failure.
 */
package app.ui.listener;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.elvera.mbanking.activity.TopupFormActivity;

import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.databinding.TopupFormBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPickResultConsumer implements ActivityResultCallback<Uri> {
    public final TopupFormActivity activity;

    public ContactPickResultConsumer(TopupFormActivity topupFormActivity) {
        this.activity = topupFormActivity;
    }

    public final void onActivityResult(Uri obj) {
        TopupFormActivity activity = this.activity;
        Uri contactUri = obj;
        TopupFormActivity.Companion companion = TopupFormActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            if (contactUri != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                // try-with-resources closes the cursor even when handleContactCursor throws. An
                // empty cursor, where moveToFirst returns false, leaves the phone field unchanged.
                try (Cursor contactCursor = contentResolver != null ? contentResolver.query(contactUri, (String[]) null, (String) null, (String[]) null, (String) null) : null) {
                    if (contactCursor != null && contactCursor.moveToFirst()) {
                        activity.handleContactCursor(contactCursor);
                    }
                }
            } else {
                ((TopupFormBinding) activity.getBinding()).etNumberPhone.setText("");
            }
            // Runs after both branches, so the button reflects either the filled or the cleared
            // phone number.
            activity.updateNextButtonState();
        } catch (Exception e) {
            ((TopupFormBinding) activity.getBinding()).etNumberPhone.setText("");
            activity.updateNextButtonState();
            // On any failure, the field has already been cleared and the button refreshed. A
            // fixed-message exception is then recorded in place of the caught one.
            AppHelper.recordException(new RuntimeException("FAILED GET PHONE CONTACT"));
        }
    }
}
