/*
 * Turns a single tap on a bank list row into a bank choice on the transfer activity. The row's
 * third value goes into txtBankTujuan, its first value into bankCode and its second into
 * bankBicCode, and then the activity's dialog is closed.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.activity.TransferAntarBankActivity;

public class BankListTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final TransferAntarBankActivity activity;
    public GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public BankListTouchListener2(TransferAntarBankActivity act) {
        this.activity = act;
        // Because onSingleTapUp returns true, the detector reports only completed taps, so drags
        // and flings over the list select nothing.
        this.gestureDetector = new GestureDetector(act, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // The position indexes bankAdapter.items directly, so that list must stay in the same
            // order as the rows the adapter shows.
            this.activity.txtBankTujuan.setText(this.activity.bankAdapter.items.get(position).third);
            this.activity.bankCode = this.activity.bankAdapter.items.get(position).first;
            this.activity.bankBicCode = this.activity.bankAdapter.items.get(position).second;
            String bankName = this.activity.bankAdapter.items.get(position).third;
            String bankBicCode = this.activity.bankCode;
            this.activity.dialog.dismiss();
        }
        // Returning false leaves the touch stream with the RecyclerView, so scrolling keeps
        // working.
        return false;
    }
}
