/*
 * Toolbar drawable click listener that forwards the click to the activity's onBackPressCallback,
 * so the toolbar icon uses the same back handling that the callback defines.
 */
package zalrirel.ui;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.zalriRel.ZalriRelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZalriRelBackClickListener implements MNCNewToolbar.OnDrawableClickListener {

    public final ZalriRelActivity activity;

    public ZalriRelBackClickListener(ZalriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        ZalriRelActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressCallback();
    }
}
