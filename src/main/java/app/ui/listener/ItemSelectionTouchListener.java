/*
 * Turns a single tap on an account list row into a selection for DrareZaActivity. The tapped row's
 * masked number is shown, and its account number is stored in no_card. The submit button is then
 * restyled and enabled, and the account dialog is closed.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.DrareZaActivity;

public class ItemSelectionTouchListener implements RecyclerView.OnItemTouchListener {
    public final DrareZaActivity activity;
    public GestureDetector gestureDetector;

    public ItemSelectionTouchListener(DrareZaActivity activity) {
        this.activity = activity;
        // Because onSingleTapUp returns true, the detector reports true for the up event of a tap.
        // Scrolls and long presses are therefore not treated as selections.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) { return true; }
        });
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
            // The adapter position indexes cardList directly, so the adapter's order must match
            // cardList.
            int position = recyclerView.getChildAdapterPosition(child);
            activity.cardTextview.setText(activity.cardList.get(position).getMaskingAccNo());
            activity.no_card = activity.cardList.get(position).getAccNo();
            activity.submitButton.setBackgroundResource(R.drawable.button);
            activity.submitButton.setEnabled(true);
            activity.accountDialog.dismiss();
        }
        // Returning false never intercepts the event, so the RecyclerView keeps scrolling and
        // handling touches normally.
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}
}
