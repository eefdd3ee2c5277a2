/*
 * Holds a RelativeLayout root with an image, a RecyclerView and an inner RelativeLayout in final
 * fields; this class sets no adapter or layout manager on the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout container;

  /**
   * imageView12 becomes icon, listYesNo becomes list and layoutYesNo becomes container; the
   * constructor does no lookups, so callers must already hold the views.
   */
  public ListBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imageView12,
      @NonNull TextView tvTitlePilihanForm, @NonNull RecyclerView listYesNo,
      @NonNull TextView tvTitleConfirmation,
      @NonNull RelativeLayout layoutYesNo) {
    this.rootView = rootView;
    this.icon = imageView12;
    this.list = listYesNo;
    this.container = layoutYesNo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
