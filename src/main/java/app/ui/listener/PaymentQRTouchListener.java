/*
 * Turns a single tap on an account row into the source account on the QR payment activity. The
 * row's account number goes into txtDariRekening, and the alertDialog closes.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.activity.PembayaranQRActivity;

public class PaymentQRTouchListener implements RecyclerView.OnItemTouchListener {
    public final PembayaranQRActivity activity;
    public GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public PaymentQRTouchListener(PembayaranQRActivity act) {
        this.activity = act;
        // The detector reports only finished taps, so scrolling does not choose an account.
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
            // The position indexes activity.accounts, which must stay in the same order as the
            // rows.
            this.activity.txtDariRekening.setText(this.activity.accounts.get(position).getAccNo());
            this.activity.alertDialog.dismiss();
        }
        // Returning false lets the RecyclerView keep handling the touch stream.
        return false;
    }
}
