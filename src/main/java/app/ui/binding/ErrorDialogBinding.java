/*
 * Binds the views of an error dialog whose root is a ScrollView. bind looks up each required child
 * by ID inside an already inflated view and then builds the binding, and the constructor stores
 * the button, image and texts as final fields. Lookups run in a set order and stop at the first
 * view that cannot be found. That view's resource name is then reported in an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class ErrorDialogBinding implements ViewBinding {
    public final ScrollView rootLayout;
    public final Button okButton;
    public final AppCompatImageView errorImage;
    public final TextView detailText;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ErrorDialogBinding(ScrollView rootLayout, Button okButton, LinearLayout listLayout,
            AppCompatImageView errorImage, ScrollView scrollView, TextView detailText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.errorImage = errorImage;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    public static ErrorDialogBinding bind(View rootView) {
        // id always holds the resource currently being looked up, so after a failed check it names
        // exactly the view that was not found.
        int id;
        id = R.id.btn_oke;
        Button okButton = rootView.findViewById(R.id.btn_oke);
        if (okButton != null) {
            id = R.id.containerList;
            LinearLayout listLayout = rootView.findViewById(R.id.containerList);
            if (listLayout != null) {
                id = R.id.iv_image_error;
                AppCompatImageView errorImage = rootView.findViewById(R.id.iv_image_error);
                if (errorImage != null) {
                    // The root is cast instead of searched for. If the view passed in is not a
                    // ScrollView, this throws ClassCastException rather than the missing-view
                    // error.
                    ScrollView scrollView = (ScrollView) rootView;
                    id = R.id.tv_detail_error;
                    TextView detailText = rootView.findViewById(R.id.tv_detail_error);
                    if (detailText != null) {
                        id = R.id.tv_title_error;
                        TextView titleText = rootView.findViewById(R.id.tv_title_error);
                        if (titleText != null) {
                            // scrollView is passed twice, as the root and as the inner scroll view
                            // argument, since both are the same view.
                            return new ErrorDialogBinding(scrollView, okButton, listLayout, errorImage, scrollView, detailText, titleText);
                        }
                    }
                }
            }
        }
        // Example: if btn_oke and containerList exist but iv_image_error does not, id here is
        // R.id.iv_image_error. getResourceName then gives its package:id/iv_image_error form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
