/*
 * Runnable that jumps the edit screen's WebView toward the bottom, but only when the text has at
 * least 20000 characters.
 */
package app.ui.listener;

import android.text.SpannableString;
import android.webkit.WebView;

import com.elvera.mbanking.databinding.EditWebBinding;

public final class ScrollToBottomRunnable implements Runnable {
    public final EditWebBinding binding;
    public final SpannableString spannableString;
    public final WebView webView;

    public ScrollToBottomRunnable(WebView webView, SpannableString spannableString, EditWebBinding editWebBinding) {
        this.webView = webView;
        this.spannableString = spannableString;
        this.binding = editWebBinding;
    }

    @Override
    public final void run() {
        int i = 0;
        if (this.webView != null) {
            i = this.webView.getContentHeight();
        }
        // The height is 0 when no WebView was given. For example, with contentHeight 3000, a
        // 25000-character text scrolls to y 23000, while a 19999-character text does not scroll.
        int contentHeight = i;
        if (this.spannableString.length() >= 20000) {
            this.binding.webView.scrollTo(0, contentHeight + 20000);
        }
    }
}
