/*
 * Holds the views of a tabbed screen in a CoordinatorLayout: a TabLayout, a ViewPager2 and two
 * text views. The constructor receives views the caller has found and stores them in public final
 * fields. getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorTabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager2 viewPager;

  public CoordinatorTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabBeneficiaryOption, @NonNull TextView tvBankTitle,
      @NonNull TextView tvChooseBank, @NonNull TextView tvChooseType,
      @NonNull TextView tvListTitle, @NonNull TextView tvSearchTitle,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    // tabLayout is tabBeneficiaryOption and viewPager is vpContainer. Any linking of tabs to pages
    // has to be done by the caller.
    this.tabLayout = tabBeneficiaryOption;
    // firstText is tvChooseBank and secondText is tvChooseType, the third and fourth arguments,
    // not the two before or after them.
    this.firstText = tvChooseBank;
    this.secondText = tvChooseType;
    this.viewPager = vpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
