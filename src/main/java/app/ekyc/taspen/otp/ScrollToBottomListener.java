/*
 * Enables the action button once the scroll view is scrolled to its end. The end is reached when
 * the first child's bottom is no lower than scrollY plus the view's height. For example, a child
 * ending at 2000 in a view 600 high enables the button at scrollY 1400 or more.
 */
package app.ekyc.taspen.otp;

import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;

import com.elvera.mbanking.view.onboarding.taspen.TPTNCDetailActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.WebPageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomListener implements ViewTreeObserver.OnScrollChangedListener {

	public final WebPageBinding binding;

	public ScrollToBottomListener(WebPageBinding webPageBinding) {
		this.binding = webPageBinding;
	}

	@Override
	public final void onScrollChanged() {
		WebPageBinding webPageBinding = binding;
		Intrinsics.checkNotNullParameter(webPageBinding, "$this_apply");
		ScrollView scrollView = webPageBinding.scrollView;
		if (scrollView != null) {
			int bottom = scrollView.getChildAt(0).getBottom();
			int height = webPageBinding.scrollView.getHeight();
			if (bottom <= webPageBinding.scrollView.getScrollY() + height) {
				Button button = webPageBinding.actionButton;
				Intrinsics.checkNotNullExpressionValue(button, "btnNext");
				ViewExtensionsKt.enable(button);
			}
		}
	}
}
