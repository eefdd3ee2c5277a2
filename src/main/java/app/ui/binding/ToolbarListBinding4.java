/*
 * Binds a list screen with a ConstraintLayout root, keeping the content container and the custom
 * vertical recycler view as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.VerticalRecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final VerticalRecyclerView recyclerList;

  /**
   * The toolbar, the image and the two TextView arguments are not stored, so code that needs the
   * toolbar must find it from rootView. The recycler sits between the container and the first
   * TextView in the call.
   */
  public ToolbarListBinding4(@NonNull ConstraintLayout rootView,
      @NonNull MNCNewToolbar toolbar, @NonNull ImageView imageView,
      @NonNull LinearLayout contentContainer, @NonNull VerticalRecyclerView recyclerList,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
