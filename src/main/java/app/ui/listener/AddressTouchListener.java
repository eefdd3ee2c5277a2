/*
 * Turns a tap on a row of the account picker list into a selection on ChangeAddressActivity. The
 * tapped row's masked account number is shown and its raw number is stored in no_card. The submit
 * button is restyled and enabled, and the account dialog is closed. Interception is never claimed,
 * so the list keeps its own scrolling.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.ChangeAddressActivity;

public class AddressTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public final ChangeAddressActivity activity;

    public AddressTouchListener(final ChangeAddressActivity activity) {

        this.activity = activity;
        // onSingleTapUp returning true makes the detector report true on the up event of a tap,
        // not on downs or drags, so only a completed tap selects a row.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // findChildViewUnder returns null when the touch falls outside every row; because of the
        // short-circuit, the detector then sees nothing.
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The adapter position indexes cardList directly, so the adapter and cardList must
            // hold the same items in the same order.
            int position = rv.getChildAdapterPosition(child);
            activity.cardTextview.setText(activity.cardList.get(position).getMaskingAccNo());
            activity.no_card = activity.cardList.get(position).getAccNo();
            activity.submitButton.setBackgroundResource(R.drawable.button);
            activity.submitButton.setEnabled(true);
            activity.accountDialog.dismiss();
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
