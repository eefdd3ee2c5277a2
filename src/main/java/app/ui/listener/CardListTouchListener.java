/*
 * Item-touch listener for the card picker list. A completed single tap on a row copies that card
 * into the activity, enables the submit button and closes the picker dialog. It watches touches
 * without intercepting them.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.EvraVioActivity;

public class CardListTouchListener implements RecyclerView.OnItemTouchListener {
    public final EvraVioActivity activity;
    public GestureDetector gestureDetector;

    public CardListTouchListener(EvraVioActivity activity) {
        this.activity = activity;


        // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for the
        // event that completes a tap, and that gates the selection below.
        this.gestureDetector = new GestureDetector(this.activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // The masked number is shown to the user, while the full account number is kept in
            // cardNumber.
            activity.cardText.setText((activity.cardList.get(position)).getMaskingAccNo());
            activity.cardNumber = activity.cardList.get(position).getAccNo();
            activity.submitButton.setBackgroundResource(R.drawable.button);
            activity.submitButton.setEnabled(true);
            activity.dialog.dismiss();
        }
        // This always returns false, so the RecyclerView never takes over the gesture and rows
        // still get their own touches.
        return false;
    }
}
