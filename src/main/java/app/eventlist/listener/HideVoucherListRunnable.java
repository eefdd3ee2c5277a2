/*
 * Switches the event screen to its empty state by hiding the voucher RecyclerView and showing the
 * empty-list layout; ShowVoucherListRunnable does the reverse, so whichever of the two runs last
 * decides which one is visible.
 */
package app.eventlist.listener;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityEventListBinding;

import com.elvera.mbanking.view.eventlist.NewEventListActivity;

public final class HideVoucherListRunnable implements Runnable {

    public final NewEventListActivity activity;

    public HideVoucherListRunnable(NewEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Changes view visibility, so it has to run on the Android main thread.
        RecyclerView rvVoucher = ((ActivityEventListBinding) activity.getBinding()).rvVoucher;
        ViewExtensionsKt.hide(rvVoucher);
        LinearLayout llListKosong = ((ActivityEventListBinding) activity.getBinding()).llListKosong;
        ViewExtensionsKt.show(llListKosong);
    }
}
