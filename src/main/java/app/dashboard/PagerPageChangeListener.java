package app.dashboard;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the page margin and the offset, both in pixels.
 */
public final class PagerPageChangeListener implements ViewPager2.PageTransformer {
    public final int pageMarginPx;
    public final int offsetPx;

    public PagerPageChangeListener(int marginPx, int offset) {
        this.pageMarginPx = marginPx;
        this.offsetPx = offset;
    }

    /**
     * Pulls each page towards the current one, so the neighbours show offsetPx of themselves at
     * the edges with pageMarginPx between the pages.
     */
    @Override
    public void transformPage(@androidx.annotation.NonNull android.view.View page, float position) {
        ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
        float offset = position * -(2 * offsetPx + pageMarginPx);
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            boolean rtl = androidx.core.view.ViewCompat.getLayoutDirection(viewPager) == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL;
            page.setTranslationX(rtl ? -offset : offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
