/*
 * Click handler that sets the fragment's camera title and guidance text for a national ID photo,
 * tags the capture as "KTP" and then runs the camera permission check.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import app.util.AppUtils;

public final class NationalIdSelectListener implements View.OnClickListener {
    public final StepSevenCCFragment fragment;

    public NationalIdSelectListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StepSevenCCFragment fragment = this.fragment;
        String string = fragment.getResources().getString(R.string.national_id);
        fragment.setCameraTitle(string);
        fragment.setCameraInformation(AppUtils.getResourceString(fragment, R.string.make_sure_national_id, "resources.getString(R.st\u2026ng.make_sure_national_id)"));
        fragment.setFrom("KTP");
        // The tag is set before the permission check, which keeps this selection apart from the
        // "INCOME" one that writes the same fragment fields.
        fragment.checkCameraPermission();
    }
}
