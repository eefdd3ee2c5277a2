/*
 * Click handler that opens the system contact picker for the prepaid screen. The pick result goes
 * to the callback registered with the fragment's contactPickerLauncher.
 */
package app.prepaid;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.util3.AppHelper;

public final class PickContactClickListener implements View.OnClickListener {

    public final PrepaidFragment fragment;

    public PickContactClickListener(PrepaidFragment prepaidFragment) {
        this.fragment = prepaidFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrepaidFragment prepaidFragment = this.fragment;
        Intrinsics.checkNotNullParameter(prepaidFragment, "this$0");
        // When AppHelper.checkPermission returns false for READ_CONTACTS, the click launches
        // nothing.
        if (AppHelper.checkPermission(prepaidFragment.getActivity(), "android.permission.READ_CONTACTS")) {
            // ACTION_PICK on ContactsContract.Contacts.CONTENT_URI lets the user choose one
            // contact, whose URI comes back as the result's data.
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            prepaidFragment.contactPickerLauncher.launch(intent, null);
        }
    }
}
