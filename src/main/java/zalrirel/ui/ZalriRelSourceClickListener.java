/*
 * Click handler for the source account field on the source selection screen. When the activity
 * does not report a single account, the click opens the source account sheet if that sheet exists;
 * with a single account it does nothing.
 */
package zalrirel.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.zalriRel.ZalriRelSourceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelSourceClickListener implements MNCNewEditText.OnEditTextClickListener {

    public final ZalriRelSourceActivity activity;

    public ZalriRelSourceClickListener(ZalriRelSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZalriRelSourceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.getHasSingleAccount()) {
            DialogFragment detailFragment = activity.getSourceAccountSheet();
            if (detailFragment != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Fragment fragment = activity.getSourceAccountSheet();
                // The sheet's own tag is reused as the fragment tag, and null is passed when the
                // sheet is absent.
                detailFragment.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
            }
        }
    }
}
