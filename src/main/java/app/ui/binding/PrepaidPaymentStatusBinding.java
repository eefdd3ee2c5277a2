/*
 * Inflates and binds the prepaid payment status layout and exposes its views under two sets of
 * names. inflate builds the view tree without a parent, then looks up each required view by id in
 * a fixed order. If every lookup succeeds, it passes all the views to the constructor. The
 * constructor stores the views under their first names and then assigns ten alias fields that
 * point at the same instances. A lookup that returns null ends the sequence and throws an
 * exception naming that id, so no binding is returned with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvera.mbanking.R;

/**
 * Every field is final, and the aliases share instances with the primary fields, so visibility or
 * text set through one name is seen through the other.
 */
public final class PrepaidPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox btnFavorite;

  @NonNull
  public final Button btnViewReceipt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDropDown;

  @NonNull
  public final ImageView imgProduct;

  /**
   * layoutDetailDropDown is a LinearLayout, and it is also exposed as btnDetail, so click handling
   * set on either name applies to the same view.
   */
  @NonNull
  public final LinearLayout layoutDetailDropDown;

  @NonNull
  public final LinearLayout layoutStatusTransition;

  @NonNull
  public final LinearLayout llInformationDetail;

  /**
   * lottieStatus and lottieStatusTransition are two distinct animation views, each found by its
   * own id.
   */
  @NonNull
  public final LottieAnimationView lottieStatus;

  @NonNull
  public final LottieAnimationView lottieStatusTransition;

  @NonNull
  public final LinearLayout subLayoutDetailDropDown;

  @NonNull
  public final TextView tvAdministrationFee;

  @NonNull
  public final TextView tvAmountTopUp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatusSubTitle;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTotalTransaction is filled from the constructor argument named totalTransaction, which
   * inflate reads from the tv_total_transaction id.
   */
  @NonNull
  public final TextView tvTotalTransaction;

  @NonNull
  public final TextView tvTotalTransactionTitle;

  @NonNull
  public final TextView tvTransactionId;

  /** The same views under the names the PDAM payment status screen reads. */
  @NonNull
  public final LinearLayout btnDetail;

  /**
   * dropDownImage is the same AppCompatImageView as imgDropDown.
   */
  @NonNull
  public final AppCompatImageView dropDownImage;

  @NonNull
  public final LinearLayout layoutCustomerInformation;

  /**
   * layoutPaymentDetail and subDetailLayout both hold subLayoutDetailDropDown, so all three names
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPaymentDetail;

  @NonNull
  public final LinearLayout subDetailLayout;

  /**
   * tvCustomerName and tvCustomerNumber are the views bound as tvName and tvPhoneNumber.
   */
  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  /**
   * tvStatusDescription is tvStatusSubTitle, tvTotalAmount is tvTotalTransaction, and tvTotalLabel
   * is tvTotalTransactionTitle.
   */
  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Argument order must match the order used in inflate; several neighbouring arguments are
   * TextViews, so a shifted argument still compiles but binds the wrong text.
   */
  public PrepaidPaymentStatusBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox btnFavorite,
      @NonNull Button btnViewReceipt, @NonNull View dividerFavorite,
      @NonNull ImageView imgClose,
      @NonNull AppCompatImageView imgDropDown, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layoutDetailDropDown, @NonNull RelativeLayout layoutFavorite,
      @NonNull LinearLayout layoutStatusTransition,
      @NonNull LinearLayout llInformationDetail,
      @NonNull LottieAnimationView lottieStatus,
      @NonNull LottieAnimationView lottieStatusTransition,
      @NonNull LinearLayout subLayoutDetailDropDown,
      @NonNull TextView tvAdministrationFee, @NonNull TextView tvAmountTopUp,
      @NonNull TextView tvDate,
      @NonNull TextView tvFavorite, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvProductName, @NonNull TextView tvStatusSubTitle,
      @NonNull TextView tvStatusTitle,
      @NonNull TextView tvTime, @NonNull TextView totalTransaction,
      @NonNull TextView tvTotalTransactionTitle,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnViewReceipt = btnViewReceipt;
    this.imgClose = imgClose;
    this.imgDropDown = imgDropDown;
    this.imgProduct = imgProduct;
    this.layoutDetailDropDown = layoutDetailDropDown;
    this.layoutStatusTransition = layoutStatusTransition;
    this.llInformationDetail = llInformationDetail;
    this.lottieStatus = lottieStatus;
    this.lottieStatusTransition = lottieStatusTransition;
    this.subLayoutDetailDropDown = subLayoutDetailDropDown;
    this.tvAdministrationFee = tvAdministrationFee;
    this.tvAmountTopUp = tvAmountTopUp;
    this.tvDate = tvDate;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProductName = tvProductName;
    this.tvStatusSubTitle = tvStatusSubTitle;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTime = tvTime;
    this.tvTotalTransaction = totalTransaction;
    this.tvTotalTransactionTitle = tvTotalTransactionTitle;
    this.tvTransactionId = tvTransactionId;
    // The alias assignments read constructor parameters rather than fields, so their position
    // among the assignments does not change the result.
    this.btnDetail = layoutDetailDropDown;
    this.dropDownImage = imgDropDown;
    this.layoutCustomerInformation = llInformationDetail;
    this.layoutPaymentDetail = subLayoutDetailDropDown;
    this.subDetailLayout = subLayoutDetailDropDown;
    this.tvCustomerName = tvName;
    this.tvCustomerNumber = tvPhoneNumber;
    this.tvStatusDescription = tvStatusSubTitle;
    this.tvTotalAmount = totalTransaction;
    this.tvTotalLabel = tvTotalTransactionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Nothing attaches the inflated root to a parent here, so the caller must add getRoot to the
   * window or a container.
   */
  @NonNull
  public static PrepaidPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root itself, detached, and the layout's
    // root attributes get no parent LayoutParams.
    View root = inflater.inflate(R.layout.activity_prepaid_payment_status, null, false);
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and the first null wins; for example, if img_close is missing, id
    // still holds R.id.img_close when the block is left and the message names it.
    missingId: {
      id = R.id.btn_favorite;
      CheckBox btnFavorite = root.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_view_receipt;
      Button btnViewReceipt = root.findViewById(id);
      if (btnViewReceipt == null) {
        break missingId;
      }

      // divider_favorite and layout_favorite are required too, so a layout without either one
      // fails here even though no field keeps them.
      id = R.id.divider_favorite;
      View dividerFavorite = root.findViewById(id);
      if (dividerFavorite == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = root.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      AppCompatImageView imgDropDown = root.findViewById(id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = root.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_detail_drop_down;
      LinearLayout layoutDetailDropDown = root.findViewById(id);
      if (layoutDetailDropDown == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      RelativeLayout layoutFavorite = root.findViewById(id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_status_transition;
      LinearLayout layoutStatusTransition = root.findViewById(id);
      if (layoutStatusTransition == null) {
        break missingId;
      }

      id = R.id.ll_information_detail;
      LinearLayout llInformationDetail = root.findViewById(id);
      if (llInformationDetail == null) {
        break missingId;
      }

      id = R.id.lottie_status;
      LottieAnimationView lottieStatus = root.findViewById(id);
      if (lottieStatus == null) {
        break missingId;
      }

      id = R.id.lottie_status_transition;
      LottieAnimationView lottieStatusTransition = root.findViewById(id);
      if (lottieStatusTransition == null) {
        break missingId;
      }

      id = R.id.sub_layout_detail_drop_down;
      LinearLayout subLayoutDetailDropDown = root.findViewById(id);
      if (subLayoutDetailDropDown == null) {
        break missingId;
      }

      id = R.id.tv_administration_fee;
      TextView tvAdministrationFee = root.findViewById(id);
      if (tvAdministrationFee == null) {
        break missingId;
      }

      id = R.id.tv_amount_top_up;
      TextView tvAmountTopUp = root.findViewById(id);
      if (tvAmountTopUp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = root.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = root.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = root.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = root.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = root.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_status_sub_title;
      TextView tvStatusSubTitle = root.findViewById(id);
      if (tvStatusSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = root.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = root.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The tv_total_transaction view is passed on as totalTransaction and ends up in both
      // tvTotalTransaction and tvTotalAmount.
      id = R.id.tv_total_transaction;
      TextView totalTransaction = root.findViewById(id);
      if (totalTransaction == null) {
        break missingId;
      }

      id = R.id.tv_total_transaction_title;
      TextView tvTotalTransactionTitle = root.findViewById(id);
      if (tvTotalTransactionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = root.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails with a
      // ClassCastException after all lookups have succeeded.
      return new PrepaidPaymentStatusBinding((FrameLayout) root, btnFavorite, btnViewReceipt,
          dividerFavorite, imgClose, imgDropDown, imgProduct, layoutDetailDropDown, layoutFavorite,
          layoutStatusTransition, llInformationDetail, lottieStatus, lottieStatusTransition,
          subLayoutDetailDropDown, tvAdministrationFee, tvAmountTopUp, tvDate, tvFavorite, tvName,
          tvPhoneNumber, tvProductName, tvStatusSubTitle, tvStatusTitle, tvTime, totalTransaction,
          tvTotalTransactionTitle, tvTransactionId);
    }
    // getResourceName converts the int id into its package:type/entry form for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
