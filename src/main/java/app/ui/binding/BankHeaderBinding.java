/*
 * Holds references to the views of a bank header layout: a toolbar, two layered ConstraintLayouts,
 * a nested card binding and the name and balance texts. The constructor receives views that have
 * already been found and stores the header, toolbar, card, name and balance views in public final
 * fields. Callers read and update those fields directly, and getRoot gives back the outer
 * LinearLayout to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankToolbar;

/**
 * Every field is final and set once in the constructor, so a binding points at the same view
 * instances for its whole lifetime.
 */
public final class BankHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWhiteLayer;

  @NonNull
  public final ConstraintLayout clYellowLayer;

  @NonNull
  public final MNCBankToolbar toolbar;

  /**
   * This field holds another binding, not a View, so the card's child views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CreditCardBinding creditCardView;

  /**
   * The balance amount, its currency and its title are three separate TextViews, and each one is
   * set on its own.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceCurrency;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Most arguments share a type (TextView, ConstraintLayout, ImageView), so swapping two of them
   * at a call site still compiles but wires the wrong view to a field.
   */
  public BankHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bg, @NonNull TextView bottomLayout,
      @NonNull TextView cardName, @NonNull ConstraintLayout clYellowLayer,
      @NonNull ConstraintLayout clInfo1,
      @NonNull ConstraintLayout clInfo2, @NonNull ConstraintLayout clInfo3,
      @NonNull TextView tvBankName,
      @NonNull View vBtnTracker, @NonNull View vSetUpTransferTracker,
      @NonNull View vToolbarBg,
      @NonNull ConstraintLayout clWhiteLayer,
      @NonNull MNCBankToolbar toolbar,
      @NonNull CreditCardBinding creditCardView, @NonNull ImageView infoBalance,
      @NonNull ImageView infoBtn, @NonNull ImageView infoSetUpTransfer,
      @NonNull TextView toolbarTitle,
      @NonNull TextView topLayout, @NonNull TextView tvVaBalance,
      @NonNull TextView tvBalance,
      @NonNull TextView tvVaNumber, @NonNull TextView tvBalanceCurrency,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvCardNumber,
      @NonNull TextView tvName,
      @NonNull TextView tvCardExpiry) {
    this.rootView = rootView;
    this.clWhiteLayer = clWhiteLayer;
    this.clYellowLayer = clYellowLayer;
    this.toolbar = toolbar;
    this.creditCardView = creditCardView;
    this.tvBalance = tvBalance;
    this.tvBalanceCurrency = tvBalanceCurrency;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout passed in as rootView, which is the view a caller attaches for this
   * binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
