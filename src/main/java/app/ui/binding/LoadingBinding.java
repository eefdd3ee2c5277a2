/*
 * Wraps a loading screen rooted in a LinearLayout with a toolbar, a ProgressBar and a message
 * text. The constructor keeps each in a public final field and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    /**
     * headerBar is stored as toolbar, progressIndicator as progressBar and loadingLabel as
     * messageText, and the FrameLayout argument sits between them.
     */
    public LoadingBinding(@NonNull LinearLayout rootView,
            @NonNull MNCNewToolbar headerBar,
            @NonNull FrameLayout loadingContainer,
            @NonNull ProgressBar progressIndicator,
            @NonNull TextView loadingLabel) {
        this.root = rootView;
        this.toolbar = headerBar;
        this.progressBar = progressIndicator;
        this.messageText = loadingLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
