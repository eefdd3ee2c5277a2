package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.IncreaseCreditLimitActivity;

public class IncreaseLimitTouchListener implements RecyclerView.q_2 {
    public final IncreaseCreditLimitActivity activity;
    public GestureDetector gestureDetector;

    @Override
    public void c(boolean disallowIntercept) {
    }

    @Override
    public void a(RecyclerView rv, MotionEvent e) {
    }

    public IncreaseLimitTouchListener(IncreaseCreditLimitActivity act) {
        this.activity = act;
        this.gestureDetector = new GestureDetector(act, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean b(RecyclerView rv, MotionEvent e) {
        View child = rv.B(e.getX(), e.getY());
        // Events that miss a child never reach the detector, because the null check short-circuits
        // first.
        if (child != null && this.gestureDetector.onTouchEvent(e)) {
            int position = rv.J(child);
            this.activity.cardText.setText(this.activity.cards.get(position).getName());
            // The card number, not the displayed name, is stored as the selection.
            this.activity.selectedCard = this.activity.cards.get(position).getNumber();
            // The submit button is enabled here only after a card has been picked.
            this.activity.submitButton.setBackgroundResource(R.drawable.button);
            this.activity.submitButton.setEnabled(true);
            this.activity.dialog.dismiss();
        }
        // Returns false in every case.
        return false;
    }
}
