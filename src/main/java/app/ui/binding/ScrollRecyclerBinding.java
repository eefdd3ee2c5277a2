/*
 * Holds the views of a scrolling screen that combines a search field with icons, a card, title and
 * wrapper layouts, a VerticalRecyclerView list and three TextViews. Each kept view is set once in
 * the constructor from views already found, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.VerticalRecyclerView;
import com.elvera.mbanking.help.GoEditText;

/**
 * Every field is final, so callers configure these views in place and cannot swap in replacements.
 */
public final class ScrollRecyclerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GoEditText edtQuery;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final LinearLayout layout;

  /**
   * locationIcon, searchIcon and imgLabel are all ImageView fields, each bound from its own
   * constructor argument.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout wrapperContent;

  /**
   * The list is a VerticalRecyclerView, so adapter and layout setup go through that view type.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final TextView tvBranchLabel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments come in a fixed order with same-typed runs such as the four ImageViews and the
   * closing TextViews; a reordered call compiles but binds the wrong views.
   */
  public ScrollRecyclerBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull GoEditText edtQuery,
      @NonNull ImageView imgLabel, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layout,
      @NonNull ImageView locationIcon, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout wrapperContent, @NonNull VerticalRecyclerView recyclerView,
      @NonNull TextView tvBranchLabel,
      @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.edtQuery = edtQuery;
    this.imgLabel = imgLabel;
    this.layout = layout;
    this.locationIcon = locationIcon;
    this.searchIcon = searchIcon;
    this.titleLayout = titleLayout;
    this.wrapperContent = wrapperContent;
    this.recyclerView = recyclerView;
    this.tvBranchLabel = tvBranchLabel;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
