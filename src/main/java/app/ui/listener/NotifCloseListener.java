/*
 * Finishes the notification screen when the attached view is clicked, returning to the previous
 * screen.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.NotifActivity;

/**
 * One click closes the screen; no state is saved and no result is set first.
 */
public final class NotifCloseListener implements View.OnClickListener {

    public final NotifActivity activity;

    public NotifCloseListener(NotifActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
