/*
 * Forwards a tap on a toolbar drawable of the schedule list screen to that activity's
 * onBackPressCallback, holding no state beyond the activity reference.
 */
package app.melmeren.view;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressListener implements MNCNewToolbar.OnDrawableClickListener {
    public final MelmeRenListActivity activity;

    public BackPressListener(MelmeRenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        MelmeRenListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressCallback();
    }
}
