/*
 * Keeps a RelativeLayout root with two inner RelativeLayouts and two text views picked from the
 * many views passed in. The constructor stores only those five references, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ToolbarRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull MNCNewToolbar customToolbarCard, @NonNull ImageView imageView,
      @NonNull ImageView info, @NonNull ImageView phoneBalance,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llContentError,
      @NonNull RelativeLayout rlShowSaldo, @NonNull ScrollView scrollView,
      @NonNull TextView tvAktifPhoneAdd, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvKeyAccountPhone, @NonNull TextView tvNoRecordBalance,
      @NonNull TextView tvValueBalance, @NonNull TextView tvValuePhoneNumber,
      @NonNull TextView tvSecondValue) {
    this.rootView = rootView;
    // headerLayout is the view passed as llContentError, and bodyLayout is the one passed as
    // rlShowSaldo.
    this.headerLayout = llContentError;
    this.bodyLayout = rlShowSaldo;
    // firstText is tvValueBalance and secondText is tvSecondValue, the last argument.
    this.firstText = tvValueBalance;
    this.secondText = tvSecondValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
