/*
 * Takes the Uri returned by a contact pick and passes the first row of the queried contact to the
 * form activity. When no Uri arrives, or when the query or the hand-off throws, it clears the
 * phone field instead. Both the normal path and the failure path end by recomputing the activity's
 * next-button state.
 */
package app.cyvizo.flow;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

import com.elvera.mbanking.databinding.FormToolbarInputBinding;
import app.util3.AppHelper;
import androidx.activity.result.ActivityResultCallback;

public final class PhoneContactResultHandler implements ActivityResultCallback<Uri> {
    private final CyviZoFormActivity activity;

    public PhoneContactResultHandler(CyviZoFormActivity cyviZoFormActivity) {
        this.activity = cyviZoFormActivity;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        CyviZoFormActivity activity = this.activity;
        Uri uri = (Uri) obj;
        try {
            if (uri != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor cursor;
                if (contentResolver != null) {
                    cursor = contentResolver.query(uri, null, null, null, null);
                } else {
                    cursor = null;
                }
                // A null cursor or an empty result leaves the field unchanged. Only a cursor
                // positioned on its first row reaches onContactSelected.
                if (cursor != null && cursor.moveToFirst()) {
                    activity.onContactSelected(cursor);
                }
            } else {
                // A null Uri means no contact came back, so the phone field is emptied.
                activity.getBinding().edtNumberPhone.setText("");
            }
            activity.updateNextButtonState();
        } catch (Exception e) {
            // Any failure in the query or in onContactSelected falls back to an empty phone field,
            // recomputes the button state and logs a fixed message.
            activity.getBinding().edtNumberPhone.setText("");
            activity.updateNextButtonState();
            AppHelper.logException(new RuntimeException("FAILED GET PHONE CONTACT"));
        }
    }
}
