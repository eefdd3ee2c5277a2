/*
 * Forwards taps on the toolbar's start drawable to RequestMoneyActivity.onBackPressCallback.
 */
package app.requestmoney.listener;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackListener implements MNCNewToolbar.DrawableStartClickListener {
    public final RequestMoneyActivity activity;

    public ToolbarBackListener(RequestMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        RequestMoneyActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The toolbar icon and the activity's own back handling both go through this callback.
        activity.onBackPressCallback();
    }
}
