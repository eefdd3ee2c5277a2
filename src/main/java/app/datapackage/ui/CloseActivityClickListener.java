package app.datapackage.ui;

import android.view.View;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

/**
 * Listener class for handling click event to close the activity.
 */
public final class CloseActivityClickListener implements View.OnClickListener {

    public final DataPackageActivity activity;

    public CloseActivityClickListener(DataPackageActivity dataPackageActivity) {
        this.activity = dataPackageActivity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the activity on any click, with no confirmation or saving step first.
        this.activity.finish();
    }
}
