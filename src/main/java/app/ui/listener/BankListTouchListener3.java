/*
 * Lets the user pick an account from a RecyclerView in the VA form's dialog. A single tap on a row
 * copies that account's number and type into the activity, shows the number in tvDariRekening,
 * clears needsAccountSelection, enables the next button if a VA number is already typed, and
 * closes the dialog. The GestureDetector reacts only to single taps, so scrolls and flings on the
 * list select nothing.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.VAFormActivity;

public class BankListTouchListener3 implements RecyclerView.OnItemTouchListener {

    public final VAFormActivity activity;
    public GestureDetector gestureDetector;

    public BankListTouchListener3(VAFormActivity activity) {
        this.activity = activity;
        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true only on
        // the up event that ends a tap, and that result gates the selection below.
        this.gestureDetector = new GestureDetector(activity.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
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
            // The adapter position of the touched row indexes activity.accounts, so the list is
            // expected to hold rows in the same order as that list.
            int index = rv.getChildAdapterPosition(child);
            activity.accountNumber = activity.accounts.get(index).getAccNo();
            activity.accounts.get(index).getAccType();
            activity.accountType = activity.accounts.get(index).getAccountType();
            activity.tvDariRekening.setText(activity.accountNumber);
            activity.needsAccountSelection = false;
            // The next button is enabled only when a VA number has been typed; otherwise it keeps
            // whatever state it had.
            if (activity.vaNumberField.getText().toString().length() > 0) {
                activity.nextButton.setEnabled(true);
                activity.nextButton.setBackgroundResource(R.drawable.button);
            }
            activity.alertDialog.dismiss();
        }
        // Always returning false leaves every event with the RecyclerView, so scrolling keeps
        // working even on the tap that makes a selection.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
