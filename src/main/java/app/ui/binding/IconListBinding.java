/*
 * Binds a screen layout with a search input and its icon, header, content and footer containers, a
 * RecyclerView list, twenty-six custom icon-text entries, a title and an empty-state view, all
 * kept as final fields. The constructor receives forty-two views by position and copies
 * thirty-five of them into same-named fields. getRoot returns the root LinearLayout, and since
 * every field is final, callers read the views directly without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.customview.MNCNewEmptyState;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * First of twenty-six icon-text fields, menuItem1 through menuItem26, each set from the
   * constructor argument of the same name rather than from the argument at the same position.
   */
  @NonNull
  public final MNCIconText menuItem1;

  @NonNull
  public final MNCIconText menuItem2;

  @NonNull
  public final MNCIconText menuItem3;

  @NonNull
  public final MNCIconText menuItem4;

  @NonNull
  public final MNCIconText menuItem5;

  @NonNull
  public final MNCIconText menuItem6;

  @NonNull
  public final MNCIconText menuItem7;

  @NonNull
  public final MNCIconText menuItem8;

  @NonNull
  public final MNCIconText menuItem9;

  @NonNull
  public final MNCIconText menuItem10;

  @NonNull
  public final MNCIconText menuItem11;

  @NonNull
  public final MNCIconText menuItem12;

  @NonNull
  public final MNCIconText menuItem13;

  @NonNull
  public final MNCIconText menuItem14;

  @NonNull
  public final MNCIconText menuItem15;

  @NonNull
  public final MNCIconText menuItem16;

  @NonNull
  public final MNCIconText menuItem17;

  @NonNull
  public final MNCIconText menuItem18;

  @NonNull
  public final MNCIconText menuItem19;

  @NonNull
  public final MNCIconText menuItem20;

  @NonNull
  public final MNCIconText menuItem21;

  @NonNull
  public final MNCIconText menuItem22;

  @NonNull
  public final MNCIconText menuItem23;

  @NonNull
  public final MNCIconText menuItem24;

  @NonNull
  public final MNCIconText menuItem25;

  @NonNull
  public final MNCIconText menuItem26;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final MNCNewEmptyState emptyState;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order does not follow the field order: firstIconText is tenth, just before menuItem1,
   * extraIconText sits between menuItem20 and menuItem21, and titleText between menuItem25 and
   * menuItem26. Twenty-nine parameters share the icon-text type, so a slip of one position still
   * compiles; swapping the tenth and eleventh views, for example, would make menuItem1 hold the
   * view meant for firstIconText.
   */
  public IconListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView iconImage, @NonNull ImageView searchIcon,
      @NonNull LinearLayout innerLayout, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout footerContainer, @NonNull RelativeLayout headerContainer,
      @NonNull RecyclerView list, @NonNull MNCIconText firstIconText,
      @NonNull MNCIconText menuItem1, @NonNull MNCIconText menuItem2,
      @NonNull MNCIconText menuItem3, @NonNull MNCIconText menuItem4,
      @NonNull MNCIconText menuItem5, @NonNull MNCIconText menuItem6,
      @NonNull MNCIconText menuItem7, @NonNull MNCIconText menuItem8,
      @NonNull MNCIconText menuItem9, @NonNull MNCIconText menuItem10,
      @NonNull MNCIconText menuItem11, @NonNull MNCIconText menuItem12,
      @NonNull MNCIconText menuItem13, @NonNull MNCIconText menuItem14,
      @NonNull MNCIconText menuItem15, @NonNull MNCIconText menuItem16,
      @NonNull MNCIconText menuItem17, @NonNull MNCIconText menuItem18,
      @NonNull MNCIconText menuItem19, @NonNull MNCIconText menuItem20,
      @NonNull MNCIconText extraIconText, @NonNull MNCIconText menuItem21,
      @NonNull MNCIconText menuItem22, @NonNull MNCIconText menuItem23,
      @NonNull MNCIconText menuItem24, @NonNull MNCIconText menuItem25,
      @NonNull TextView titleText, @NonNull MNCIconText menuItem26,
      @NonNull MNCIconText lastIconText, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull MNCNewEmptyState emptyState) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    // searchIcon comes from the fourth argument; the third, iconImage, is a separate ImageView of
    // the same type and easy to pass in its place.
    this.searchIcon = searchIcon;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.list = list;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.menuItem12 = menuItem12;
    this.menuItem13 = menuItem13;
    this.menuItem14 = menuItem14;
    this.menuItem15 = menuItem15;
    this.menuItem16 = menuItem16;
    this.menuItem17 = menuItem17;
    this.menuItem18 = menuItem18;
    this.menuItem19 = menuItem19;
    this.menuItem20 = menuItem20;
    // menuItem21 is the thirty-second argument, one past extraIconText, even though it is assigned
    // straight after menuItem20.
    this.menuItem21 = menuItem21;
    this.menuItem22 = menuItem22;
    this.menuItem23 = menuItem23;
    this.menuItem24 = menuItem24;
    this.menuItem25 = menuItem25;
    // Assigned between menuItem25 and menuItem26 to mirror the parameter list; the order of these
    // assignments has no effect, since each final field is written exactly once.
    this.titleText = titleText;
    this.menuItem26 = menuItem26;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
