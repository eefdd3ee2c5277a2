/*
 * Turns taps on the term list in KtaSimulationFragment's picker into a selection. The tapped row's
 * label is copied into tenorText and its count into tenorMonths, and then the fragment's current
 * dialog is dismissed.
 */
package app.api2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MonthItemTouchListener implements RecyclerView.OnItemTouchListener {

    public final KtaSimulationFragment fragment;
    public GestureDetector gestureDetector;

    public MonthItemTouchListener(KtaSimulationFragment fragment) {
        this.fragment = fragment;
        // The detector's listener returns true only for single tap up, so onTouchEvent reports a
        // finished tap, not a scroll or long press.
        this.gestureDetector = new GestureDetector(fragment.getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null && this.gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            this.fragment.tenorText.setText(this.fragment.termItems.get(position).label);
            this.fragment.tenorMonths = this.fragment.termItems.get(position).count;
            this.fragment.dialog.dismiss();
        }

        // Returning false never claims the gesture, so the list still scrolls normally.
        return false;
    }

    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
