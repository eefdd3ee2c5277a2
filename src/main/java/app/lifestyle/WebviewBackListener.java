/*
 * Toolbar end-icon handler on the lifestyle web view screen. It does not leave the screen itself;
 * it only asks the activity to show its exit dialog.
 */
package app.lifestyle;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.lifestyle.LifesytleWebviewActivity;

public final class WebviewBackListener implements MNCNewToolbar.DrawableEndClickListener {

    public final LifesytleWebviewActivity activity;

    public WebviewBackListener(LifesytleWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        activity.showExitDialog();
    }
}
