/*
 * Click handler for the web edit screen's find bar that moves the WebView's find-in-page
 * highlight; findNext(true) steps forward to the next match.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.databinding.EditWebBinding;

public final class FindNextClickListener implements View.OnClickListener {
    public final EditWebBinding binding;

    public FindNextClickListener(EditWebBinding editWebBinding) {
        this.binding = editWebBinding;
    }

    @Override
    public final void onClick(View view) {
        binding.webView.findNext(true);
    }
}
