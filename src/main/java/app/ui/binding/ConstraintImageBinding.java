/*
 * Holds a ConstraintLayout root with one AppCompatImageView and one TextView, all passed in
 * already found. getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  public ConstraintImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgChat, @NonNull TextView textView7) {
    this.rootView = rootView;
    // iconImage is the view passed as imgChat, and titleText is the one passed as textView7.
    this.iconImage = imgChat;
    this.titleText = textView7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
