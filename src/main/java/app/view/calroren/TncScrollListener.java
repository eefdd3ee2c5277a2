/*
 * Scroll callback for the terms view of MPLinkTNCActivity. On every scroll change it compares the
 * bottom edge of the first child with the visible bottom (view height plus scrollY). Once the
 * bottom is reached, it makes cbAgreeTnc clickable and gives its text the dark slate blue color.
 */
package app.view.calroren;

import androidx.core.widget.NestedScrollView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.calroren.MPLinkTNCActivity;

import com.elvera.mbanking.databinding.TermsWebBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TncScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TermsWebBinding binding;

    public final MPLinkTNCActivity activity;

    public TncScrollListener(TermsWebBinding termsWebBinding, MPLinkTNCActivity mPLinkTNCActivity) {
        this.binding = termsWebBinding;
        this.activity = mPLinkTNCActivity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TermsWebBinding termsWebBinding = this.binding;
        MPLinkTNCActivity mPLinkTNCActivity = this.activity;
        int initialValue = MPLinkTNCActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(termsWebBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(mPLinkTNCActivity, "this$0");
        // The agreement becomes selectable once the terms are scrolled to the end
        if (nestedScrollView.getChildAt(0).getBottom() <= nestedScrollView.getHeight() + scrollY) {
            // For example, a 2000 px child in a 600 px view unlocks at scrollY 1400, since 2000 <=
            // 600 + 1400. Nothing here resets the checkbox, so scrolling back up keeps it
            // clickable.
            termsWebBinding.cbAgreeTnc.setClickable(true);
            termsWebBinding.cbAgreeTnc.setTextColor(androidx.core.content.ContextCompat.getColor(mPLinkTNCActivity, R.color.colorDarkSlateBlue));
        }
    }
}
