/*
 * Scroll listener that unlocks a checkbox, making it clickable and its text black, once the scroll
 * view has been scrolled to the bottom of its content.
 */
package app.format;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollCheckListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollView scrollView;
    public final CheckBox checkBox;

    public ScrollCheckListener(ScrollView scrollView, CheckBox checkBox) {
        this.scrollView = scrollView;
        this.checkBox = checkBox;
    }

    @Override
    public final void onScrollChanged() {
        ScrollView scrollView = this.scrollView;
        CheckBox checkBox = this.checkBox;
        Intrinsics.checkNotNullParameter(scrollView, "$scrollView");
        // The scroll view must have a child at index 0, or this call fails.
        int bottom = scrollView.getChildAt(0).getBottom();
        int height = scrollView.getHeight() + scrollView.getScrollY();
        // A child bottom of 2000 with height 800 and scrollY 1200 gives 2000 <= 2000, so the
        // checkbox unlocks, and nothing here locks it again.
        if (bottom <= height) {
            checkBox.setClickable(true);
            checkBox.setTextColor(Color.BLACK);
        }
    }
}
