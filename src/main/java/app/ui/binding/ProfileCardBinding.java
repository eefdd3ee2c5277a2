/*
 * Holds a profile card layout's views under a LinearLayout root: a CardView, an avatar image, back
 * and share image views, and name and detail text views. The constructor assigns the final fields
 * once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView avatar;

    /**
     * backButton and shareButton are AppCompatImageView, not Button. Setting a click listener on
     * them makes them clickable.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final TextView nameText;

    /**
     * ibAccountCardFrTopMenuBack goes to backButton and ibAccountCardFrTopMenuInfo to shareButton.
     * cvAccountCard goes to card, imgAccountCardFrProfilePict to avatar,
     * tvAccountCardFrProfileName to nameText and tvAccountCardFrProfileInfo to detailText.
     */
    public ProfileCardBinding(
            @NonNull LinearLayout rootView, @NonNull AppBarLayout abAccountCardFrTopMenu,
            @NonNull AppCompatImageView ibAccountCardFrTopMenuBack, @NonNull AppCompatImageView ibAccountCardFrTopMenuInfo,
            @NonNull CardView cvAccountCard, @NonNull AppCompatImageView imgAccountCardFrProfilePict,
            @NonNull TextView tvAccountCardFrProfileName, @NonNull TextView tvAccountCardFrProfileInfo,
            @NonNull TextView tvAccountCardFrTopMenuTitle) {
        this.rootView = rootView;
        this.backButton = ibAccountCardFrTopMenuBack;
        this.shareButton = ibAccountCardFrTopMenuInfo;
        this.card = cvAccountCard;
        this.avatar = imgAccountCardFrProfilePict;
        this.nameText = tvAccountCardFrProfileName;
        this.detailText = tvAccountCardFrProfileInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
