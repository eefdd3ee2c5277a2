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
}
