/*
 * Holds typed references to a RelativeLayout-rooted layout and exposes a linear container, two
 * relative layouts and a list as public final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarListBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * container is set from middleContainer, relativeFirst from cardLayout and relativeSecond from
   * mainLayout. cardLayout and mainLayout share a type, so their order at a call site decides
   * which field each fills. All fifteen arguments are expected non-null.
   */
  public ToolbarListBinding3(@NonNull RelativeLayout rootView, @NonNull MNCNewToolbar toolbar,
      @NonNull ImageView bottomActionTwo, @NonNull AppCompatImageView topAction,
      @NonNull AppCompatImageView bottomAction, @NonNull LinearLayout middleContainer,
      @NonNull RelativeLayout cardLayout, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView policyText, @NonNull TextView middleTitleText,
      @NonNull TextView topText, @NonNull TextView bottomText,
      @NonNull TextView middleSubtitleText) {
    this.rootView = rootView;
    this.container = middleContainer;
    this.relativeFirst = cardLayout;
    this.relativeSecond = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
