/*
 * Binds an already inflated layout that holds one required image. bind() checks that the image
 * child exists, then wraps the given view, which is also what getRoot() returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elvera.mbanking.R;

public final class InstallmentEmptyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public InstallmentEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView installmentEmptyImage, @NonNull LinearLayout rootView2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the missing id if installmentEmptyImage is not found
     * below rootView.
     */
    @NonNull
    public static InstallmentEmptyBinding bind(@NonNull View rootView) {
        final ImageView installmentEmptyImage = (ImageView) rootView.findViewById(R.id.installmentEmptyImage);
        if (installmentEmptyImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.installmentEmptyImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast to LinearLayout for both arguments and throws ClassCastException if it
        // is any other type.
        return new InstallmentEmptyBinding((LinearLayout) rootView, installmentEmptyImage, (LinearLayout) rootView);
    }
}
