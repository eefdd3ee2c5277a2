/*
 * Prepares the step-seven fragment for a document capture when clicked. It sets the camera title
 * and information strings from resources, sets from to "NPWP", and then starts the permission
 * check. The three values are set before checkCameraPermission, so they are already in place if
 * the permission result leads on to the camera screen.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import app.util.AppUtils;

public final class StepSevenNpwpClickListener implements View.OnClickListener
{
    public final StepSevenCCFragment fragment;
    
    public StepSevenNpwpClickListener(final StepSevenCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final StepSevenCCFragment fragment = this.fragment;
        final String string = fragment.getResources().getString(R.string.npwp);
        fragment.setCameraTitle(string);
        fragment.setCameraInformation(AppUtils.getResourceString(fragment, R.string.make_sure_npwp, "resources.getString(R.string.make_sure_npwp)"));
        fragment.setFrom("NPWP");
        fragment.checkCameraPermission();
    }
}
