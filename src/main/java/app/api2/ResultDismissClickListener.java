/*
 * Close-icon handler for the KTA result dialog; it dismisses whichever dialog the fragment's
 * dialog field currently holds.
 */
package app.api2;

import android.view.View;

public class ResultDismissClickListener implements View.OnClickListener {
    public final KtaSimulationFragment fragment;

    public ResultDismissClickListener(KtaSimulationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }

}
