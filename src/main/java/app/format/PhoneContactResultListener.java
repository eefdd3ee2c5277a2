/*
 * Contact-picker result handler that fills the custom edit text from the chosen contact. A
 * returned Uri is queried through the activity's ContentResolver. The cursor, moved to its first
 * row, goes with the activity, edit text and fragment manager to AppUtilsKt.pickPhoneFromContacts.
 * A null Uri clears the field. Any exception while querying or picking also clears it and records
 * a generic runtime exception.
 */
package app.format;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.util2.AppUtilsKt;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneContactResultListener implements ActivityResultCallback {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final MNCNewEditText editText;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public PhoneContactResultListener(androidx.appcompat.app.AppCompatActivity hostActivity, MNCNewEditText mNCNewEditText,
                                      androidx.fragment.app.FragmentManager fragmentManager) {
        this.activity = hostActivity;
        this.editText = mNCNewEditText;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        MNCNewEditText mNCNewEditText = this.editText;
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        Uri uri = (Uri) obj;
        // These checks run before the try, so a null stored reference throws here instead of being
        // caught below.
        Intrinsics.checkNotNullParameter(activity, "$this_phoneGetContact");
        Intrinsics.checkNotNullParameter(mNCNewEditText, "$editText");
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");

        try {
            if (uri != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor cursor = null;
                if (contentResolver != null) {
                    cursor = contentResolver.query(uri, null, null, null, null);
                }

                // A null or empty cursor leaves the field as it was, unlike the null-Uri and
                // failure paths, which blank it.
                if (cursor != null && cursor.moveToFirst()) {
                    AppUtilsKt.pickPhoneFromContacts(activity, cursor, mNCNewEditText, fragmentManager);
                }

            } else {
                mNCNewEditText.setText("");
            }
        } catch (Exception e) {
            mNCNewEditText.setText("");
            AppHelper.recordException(new RuntimeException("FAILED GET PHONE CONTACT"));
        }
    }
}
