/*
 * Holds typed references to a LinearLayout-rooted layout with a card, a search input, two icons, a
 * bottom linear layout, top and bottom relative layouts, a vertical list and three text views. The
 * constructor receives nineteen views, all expected non-null, and sets each field from the
 * argument of the same name. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.VerticalRecyclerView;
import com.elvera.mbanking.help.GoEditText;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final GoEditText searchInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments bind by position and many share a type. There are seven TextView slots, so
   * titleText, subtitleText and footerText must be passed in their declared places (thirteenth,
   * fifteenth and sixteenth) or the fields will point at the wrong text.
   */
  public FormScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView card, @NonNull GoEditText searchInput,
      @NonNull ImageView icon, @NonNull ImageView bottomIcon,
      @NonNull LinearLayout linearSkeleton, @NonNull LinearLayout linearBottom,
      @NonNull ImageView iconSecond, @NonNull RelativeLayout relativeTop,
      @NonNull RelativeLayout relativeBottom, @NonNull VerticalRecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView status, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView divider,
      @NonNull TextView policyText, @NonNull TextView titleTopText) {
    this.rootView = rootView;
    this.card = card;
    this.searchInput = searchInput;
    this.icon = icon;
    this.linearBottom = linearBottom;
    this.iconSecond = iconSecond;
    this.relativeTop = relativeTop;
    this.relativeBottom = relativeBottom;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
