/*
 * Holds typed references into a layout with a ConstraintLayout root: two AppCompat edit texts, an
 * action icon, a circular avatar image and four info TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  /**
   * The kept views are interleaved with an app bar layout and several TextViews that get no field,
   * and the argument named editText is declared as a TextView. With this many TextView arguments,
   * only their order decides which views become infoText1 to infoText4, so a shifted argument
   * compiles but binds the wrong text.
   */
  public ProfileBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull AppCompatEditText firstInput,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView editText,
      @NonNull AppCompatEditText secondInput, @NonNull AppCompatImageView actionIcon,
      @NonNull CircleImageView avatarImage, @NonNull TextView searchText,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.actionIcon = actionIcon;
    this.avatarImage = avatarImage;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
