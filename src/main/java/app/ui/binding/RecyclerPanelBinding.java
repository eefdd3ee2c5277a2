/*
 * Holds a RelativeLayout root with an icon, a LinearLayout container, a second RelativeLayout
 * container, a RecyclerView and a title, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerSecond;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Three RelativeLayout arguments come in a row and containerSecond takes the last of them,
   * layoutViewDateFilter; a reordered call compiles but binds a different layout.
   */
  public RecyclerPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIconProductAirlines, @NonNull LinearLayout layoutBiller,
      @NonNull RelativeLayout layoutSchedule, @NonNull RelativeLayout layoutUtama,
      @NonNull RelativeLayout layoutViewDateFilter, @NonNull RecyclerView rvProductPayment,
      @NonNull TextView tvProductScheduleDate) {
    this.rootView = rootView;
    this.icon = imgIconProductAirlines;
    this.container = layoutBiller;
    this.containerSecond = layoutViewDateFilter;
    this.list = rvProductPayment;
    // title holds tvProductScheduleDate, the only TextView argument.
    this.title = tvProductScheduleDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
