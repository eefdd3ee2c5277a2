/*
 * Toggles the transaction detail section on the QRIS success screen. A visible section collapses
 * and shows a down arrow; otherwise it expands, shows an up arrow and scrolls to the bottom.
 */
package app.qris.scanner.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.databinding.SuccessQrisBinding;
import app.format.ViewExtensionsKt;
import com.elvera.mbanking.R;

public final class DetailToggleClickListener implements View.OnClickListener {

    public final SuccessQrisBinding binding;

    public DetailToggleClickListener(SuccessQrisBinding bindingRef) {
        this.binding = bindingRef;
    }

    @Override
    public final void onClick(View view) {
        SuccessQrisBinding self = binding;

        // Only VISIBLE counts as open, so INVISIBLE or GONE both take the expand branch.
        if (self.lyDetail.getVisibility() == View.VISIBLE) {
            LinearLayout detail = self.lyDetail;
            ViewExtensionsKt.collapse(detail);
            self.arrowIcon.setImageResource(R.drawable.select_bawah);
        } else {
            // The scroll is posted rather than run now, so it happens after this handler returns
            // and the expand has started.
            self.scrollView.post(new DetailScrollRunnable(self));
            LinearLayout detail = self.lyDetail;
            ViewExtensionsKt.expand(detail);
            self.arrowIcon.setImageResource(R.drawable.select_atas);
        }
    }
}
