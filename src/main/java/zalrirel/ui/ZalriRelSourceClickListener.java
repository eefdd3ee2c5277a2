package zalrirel.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.zalriRel.ZalriRelSourceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tap handler for the source-account field. It opens the account sheet only when there is a choice
 * to make.
 */
public final class ZalriRelSourceClickListener implements MNCNewEditText.OnEditTextClickListener {

    public final ZalriRelSourceActivity activity;

    public ZalriRelSourceClickListener(ZalriRelSourceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ZalriRelSourceActivity activity2 = this.activity;
        int i = ZalriRelSourceActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // With a single account there is nothing to pick, so the tap does nothing. It also does
        // nothing while sourceAccountSheet is still null.
        if (!activity2.getHasSingleAccount()) {
            DialogFragment detailFragment = activity2.getSourceAccountSheet();
            if (detailFragment != null) {
                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                Fragment fragment = activity2.getSourceAccountSheet();
                detailFragment.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
            }
        }
    }
}
