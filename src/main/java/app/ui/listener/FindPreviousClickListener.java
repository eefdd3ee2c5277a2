/*
 * Click handler for the web edit screen's find bar that moves the WebView's find-in-page
 * highlight; findNext(false) steps backward to the previous match.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.databinding.EditWebBinding;

public final class FindPreviousClickListener implements View.OnClickListener {
    public final EditWebBinding binding;

    public FindPreviousClickListener(EditWebBinding editWebBinding) {
        this.binding = editWebBinding;
    }

    @Override
    public final void onClick(View view) {
        binding.webView.findNext(false);
    }
}
