package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.ChangeAddressActivity;

/**
 * Touch interceptor for the card picker list. A single tap selects a card, fills the form, enables
 * submit and closes the dialog.
 */
public class AddressTouchListener implements RecyclerView.q_2 {

    public GestureDetector gestureDetector;
    public final ChangeAddressActivity activity;

    public AddressTouchListener(final ChangeAddressActivity activity) {

        this.activity = activity;
        // Because onSingleTapUp returns true, onTouchEvent reports only completed taps, so a
        // scroll does not select a card.
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean b(RecyclerView rv, MotionEvent e) {
        View child = rv.B(e.getX(), e.getY());

        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.J(child);
            activity.cardTextView.setText(activity.cards.get(position).getDisplayName());
            activity.cardNumber = activity.cards.get(position).getCardNumber();
            activity.submitButton.setBackgroundResource(R.drawable.button);
            activity.submitButton.setEnabled(true);
            activity.accountDialog.dismiss();
        }

        // Always false, so the RecyclerView keeps the touch stream and can still scroll.
        return false;
    }

    @Override
    public void a(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void c(boolean b) {

    }
}
