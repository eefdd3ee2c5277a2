/*
 * Holds the views of a recipient list screen in a LinearLayout: a next button, two arrow icons
 * with two row layouts, a RecyclerView and two titles. The constructor stores each view passed in
 * as a public final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RecyclerButtonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAddRecipient,
      @NonNull AppCompatImageView imgArrowFav, @NonNull AppCompatImageView imgArrowList,
      @NonNull LinearLayout linearFavorite, @NonNull LinearLayout linearList,
      @NonNull RecyclerView rvListBenef, @NonNull TextView tvBeneficiaryListTitle,
      @NonNull TextView tvTitleRecipientFavorite) {
    this.rootView = rootView;
    this.nextButton = buttonAddRecipient;
    // The numbered fields come in pairs. firstIcon and firstLayout are the favourite arrow and row
    // (imgArrowFav, linearFavorite). secondIcon and secondLayout are the list arrow and row
    // (imgArrowList, linearList).
    this.firstIcon = imgArrowFav;
    this.secondIcon = imgArrowList;
    this.firstLayout = linearFavorite;
    this.secondLayout = linearList;
    this.recyclerView = rvListBenef;
    // titleText is the beneficiary list title and subtitleText is the favourite recipients title,
    // in argument order.
    this.titleText = tvBeneficiaryListTitle;
    this.subtitleText = tvTitleRecipientFavorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
