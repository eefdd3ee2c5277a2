/*
 * Binds the views of a bottom-sheet layout that shows either a list area or an empty-state area,
 * each with its own title and subtitle. The static inflate method inflates the layout and looks up
 * each required child by id, and only when every lookup succeeds does it pass the views to the
 * constructor. The constructor stores them in final fields. A second set of fields points at four
 * of the same objects, so the button, close icon, empty-state layout and scroll list can be
 * reached under either name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class BottomSheetSourceAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the view passed as imageViewOnItemNull, which is not the close icon; that one is
   * imageSecond.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final NestedScrollView listContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleEmpty;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleEmpty;
  /** The same views under their ids in bottom_sheet_source_account_new_design, as the sheet reads them. */
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final Button btnOk;
  @NonNull
  public final LinearLayout layoutDataIsEmpty;
  @NonNull
  public final NestedScrollView layoutListData;

  /**
   * Parameters arrive in the layout-id order that inflate uses, not in field order, so each
   * position matters: btnOK becomes button, containerList container, imageViewOnItemNull
   * imageFirst and imgClose imageSecond.
   */
  public BottomSheetSourceAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull LinearLayout containerList, @NonNull ImageView imageViewOnItemNull,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutDataIsEmpty,
      @NonNull NestedScrollView layoutListData, @NonNull RelativeLayout layoutUtama,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleOnItemNull,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleOnItemNull) {
    this.rootView = rootView;
    this.button = btnOK;
    this.container = containerList;
    this.imageFirst = imageViewOnItemNull;
    this.imageSecond = imgClose;
    this.layoutEmpty = layoutDataIsEmpty;
    this.listContainer = layoutListData;
    this.subtitle = tvSubTitle;
    this.subtitleEmpty = tvSubTitleOnItemNull;
    this.title = tvTitle;
    this.titleEmpty = tvTitleOnItemNull;
    // These four alias assignments copy references from fields set above, so they must stay after
    // those assignments; the compiler rejects reading a blank final field through this before it
    // has been assigned.
    this.imgClose = this.imageSecond;
    this.btnOk = this.button;
    this.layoutDataIsEmpty = this.layoutEmpty;
    this.layoutListData = this.listContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSourceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attach false returns the layout root itself, with no layout
    // params from a parent; whoever uses the binding places the root.
    View root = inflater.inflate(R.layout.bottom_sheet_source_account_new_design, null, false);
    // id is updated before each lookup, so when a check fails it still holds the id of the first
    // view that came back null.
    int id;
    // No break targets this label; a failed null check falls out of the nesting to the throw after
    // the block, and only full success returns from inside it.
    missingId: {
      id = R.id.btn_ok;
      Button btnOK = root.findViewById(R.id.btn_ok);
      if (btnOK != null) {
        id = R.id.containerList;
        LinearLayout containerList = root.findViewById(R.id.containerList);
        if (containerList != null) {
          id = R.id.image_view_on_item_null;
          ImageView imageViewOnItemNull = root.findViewById(R.id.image_view_on_item_null);
          if (imageViewOnItemNull != null) {
            id = R.id.img_close;
            ImageView imgClose = root.findViewById(R.id.img_close);
            if (imgClose != null) {
              id = R.id.layout_data_is_empty;
              LinearLayout layoutDataIsEmpty = root.findViewById(R.id.layout_data_is_empty);
              if (layoutDataIsEmpty != null) {
                id = R.id.layout_list_data;
                NestedScrollView layoutListData = root.findViewById(R.id.layout_list_data);
                if (layoutListData != null) {
                  id = R.id.layout_utama;
                  // layout_utama is required like the others; if it is absent, inflate throws with
                  // its name.
                  RelativeLayout layoutUtama = root.findViewById(R.id.layout_utama);
                  if (layoutUtama != null) {
                    id = R.id.tv_sub_title;
                    TextView tvSubTitle = root.findViewById(R.id.tv_sub_title);
                    if (tvSubTitle != null) {
                      id = R.id.tv_sub_title_on_item_null;
                      TextView tvSubTitleOnItemNull = root.findViewById(R.id.tv_sub_title_on_item_null);
                      if (tvSubTitleOnItemNull != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = root.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                          id = R.id.tv_title_on_item_null;
                          TextView tvTitleOnItemNull = root.findViewById(R.id.tv_title_on_item_null);
                          if (tvTitleOnItemNull != null) {
                            // The cast requires the layout's root element to be a LinearLayout;
                            // any other root type throws ClassCastException here.
                            return new BottomSheetSourceAccountBinding((LinearLayout) root, btnOK, containerList, imageViewOnItemNull, imgClose, layoutDataIsEmpty, layoutListData, layoutUtama, tvSubTitle, tvSubTitleOnItemNull, tvTitle, tvTitleOnItemNull);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message; if
    // tv_title were missing, the message would end in id/tv_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
