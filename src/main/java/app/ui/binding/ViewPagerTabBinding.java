/*
 * Holds a LinearLayout root with a nested content binding, a TabLayout, a custom toolbar and a
 * ViewPager2. The constructor stores each argument as a public final field, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elvera.mbanking.customview.MNCBankToolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CreditCardBinding contentBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MNCBankToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerTabBinding(@NonNull LinearLayout rootView,
      @NonNull CreditCardBinding layoutContent, @NonNull TabLayout tabItem,
      @NonNull MNCBankToolbar toolbar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    // contentBinding holds another binding object, not a view. The content views are reached
    // through its own fields.
    this.contentBinding = layoutContent;
    // tabLayout is the view passed as tabItem, and viewPager is viewpager2.
    this.tabLayout = tabItem;
    this.toolbar = toolbar;
    this.viewPager = viewpager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
