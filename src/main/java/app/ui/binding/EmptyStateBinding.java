/*
 * Holds an empty-state screen under a ConstraintLayout root with a Lottie animation, an action
 * button, a custom empty-state view and a container, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.customview.MNCNewEmptyState;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEmptyState emptyState;

  @NonNull
  public final LinearLayout container;

  /**
   * animationView becomes animation, btnAction button and layoutDataIsEmpty container, while
   * emptyState keeps its name.
   */
  public EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnAction,
      @NonNull MNCNewEmptyState emptyState, @NonNull LinearLayout layoutDataIsEmpty) {
    this.rootView = rootView;
    this.animation = animationView;
    this.button = btnAction;
    this.emptyState = emptyState;
    this.container = layoutDataIsEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
