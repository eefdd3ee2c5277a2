/*
 * Handles taps on the form's source-account input by showing the source-account dialog fragment,
 * but only when the user has more than one account to choose from.
 */
package app.cyvizo.flow;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class PostpaidFormInputClickListener implements MNCNewEditText.EditTextClickCallback {
    private final CyviZoFormActivity activity;

    public PostpaidFormInputClickListener(CyviZoFormActivity cyviZoFormActivity) {
        this.activity = cyviZoFormActivity;
    }

    @Override
    public final void onClick(View view) {
        CyviZoFormActivity activity = this.activity;
        // With a single account there is nothing to choose, so the tap does nothing.
        if (!activity.getHasSingleAccount()) {
            DialogFragment dialog = activity.getSourceAccountSheet();
            // A null dialog also makes the tap a no-op.
            if (dialog != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = activity.getSourceAccountSheet();
                // The tag comes from a second getSourceAccountSheet call, and null is passed if
                // that call returns null.
                dialog.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
            }
        }
    }
}
