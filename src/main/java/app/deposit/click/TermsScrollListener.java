/*
 * Scroll listener for the terms screen. It unlocks the check box once the scroll view has been
 * scrolled to the end of its content.
 */
package app.deposit.click;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.elvera.mbanking.view.deposito.DepositoTermsAndConditionActivity;

import app.ui.binding.WebViewBinding4;
import kotlin.jvm.internal.Intrinsics;

public final class TermsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebViewBinding4 binding;

    public TermsScrollListener(WebViewBinding4 webViewBinding4) {
        this.binding = webViewBinding4;
    }

    @Override
    public final void onScrollChanged() {
        WebViewBinding4 webViewBinding4 = this.binding;
        Intrinsics.checkNotNullParameter(webViewBinding4, "$this_apply");
        ScrollView scrollView = webViewBinding4.scrollView;
        // With no scroll view in the binding, the check box is never unlocked here.
        if (scrollView != null) {
            // Once scrolled to the bottom, the check box becomes usable
            if (scrollView.getChildAt(0).getBottom() <= webViewBinding4.scrollView.getHeight() + webViewBinding4.scrollView.getScrollY()) {
                // Example: a child bottom of 2000, a height of 800 and a scrollY of 1200 gives
                // 2000 <= 2000, so it unlocks. Nothing here locks it again after scrolling back
                // up.
                webViewBinding4.checkBox.setClickable(true);
                webViewBinding4.checkBox.setTextColor(Color.BLACK);
            }
        }
    }
}
