/*
 * Shows the activity's account dialog when the schedule list's edit field is tapped. It reuses the
 * DialogFragment stored on the activity rather than making a new one; if none is stored, the tap
 * does nothing.
 */
package app.melmeren.view;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEditClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MelmeRenListActivity activity;

    public ScheduleEditClickListener(MelmeRenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MelmeRenListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogFragment detailFragment = activity.accountDialog;
        if (detailFragment != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = activity.accountDialog;
            // The tag is taken from the same fragment, so it is shown under the tag that fragment
            // currently reports, or under null if it has none.
            detailFragment.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
        }
    }
}
