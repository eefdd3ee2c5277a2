package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.TopupFormActivity;

public final class TopupClickListener implements View.OnClickListener {
    public final TopupFormActivity activity;

    public TopupClickListener(TopupFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click calls triggerKonfirmasi with an empty string, whichever view was tapped.
        // The close (x) of the number field empties it.
        activity.fillPhoneNumber("");
    }
}
