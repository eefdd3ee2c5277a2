/*
 * Holds typed references to a LinearLayout-rooted layout with a toolbar, a title text and a
 * button. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCBankToolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCBankToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button;

  /**
   * titleText is set from value2, the fifth argument. The four TextView arguments share a type, so
   * only position selects which one becomes titleText.
   */
  public ToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull MNCBankToolbar toolbar,
      @NonNull TextView valueBalance, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull TextView value3, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = value2;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
