/*
 * Prepares StepSevenCCFragment's camera flow for capturing a signature when a view is clicked. It
 * sets the camera title, the guidance text and the "SIGNATURE" source tag on the fragment, and
 * only then asks the fragment to check the camera permission.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import app.util.AppUtils;

public final class StepSevenSignatureClickListener implements View.OnClickListener {
    public final StepSevenCCFragment fragment;

    public StepSevenSignatureClickListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StepSevenCCFragment fragment = this.fragment;
        String string = fragment.getResources().getString(R.string.signature);
        fragment.setCameraTitle(string);
        // The third argument is passed to AppUtils.getResourceString together with the fragment
        // and the resource id.
        fragment.setCameraInformation(AppUtils.getResourceString(fragment, R.string.make_sure_signature,
                "resources.getString(R.string.make_sure_signature)"));
        // The title, information and source tag are all set before checkCameraPermission, so they
        // are already in place for whatever that call goes on to do.
        fragment.setFrom("SIGNATURE");
        fragment.checkCameraPermission();
    }
}
