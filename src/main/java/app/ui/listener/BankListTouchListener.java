/*
 * Item touch listener for the interbank transfer screen's account list. A single tap on a row
 * copies that row's account number into txtDariRekening, records its product name and dismisses
 * the activity's dialog. It never claims the touch, so the RecyclerView keeps scrolling and
 * handling events as usual.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.activity.TransferAntarBankActivity;

public class BankListTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public final TransferAntarBankActivity activity;


    public BankListTouchListener(TransferAntarBankActivity activity) {
        this.activity = activity;

        // The detector returns true for a completed single tap, which is what lets the intercept
        // check select a row; scroll movements don't report true here.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null && gestureDetector.onTouchEvent(e)) {

            // The adapter position indexes accountList directly, so the adapter must list the
            // accounts in the same order.
            int position = rv.getChildAdapterPosition(child);

            activity.txtDariRekening.setText(
                    activity.accountList.get(position).getAccNo()
            );

            activity.selectedAccountProduct = activity.accountList.get(position).getAccProdName();

            activity.dialog.dismiss();

        }

        // Returning false leaves the gesture with the RecyclerView; the selection happens here
        // only as a side effect.
        return false;
    }

    /**
     * Not called for this listener, since onInterceptTouchEvent never returns true.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
