package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the deposit success screen (activity_success_deposit): the two Lottie animations,
 * the success panel, the deposit's details and the receipt button. SuccessDepositActivity builds it.
 */
public final class SuccessDepositBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final Button btnViewReceipt;
  @NonNull public final LottieAnimationView checklistLottie;
  @NonNull public final CardView cvHolder;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivPeek;
  @NonNull public final RelativeLayout llNomorDeposito;
  @NonNull public final LinearLayout llSuccess;
  @NonNull public final LinearLayout lyDetail;
  @NonNull public final CardView lyUtamaDetail;
  @NonNull public final LinearLayout rlContent;
  @NonNull public final LottieAnimationView successLottie;
  @NonNull public final ScrollView svContainer;
  @NonNull public final TextView tvBunga;
  @NonNull public final TextView tvCategory;
  @NonNull public final TextView tvDateTime;
  @NonNull public final TextView tvNominal;
  @NonNull public final TextView tvNomorDeposito;
  @NonNull public final TextView tvPeriod;
  @NonNull public final TextView tvStartUsingFingerprint;
  @NonNull public final TextView tvTglJatuhTempo;
  @NonNull public final TextView tvType;
  @NonNull public final View viewDivider;

  public SuccessDepositBinding(@NonNull RelativeLayout rootView, @NonNull Button btnViewReceipt,
      @NonNull LottieAnimationView checklistLottie, @NonNull CardView cvHolder,
      @NonNull ImageView ivBack, @NonNull ImageView ivPeek, @NonNull RelativeLayout llNomorDeposito,
      @NonNull LinearLayout llSuccess, @NonNull LinearLayout lyDetail, @NonNull CardView lyUtamaDetail,
      @NonNull LinearLayout rlContent, @NonNull LottieAnimationView successLottie,
      @NonNull ScrollView svContainer, @NonNull TextView tvBunga, @NonNull TextView tvCategory,
      @NonNull TextView tvDateTime, @NonNull TextView tvNominal, @NonNull TextView tvNomorDeposito,
      @NonNull TextView tvPeriod, @NonNull TextView tvStartUsingFingerprint,
      @NonNull TextView tvTglJatuhTempo, @NonNull TextView tvType, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnViewReceipt = btnViewReceipt;
    this.checklistLottie = checklistLottie;
    this.cvHolder = cvHolder;
    this.ivBack = ivBack;
    this.ivPeek = ivPeek;
    this.llNomorDeposito = llNomorDeposito;
    this.llSuccess = llSuccess;
    this.lyDetail = lyDetail;
    this.lyUtamaDetail = lyUtamaDetail;
    this.rlContent = rlContent;
    this.successLottie = successLottie;
    this.svContainer = svContainer;
    this.tvBunga = tvBunga;
    this.tvCategory = tvCategory;
    this.tvDateTime = tvDateTime;
    this.tvNominal = tvNominal;
    this.tvNomorDeposito = tvNomorDeposito;
    this.tvPeriod = tvPeriod;
    this.tvStartUsingFingerprint = tvStartUsingFingerprint;
    this.tvTglJatuhTempo = tvTglJatuhTempo;
    this.tvType = tvType;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
