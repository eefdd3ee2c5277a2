/*
 * Keeps the views of a toolbar header with top and bottom RelativeLayout sections, a toolbar view
 * and three TextViews for balance currency, balance title and transaction title. The constructor
 * takes many views that have already been found, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class PrepaidToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bottomLayout and topLayout have the same type, so the fields depend on the arguments being
   * passed in declared order.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final TextView tvBalanceCurrency;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvTitleTransaction;

  /**
   * The parameter list has long runs of same-typed views (AppCompatImageView, View,
   * RelativeLayout, TextView); a call must match this exact order, because the compiler cannot
   * catch two swapped arguments of the same type.
   */
  public PrepaidToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView helpImage,
      @NonNull AppCompatImageView imgMask, @NonNull AppCompatImageView signOutImage,
      @NonNull View view1, @NonNull View view2, @NonNull View viewLine,
      @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout layoutSwitchBalance,
      @NonNull RelativeLayout topLayout, @NonNull MNCNewToolbar toolbar,
      @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceCurrency, @NonNull TextView tvBalanceTitle,
      @NonNull TextView titleText,
      @NonNull TextView tvTitleDeposit, @NonNull TextView tvTitleMinimDeposit,
      @NonNull TextView tvTitleTransactionHistory,
      @NonNull TextView tvTitleTransaction,
      @NonNull TextView tvTitleVaDetail,
      @NonNull TextView tvTitleViewMore, @NonNull TextView tvVaBalance,
      @NonNull TextView tvVaNumber,
      @NonNull TextView tvVaNumberTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.toolbar = toolbar;
    this.tvBalanceCurrency = tvBalanceCurrency;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvTitleTransaction = tvTitleTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
