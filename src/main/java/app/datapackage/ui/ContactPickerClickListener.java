package app.datapackage.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util3.AppHelper;

/**
 * Listener class for handling click event on the contact picker button.
 * This will open the system's contact picker if the required permission is granted.
 */
public final class ContactPickerClickListener implements View.OnClickListener {

    public final DataPackageActivity activity;

    public ContactPickerClickListener(DataPackageActivity dataPackageActivity) {
        this.activity = dataPackageActivity;
    }

    @Override
    public final void onClick(View view) {
        DataPackageActivity dataPackageActivity = this.activity;

        Intrinsics.checkNotNullParameter(dataPackageActivity, "this$0");

        // If READ_CONTACTS is not granted, the click does nothing. The picked contact comes back
        // to the activity under contactPickRequestCode.
        if (AppHelper.checkPermissionGranted(dataPackageActivity, "android.permission.READ_CONTACTS")) {
            dataPackageActivity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), dataPackageActivity.contactPickRequestCode);
        }
    }
}
