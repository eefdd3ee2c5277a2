/*
 * Binds a tabbed screen under a LinearLayout root: a custom toolbar, a TabLayout, a ViewPager2 for
 * the pages, an empty-state panel, and a card section whose views come from a CreditCardBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elvera.mbanking.customview.MNCBankEmptyStateView;
import com.elvera.mbanking.customview.MNCBankToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CreditCardBinding cardSection;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MNCBankToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout emptyPanel;

  /**
   * cardSection arrives already built. If it comes from CreditCardBinding.bind, any missing card
   * view throws there, before this constructor runs. The empty-state view argument has no field,
   * while emptyPanel does.
   */
  public TabPagerBinding2(@NonNull LinearLayout rootView, @NonNull CreditCardBinding cardSection,
      @NonNull TabLayout tabs, @NonNull MNCBankToolbar toolbar,
      @NonNull ViewPager2 pager, @NonNull MNCBankEmptyStateView bankEmptyStateView,
      @NonNull RelativeLayout emptyPanel) {
    this.rootView = rootView;
    this.cardSection = cardSection;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
    this.emptyPanel = emptyPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
