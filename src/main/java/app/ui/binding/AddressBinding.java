/*
 * Holds typed references to one address layout: a ConstraintLayout root and three text views. A
 * binding comes either from the constructor, for callers that already hold the views, or from
 * bind, which searches a root view for each child by resource ID. getRoot hands back the root so
 * the whole layout can be attached or shown. Every field is final, so a binding keeps pointing at
 * the views it was built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class AddressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView addressTitleText;

    @NonNull
    public final TextView seeDetailText;

    /**
     * Assigns the views in argument order: tvAddress to addressText, tvAddressTitle to
     * addressTitleText and tvSeeDetail to seeDetailText.
     */
    public AddressBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressTitle, @NonNull TextView tvSeeDetail) {
        this.rootView = rootView;
        this.addressText = tvAddress;
        this.addressTitleText = tvAddressTitle;
        this.seeDetailText = tvSeeDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID that was
        // not found, skipping the return below.
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = rootView.findViewById(id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_see_detail;
            TextView tvSeeDetail = rootView.findViewById(id);
            if (tvSeeDetail == null) {
                break missingId;
            }

            // The cast needs rootView itself to be a ConstraintLayout; any other root throws
            // ClassCastException here, even after all three children were found.
            return new AddressBinding((ConstraintLayout) rootView, tvAddress, tvAddressTitle,
                    tvSeeDetail);
        }
        // Turns the numeric ID that failed into its full resource name, so the exception message
        // shows a readable ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
