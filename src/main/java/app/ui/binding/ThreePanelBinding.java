/*
 * Exposes a LinearLayout root and three RelativeLayout panels as left, center and right fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout centerPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * All three panels share one type, so the field each view ends up in depends only on its
   * position in the call.
   */
  public ThreePanelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout centerPanel, @NonNull RelativeLayout rightPanel) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
