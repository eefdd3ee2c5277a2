/*
 * Shows the intro activity's currentPage on its view pager with smooth scrolling, then advances
 * the counter. The counter resets to 0 once it equals the walkthrough item count.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.IntroActivity;

import app.ui.binding.DrawerPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAutoScroller implements Runnable {
    public final IntroActivity activity;

    public BannerAutoScroller(IntroActivity act) {
        this.activity = act;
    }

    @Override
    public final void run() {
        IntroActivity act = this.activity;
        Intrinsics.checkNotNullParameter(act, "this$0");
        ((DrawerPagerBinding) act.getBinding()).viewPager.setCurrentItem(act.currentPage, true);
        // With 3 items the counter goes 0, 1, 2, 3 and then back to 0.
        act.currentPage = act.currentPage == act.walkthroughItems.size() ? 0 : act.currentPage + 1;
    }
}
