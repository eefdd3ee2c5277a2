/*
 * Closes the VA form activity's alertDialog on click. Nothing else changes.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.VAFormActivity;

public class VAFormDismissListener implements View.OnClickListener {
    public final VAFormActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }

    public VAFormDismissListener(VAFormActivity act) {
        this.activity = act;
    }
}
