/*
 * Holds a LinearLayout root with an arrow icon, a RecyclerView and a title and subtitle text, all
 * passed in already found. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ImageRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beneficiaryListTitle, @NonNull AppCompatImageView imgArrow,
      @NonNull LinearLayout titleId, @NonNull RecyclerView rvListCredit,
      @NonNull TextView subTitleBeneficiaryBank, @NonNull TextView titleBeneficiaryBank) {
    this.rootView = rootView;
    // icon is the view passed as imgArrow, and recyclerView is rvListCredit.
    this.icon = imgArrow;
    this.recyclerView = rvListCredit;
    // titleText is titleBeneficiaryBank, the last argument, not beneficiaryListTitle, the first
    // view argument. subtitleText is subTitleBeneficiaryBank.
    this.titleText = titleBeneficiaryBank;
    this.subtitleText = subTitleBeneficiaryBank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
