/*
 * Click callback on an edit text in the VA form. Its only job is to open the activity's source
 * account bottom sheet through the support fragment manager.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.activity.VAFormNewActivity;

public final class VirtualAccountDialogListener implements MNCNewEditText.EditTextClickCallback {

    public final VAFormNewActivity activity;

    public VirtualAccountDialogListener(VAFormNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tapping does nothing until the source account sheet (sourceSheet) is set.
        if (activity.sourceSheet != null) {
            // The sheet's current tag is passed to show. Before the sheet has been added, that tag
            // is null.
            activity.sourceSheet.show(activity.getSupportFragmentManager(),
                    activity.sourceSheet == null ? null : activity.sourceSheet.getTag());
        }
    }
}
