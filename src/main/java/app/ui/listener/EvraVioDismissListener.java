/*
 * Closes the EvraVioActivity's dialog when the bound view is clicked. The dialog field must be set
 * before any click.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.EvraVioActivity;

public final class EvraVioDismissListener implements View.OnClickListener {
    public final EvraVioActivity activity;

    public EvraVioDismissListener(EvraVioActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        this.activity.dialog.dismiss();
    }
}
