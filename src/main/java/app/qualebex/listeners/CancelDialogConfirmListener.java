/*
 * Confirmation callback that leaves the current flow for the home screen. It clears the globals'
 * loading flag, resets the logout time to 0 and the from-rek flag to false, starts HomeActivity
 * and finishes the fragment's activity.
 */
package app.qualebex.listeners;

import android.app.Activity;
import android.content.Intent;

import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import qualeBex.sheet.BottomSheetQualeBex;

public final class CancelDialogConfirmListener implements BottomSheetQualeBex.BottomSheetQualeBexListener {
    public final StepSevenCCFragment fragment;

    public CancelDialogConfirmListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        StepSevenCCFragment fragment = this.fragment;
        fragment.getGlobals().isLoading = false;
        // requireActivity throws if the fragment is detached, so in that case nothing after this
        // line runs.
        fragment.getGlobals().setLogoutTime(0, fragment.requireActivity());
        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        fragment.getGlobals().setFromRek(false, fragment.getActivity());
        fragment.startActivity(intent);
        Activity activity = fragment.getActivity();
        // The finish is skipped when no activity is attached.
        if (activity != null) {
            activity.finish();
        }
    }
}
