/*
 * Toolbar start-icon handler on the bill favorite detail screen. It passes the tap to the
 * activity's onBackPressCallback and adds no behavior of its own.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.zendevo.BillFavoriteDetailActivity;

public final class BillFavoriteBackClickListener implements MNCNewToolbar.DrawableStartClickListener {

    public final BillFavoriteDetailActivity activity;

    public BillFavoriteBackClickListener(BillFavoriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        activity.onBackPressCallback();
    }
}
