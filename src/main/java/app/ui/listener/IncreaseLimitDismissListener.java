/*
 * Closes the IncreaseCreditLimitActivity's dialog on click. Nothing else on the activity changes.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.IncreaseCreditLimitActivity;

public class IncreaseLimitDismissListener implements View.OnClickListener {
    public final IncreaseCreditLimitActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

    public IncreaseLimitDismissListener(IncreaseCreditLimitActivity act) {
        this.activity = act;
    }
}
