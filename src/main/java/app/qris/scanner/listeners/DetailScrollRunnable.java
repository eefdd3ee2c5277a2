/*
 * Scrolls the QRIS success screen's scroll view fully to the bottom; DetailToggleClickListener
 * posts it when expanding the detail section.
 */
package app.qris.scanner.listeners;

import android.view.View;

import com.elvera.mbanking.databinding.SuccessQrisBinding;

public final class DetailScrollRunnable implements Runnable {

    public final SuccessQrisBinding binding;

    public DetailScrollRunnable(SuccessQrisBinding bindingRef) {
        this.binding = bindingRef;
    }

    @Override
    public final void run() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
