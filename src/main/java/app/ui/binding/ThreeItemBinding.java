/*
 * Combines a submit button and an icon with three nested AddressBinding objects, each wrapping its
 * own address layout, under a LinearLayout root. The constructor assigns the final fields. getRoot
 * returns only the outer root, so each nested layout's views are reached through its
 * AddressBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ThreeItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AddressBinding firstItem;

    @NonNull
    public final AddressBinding secondItem;

    @NonNull
    public final AddressBinding thirdItem;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * simpleAddressBill goes to firstItem, simpleAddressDelivery to secondItem and
     * simpleAddressBillAddressDifferent to thirdItem. All three share a type, so the argument
     * order alone decides which item is which.
     */
    public ThreeItemBinding(
            @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull AppCompatImageView imgIcon, @NonNull AddressBinding simpleAddressBill,
            @NonNull AddressBinding simpleAddressDelivery, @NonNull AddressBinding simpleAddressBillAddressDifferent) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.icon = imgIcon;
        this.firstItem = simpleAddressBill;
        this.secondItem = simpleAddressDelivery;
        this.thirdItem = simpleAddressBillAddressDifferent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
