/*
 * Click callback that opens the activity's source account sheet through the support fragment
 * manager. Nothing happens when the activity is set to a single account or when no sheet has been
 * assigned.
 */
package app.etb.account;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.etb.ETBFormActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

public final class ShowDialogClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ETBFormActivity activity;

    @Override // com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback
    public final void onClick(View view) {
        ETBFormActivity eTBFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(eTBFormActivity, "this$0");
        // Both fields are read at click time, so a sheet assigned after setup is still shown.
        if (!eTBFormActivity.isSingleAccount) {
            androidx.fragment.app.DialogFragment sheet = eTBFormActivity.sourceAccountSheet;
            if (sheet != null) {
                FragmentManager supportFragmentManager = eTBFormActivity.getSupportFragmentManager();
                androidx.fragment.app.Fragment fragment = eTBFormActivity.sourceAccountSheet;
                // The sheet's own tag is reused as the show tag. A sheet that has never been shown
                // has a null tag, which is passed through as null.
                sheet.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
            }
        }
    }

    public ShowDialogClickListener(ETBFormActivity eTBFormActivity) {
        this.activity = eTBFormActivity;
    }
}
