/*
 * Turns taps on the term list in DepositSimulationFragment's picker into a selection. The tapped
 * row's label goes into termView and its count into selectedMonths, then the fragment's current
 * dialog is dismissed.
 */
package app.api2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DropdownTouchListener implements RecyclerView.OnItemTouchListener {
    public final DepositSimulationFragment dialog;
    public GestureDetector gestureDetector;

    public DropdownTouchListener(DepositSimulationFragment dialog) {
        this.dialog = dialog;
        // The detector's listener returns true only for single tap up, so onTouchEvent reports a
        // finished tap, not a scroll or long press.
        this.gestureDetector = new GestureDetector(dialog.getActivity(), new GestureDetector.SimpleOnGestureListener() {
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
            this.dialog.termView.setText(this.dialog.termOptions.get(position).label);
            this.dialog.selectedMonths = this.dialog.termOptions.get(position).count;
            this.dialog.dialog.dismiss();
        }

        // Returning false never claims the gesture, so the list still scrolls normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
