/*
 * Keeps a ConstraintLayout root and one text view taken from the views passed to the constructor.
 * getRoot returns the root for display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  public ConstraintTextBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView6, @NonNull ImageView imgIconKelolaTransfer,
      @NonNull View line5, @NonNull TextView tvDescKelolaTransfer) {
    this.rootView = rootView;
    // labelText is the view passed as tvDescKelolaTransfer, the last constructor argument.
    this.labelText = tvDescKelolaTransfer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
