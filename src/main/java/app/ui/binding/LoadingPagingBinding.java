/*
 * Inflates a paging loading row that contains a Lottie animation. inflate creates the view, adds
 * it to the parent only when asked, checks that the animation view exists and wraps the
 * LinearLayout root. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.R;

public final class LoadingPagingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LoadingPagingBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottiePending) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingPagingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false gives the root layout parameters from the
        // parent without adding it; the step below attaches it only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_loading_paging_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.lottie_pending;
        LottieAnimationView lottiePending = view.findViewById(R.id.lottie_pending);
        // The lookup only confirms that the animation view exists; the constructor keeps just the
        // root.
        if (lottiePending != null) {
            return new LoadingPagingBinding((LinearLayout) view, lottiePending);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
