/*
 * Holds a header layout's icons, two relative-layout containers and three text views as final
 * fields set once by the constructor; getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderIconsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * The icon fields take arguments one position earlier than their names: firstIcon holds
   * backIcon, secondIcon holds the firstIcon argument and thirdIcon holds the secondIcon argument.
   * All five icon parameters share AppCompatImageView, so a shifted call still compiles and only
   * this mapping decides which view each field reaches.
   */
  public HeaderIconsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout toolbar,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView trailingIcon, @NonNull RelativeLayout firstContainer,
      @NonNull RelativeLayout secondContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.firstIcon = backIcon;
    this.secondIcon = firstIcon;
    this.thirdIcon = secondIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
