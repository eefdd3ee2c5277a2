/*
 * Turns a single tap on a card row into the chosen card on the credit limit activity. The masked
 * number goes into cardText and the full number into selectedCard, the submit button gets the
 * button background and is enabled, and the dialog closes.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.IncreaseCreditLimitActivity;

public class IncreaseLimitTouchListener implements RecyclerView.OnItemTouchListener {
    public final IncreaseCreditLimitActivity activity;
    public GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public IncreaseLimitTouchListener(IncreaseCreditLimitActivity act) {
        this.activity = act;
        // The detector reports only completed taps, so scrolling the list does not pick a card.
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
            // The position indexes activity.cards, which must stay in the same order as the list
            // rows.
            this.activity.cardText.setText(this.activity.cards.get(position).getMaskingAccNo());
            this.activity.selectedCard = this.activity.cards.get(position).getAccNo();
            this.activity.submitButton.setBackgroundResource(R.drawable.button);
            this.activity.submitButton.setEnabled(true);
            this.activity.dialog.dismiss();
        }
        // Returning false lets the RecyclerView keep handling the events.
        return false;
    }
}
