/*
 * Binds the main screen, whose root is a DrawerLayout. It exposes thirteen buttons, nine
 * RelativeLayout panels, two LinearLayout panels, a bottom navigation view, a page-dots indicator,
 * a TabLayout, four header TextViews and a ViewPager. The constructor receives 103 views from the
 * layout, including a NavDrawerBinding, icons, menu rows and many more header labels, and keeps as
 * fields only the ones listed here. The class neither finds views nor wires listeners or adapters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.elvera.mbanking.customview.MNCIconText;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * The thirteen buttons are numbered by position only, so the n-th Button argument after the root
   * lands in navButtonN.
   */
  @NonNull
  public final Button navButton1;

  @NonNull
  public final Button navButton2;

  @NonNull
  public final Button navButton3;

  @NonNull
  public final Button navButton4;

  @NonNull
  public final Button navButton5;

  @NonNull
  public final Button navButton6;

  @NonNull
  public final Button navButton7;

  @NonNull
  public final Button navButton8;

  @NonNull
  public final Button navButton9;

  @NonNull
  public final Button navButton10;

  @NonNull
  public final Button navButton11;

  @NonNull
  public final Button navButton12;

  @NonNull
  public final Button navButton13;

  /**
   * panel1 to panel8 arrive as one run of arguments, but panel9 is passed much later, after the
   * RelativeLayout named parent. Adding or moving a panel therefore means editing two separate
   * places in the call.
   */
  @NonNull
  public final RelativeLayout panel1;

  @NonNull
  public final RelativeLayout panel2;

  @NonNull
  public final RelativeLayout panel3;

  @NonNull
  public final RelativeLayout panel4;

  @NonNull
  public final RelativeLayout panel5;

  @NonNull
  public final RelativeLayout panel6;

  @NonNull
  public final RelativeLayout panel7;

  @NonNull
  public final RelativeLayout panel8;

  @NonNull
  public final RelativeLayout panel9;

  /**
   * Both LinearLayouts are passed right after panel9. The other LinearLayout arguments, such as
   * the menu rows and the four indicator rows, have no field here.
   */
  @NonNull
  public final LinearLayout linearPanel1;

  @NonNull
  public final LinearLayout linearPanel2;

  /**
   * The Material bottom navigation bar and the third-party dots indicator are stored next to each
   * other, as they appear in the argument list. This class does not connect the indicator to
   * pager.
   */
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DotsIndicator pageDots;

  /**
   * Going by its type, this is a TabLayout and the only tab container among the fields; the header
   * TextView arguments that follow it are separate views.
   */
  @NonNull
  public final TabLayout headerRoot;

  /**
   * Only these four of the header TextView arguments get fields. In the argument list the first
   * two come a few places after headerRoot and the last two come later, so all four must be
   * located by position in the call.
   */
  @NonNull
  public final TextView headerMnuBCA;

  @NonNull
  public final TextView headerMnuSecurity;

  @NonNull
  public final TextView headerMnuBranch;

  @NonNull
  public final TextView headerMnuNews;

  /**
   * The classic ViewPager, passed as the very last argument and stored last.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * With over a hundred positional arguments, many of the same type, a single shift still compiles
   * yet binds fields to the wrong views. A call must list the views in exactly this order,
   * including those that get no field.
   */
  public MainScreenBinding(@NonNull DrawerLayout rootView, @NonNull Button navButton1,
      @NonNull Button navButton2, @NonNull Button navButton3, @NonNull Button navButton4,
      @NonNull Button navButton5, @NonNull Button navButton6, @NonNull Button navButton7,
      @NonNull Button navButton8, @NonNull Button navButton9, @NonNull Button navButton10,
      @NonNull Button navButton11, @NonNull Button navButton12, @NonNull Button navButton13,
      @NonNull AppCompatImageView imageView2, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout headerContentLayout, @NonNull DrawerLayout drawer,
      @NonNull AppCompatImageView companyLogo, @NonNull AppCompatImageView appCompatImageView,
      @NonNull ImageView menuIcon, @NonNull MNCIconText menuText3,
      @NonNull AppCompatImageView logoutIcon, @NonNull AppCompatImageView subtitleIcon,
      @NonNull MNCIconText footerText1, @NonNull MNCIconText footerText2,
      @NonNull AppCompatImageView creditCardIcon, @NonNull MNCIconText footerText3,
      @NonNull MNCIconText footerText4, @NonNull ImageView menuEndIcon,
      @NonNull AppCompatImageView menuItemIcon, @NonNull AppCompatImageView menuItemIcon2,
      @NonNull MNCIconText menuText1, @NonNull MNCIconText menuText2, @NonNull MNCIconText menuText4,
      @NonNull LinearLayout menuRows1, @NonNull LinearLayout menuRows2,
      @NonNull LinearLayout menuRows3, @NonNull LinearLayout menuRows4,
      @NonNull LinearLayout menuRows5, @NonNull LinearLayout menuRows6,
      @NonNull RelativeLayout menuTabs, @NonNull RelativeLayout rowMasuk,
      @NonNull RelativeLayout rowMenuBus, @NonNull RelativeLayout rowTabs,
      @NonNull RelativeLayout rowTelepon, @NonNull RelativeLayout rowTransfer,
      @NonNull RelativeLayout rowUtama, @NonNull RelativeLayout rowiSaku,
      @NonNull RelativeLayout panel1, @NonNull RelativeLayout panel2,
      @NonNull RelativeLayout panel3, @NonNull RelativeLayout panel4,
      @NonNull RelativeLayout panel5, @NonNull RelativeLayout panel6,
      @NonNull RelativeLayout panel7, @NonNull RelativeLayout panel8,
      @NonNull LinearLayout layoutBackground, @NonNull LinearLayout linearLayout9,
      @NonNull NavDrawerBinding navDrawer, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout panel9, @NonNull LinearLayout linearPanel1,
      @NonNull LinearLayout linearPanel2, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout llInd1, @NonNull LinearLayout llInd2, @NonNull LinearLayout llInd3,
      @NonNull LinearLayout llInd4, @NonNull BottomNavigationView bottomNav,
      @NonNull DotsIndicator pageDots, @NonNull RelativeLayout homeContainer,
      @NonNull TabLayout headerRoot, @NonNull TextView headerTransfer,
      @NonNull TextView headerPulsa, @NonNull TextView headerBeli, @NonNull TextView headerHome,
      @NonNull TextView headerMnuBCA, @NonNull TextView headerMnuSecurity,
      @NonNull TextView headerMnuPrivate, @NonNull TextView headerGopay,
      @NonNull TextView headerMnuReset, @NonNull TextView headerMnuUpdate,
      @NonNull TextView headerMnuBranch, @NonNull TextView headerMnuNews,
      @NonNull TextView headerMnuTablet, @NonNull TextView headerGooglePlay,
      @NonNull TextView headerInfo, @NonNull TextView headerAbout, @NonNull TextView headerNivo,
      @NonNull TextView headerCommerce, @NonNull TextView headerPlan, @NonNull TextView headerSurvey,
      @NonNull TextView headerNetIni, @NonNull TextView headerCompany,
      @NonNull TextView headerLogout, @NonNull TextView ind1Text, @NonNull TextView ind2Text,
      @NonNull TextView ind3Text, @NonNull TextView ind4Text, @NonNull View ind1View,
      @NonNull View ind2View, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.navButton1 = navButton1;
    this.navButton2 = navButton2;
    this.navButton3 = navButton3;
    this.navButton4 = navButton4;
    this.navButton5 = navButton5;
    this.navButton6 = navButton6;
    this.navButton7 = navButton7;
    this.navButton8 = navButton8;
    this.navButton9 = navButton9;
    this.navButton10 = navButton10;
    this.navButton11 = navButton11;
    this.navButton12 = navButton12;
    this.navButton13 = navButton13;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.panel9 = panel9;
    this.linearPanel1 = linearPanel1;
    this.linearPanel2 = linearPanel2;
    this.bottomNav = bottomNav;
    this.pageDots = pageDots;
    this.headerRoot = headerRoot;
    this.headerMnuBCA = headerMnuBCA;
    this.headerMnuSecurity = headerMnuSecurity;
    this.headerMnuBranch = headerMnuBranch;
    this.headerMnuNews = headerMnuNews;
    this.pager = pager;
  }

  /**
   * Returns the DrawerLayout root as a plain View, so callers that need drawer methods use the
   * typed rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
