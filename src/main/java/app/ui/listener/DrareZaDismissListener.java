/*
 * Click handler that dismisses DrareZaActivity's accountDialog; that field must be non-null when
 * the click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.DrareZaActivity;

public final class DrareZaDismissListener implements View.OnClickListener {
    public final DrareZaActivity activity;

    public DrareZaDismissListener(DrareZaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.accountDialog.dismiss();
    }
}
