/*
 * Click handler that sets the fragment's camera title and guidance text for an income proof photo,
 * tags the capture as "INCOME" and then runs the camera permission check.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import app.util.AppUtils;

public final class IncomeSelectListener implements View.OnClickListener {
    public final StepSevenCCFragment fragment;

    public IncomeSelectListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StepSevenCCFragment fragment = this.fragment;
        String string = fragment.getResources().getString(R.string.proof_income);
        fragment.setCameraTitle(string);
        fragment.setCameraInformation(AppUtils.getResourceString(fragment, R.string.make_sure_income, "resources.getString(R.string.make_sure_income)"));
        fragment.setFrom("INCOME");
        // Runs after the three setters, so the capture that follows sees this document's title,
        // text and tag.
        fragment.checkCameraPermission();
    }
}
