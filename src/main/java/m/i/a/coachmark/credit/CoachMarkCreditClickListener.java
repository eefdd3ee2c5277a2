/*
 * Provides one shared, stateless click listener that does nothing, so a view can take taps without
 * any effect.
 */
package m.i.a.coachmark.credit;

import android.view.View;

public final class CoachMarkCreditClickListener implements View.OnClickListener {
    public static final CoachMarkCreditClickListener instance = new CoachMarkCreditClickListener();

    @Override
    public final void onClick(View view) {
        // Intentionally empty.
    }
}
