/*
 * Unlocks the terms checkbox, making it clickable and black, once the terms text has been scrolled
 * to its end.
 */
package app.activation.callbacks;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.elvera.mbanking.databinding.TermsBinding;

public final class TermsScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final TermsBinding binding;

    public TermsScrollListener(TermsBinding bindingRef) {
        this.binding = bindingRef;
    }

    @Override
    public final void onScrollChanged() {
        TermsBinding self = binding;

        ScrollView scroll = self.scrollSK;
        if (scroll != null) {
            int maxScroll = scroll.getChildAt(0).getBottom();
            int viewHeight = scroll.getHeight();
            // This is the visible bottom edge. With a child bottom of 2000, a height of 800 and an
            // offset of 1200 it reaches 2000, and the checkbox unlocks.
            int scrollY = scroll.getScrollY() + viewHeight;

            if (maxScroll <= scrollY) {
                self.chSyarat.setClickable(true);
                self.chSyarat.setTextColor(Color.BLACK);
            }
        }
    }
}
