/*
 * Restores the voucher list on the event screen by showing the voucher RecyclerView and hiding the
 * empty-list layout, the mirror of HideVoucherListRunnable; whichever runs last decides which view
 * is visible.
 */
package app.eventlist.listener;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityEventListBinding;

import com.elvera.mbanking.view.eventlist.NewEventListActivity;

public final class ShowVoucherListRunnable implements Runnable {
    public final NewEventListActivity activity;

    public ShowVoucherListRunnable(NewEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Changes view visibility, so it has to run on the Android main thread.
        RecyclerView rvVoucher = ((ActivityEventListBinding) activity.getBinding()).rvVoucher;
        ViewExtensionsKt.show(rvVoucher);
        LinearLayout llListKosong = ((ActivityEventListBinding) activity.getBinding()).llListKosong;
        ViewExtensionsKt.hide(llListKosong);
    }
}
