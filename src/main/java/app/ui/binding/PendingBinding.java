/*
 * Wraps a LinearLayout root that must contain a LottieAnimationView with the lottie_pending ID.
 * bind checks that this child exists and then builds the binding, or throws naming the missing ID.
 * The binding's only field is the root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PendingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public PendingBinding(
            @NonNull LinearLayout rootView, @NonNull LottieAnimationView lottiePending) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PendingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This lookup is the only check bind makes before building the binding.
            id = R.id.lottie_pending;
            LottieAnimationView lottiePending = rootView.findViewById(id);
            if (lottiePending == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a LinearLayout; any other root throws
            // ClassCastException.
            return new PendingBinding((LinearLayout) rootView, lottiePending);
        }
        // Reached only when the lottie_pending lookup failed, so the message carries that ID's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
