/*
 * Holds typed references to a LinearLayout-rooted layout with an image and a vertical list. The
 * constructor stores them and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.VerticalRecyclerView;

public final class RecyclerListBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  /**
   * Arguments are expected non-null. image and recyclerView are the second and fourth arguments.
   */
  public RecyclerListBinding4(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView title,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
