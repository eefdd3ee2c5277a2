/*
 * Keeps a LinearLayout root and its single text view, passed as tvTouchId. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  public SimpleTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvTouchId) {
    this.rootView = rootView;
    this.label = tvTouchId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
