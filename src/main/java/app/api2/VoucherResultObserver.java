/*
 * Receives the result of an activity launched for VoucherListFragment. Only RESULT_OK is acted on,
 * and it is reported either to the host VoucherActivity or to the fragment's listener.
 */
package app.api2;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.activity.VoucherActivity;

public final class VoucherResultObserver implements ActivityResultCallback<ActivityResult> {
    public final VoucherListFragment fragment;

    public VoucherResultObserver(VoucherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        VoucherListFragment fragment = this.fragment;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // useListener picks the route. When false, the host activity is cast to
            // VoucherActivity and onVoucherResult is called; when true, listener.onVoucherUsed is
            // called. A null activity or listener is skipped.
            if (!fragment.useListener) {
                VoucherActivity activity = (VoucherActivity) fragment.getActivity();
                if (activity != null) {
                    activity.onVoucherResult();
                }
            } else {
                VoucherListFragment.Listener listener = fragment.listener;
                if (listener != null) {
                    listener.onVoucherUsed();
                }
            }
        }
    }
}
