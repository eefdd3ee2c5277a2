/*
 * Makes all three checkboxes clickable once the scroll view reaches its end, meaning the first
 * child's bottom is no lower than scrollY plus the view height. thirdCheck also gets
 * BetterLinkMovementMethod, so links in its text respond to taps.
 */
package app.ekyc.taspen.otp;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import app.ui.binding.WebViewCheckBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TncScrollListener implements ViewTreeObserver.OnScrollChangedListener {

	public final WebViewCheckBinding binding;

	public TncScrollListener(WebViewCheckBinding webViewCheckBinding) {
		this.binding = webViewCheckBinding;
	}

	@Override
	public final void onScrollChanged() {
		WebViewCheckBinding webViewCheckBinding = binding;
		Intrinsics.checkNotNullParameter(webViewCheckBinding, "$this_apply");
		ScrollView scrollView = webViewCheckBinding.scrollView;
		// When scrollView is null, the scroll event does nothing.
		if (scrollView != null) {
			int bottom = scrollView.getChildAt(0).getBottom();
			int height = webViewCheckBinding.scrollView.getHeight();
			if (bottom <= webViewCheckBinding.scrollView.getScrollY() + height) {
				webViewCheckBinding.secondCheck.setClickable(true);
				webViewCheckBinding.thirdCheck.setClickable(true);
				webViewCheckBinding.firstCheck.setClickable(true);
				webViewCheckBinding.thirdCheck.setMovementMethod(me.saket.bettermovementmethod.BetterLinkMovementMethod.getInstance());
			}
		}
	}
}
