/*
 * Provides one shared, stateless click listener whose onClick does nothing, so a view can take
 * taps without any effect.
 */
package m.i.a.coachmark.rekening;

import android.view.View;

public final class CoachMarkRekeningClickListener implements View.OnClickListener {
    public static final CoachMarkRekeningClickListener instance = new CoachMarkRekeningClickListener();

    @Override
    public final void onClick(View view) {
        // Intentionally empty.
    }
}
