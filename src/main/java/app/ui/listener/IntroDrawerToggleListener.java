package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.IntroActivity;

import app.ui.binding.DrawerPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IntroDrawerToggleListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroDrawerToggleListener(IntroActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        IntroActivity act = this.activity;
        int i = IntroActivity.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(act, "this$0");
        // 8388611 is Gravity.START. p is called with it only when l returns false for the same
        // gravity.
        if (!((DrawerPagerBinding) act.getBinding()).drawer.isDrawerOpen(8388611)) {
            ((DrawerPagerBinding) act.getBinding()).drawer.openDrawer(8388611);
        }
    }
}
