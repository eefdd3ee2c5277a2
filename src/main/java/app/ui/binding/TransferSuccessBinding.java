/*
 * Inflates the transfer success layout and exposes its views to callers as typed public final
 * fields. inflate() builds the view tree with no parent, then looks up 35 views by resource ID in
 * a fixed order. The first missing view stops the search and becomes a NullPointerException naming
 * its ID, so inflate() only returns a binding when every lookup succeeded. The public constructor
 * takes the root and the found views positionally and copies them into the fields, and getRoot()
 * returns the root FrameLayout.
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
 * ViewBinding untuk R.layout.activity_transfer_new_success.
 * Semua view dicari via findViewById pada root inflated layout; view yang hilang
 * menyebabkan NullPointerException dengan nama resource ID-nya.
 */
public final class TransferSuccessBinding implements ViewBinding {

    /**
     * The inflated root. inflate() casts it to FrameLayout, so a layout whose root is another type
     * fails there with a ClassCastException.
     */
    @NonNull public final FrameLayout rootLayout;
    /**
     * Found under the ID btn_favorite. The ID says button, but the view is cast to CheckBox, so
     * its checked state can be read from this field.
     */
    @NonNull public final CheckBox favoriteCheckBox;
    /**
     * Found under btn_view_receipt.
     */
    @NonNull public final Button viewReceiptButton;
    @NonNull public final View adminFeeDivider;
    @NonNull public final View recipientDivider;
    @NonNull public final ImageView closeImage;
    /**
     * Found under img_drop_down and cast to AppCompatImageView, not just ImageView.
     */
    @NonNull public final AppCompatImageView dropDownImage;
    @NonNull public final ImageView logoImage;
    /**
     * Found under layout_biaya_admin.
     */
    @NonNull public final LinearLayout layoutAdminFee;
    @NonNull public final LinearLayout detailScheduleLayout;
    @NonNull public final LinearLayout recipientLayout;
    /**
     * Found under ll_scheduled_transfer.
     */
    @NonNull public final LinearLayout melmeRenLayout;
    @NonNull public final LinearLayout subTrxDetailLayout;
    @NonNull public final LinearLayout successTransitionLayout;
    @NonNull public final LinearLayout trxDetailTitleLayout;
    /**
     * A Lottie animation view found under lottie_checklist_yellow.
     */
    @NonNull public final LottieAnimationView checklistLottie;
    /**
     * A Lottie animation view found under lottie_success_transition.
     */
    @NonNull public final LottieAnimationView successLottie;
    @NonNull public final TextView accNumberText;
    @NonNull public final TextView adminFeeText;
    /**
     * Found under tv_bi_fast_success_sub_title.
     */
    @NonNull public final TextView pelveLinSuccessSubTitleText;
    /**
     * Found under tv_bi_fast_success_title.
     */
    @NonNull public final TextView pelveLinSuccessTitleText;
    @NonNull public final TextView favoriteText;
    /**
     * Found under tv_info_scheduled_transfer.
     */
    @NonNull public final TextView infoMelmeRenText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView nextTransferText;
    @NonNull public final TextView nextTransferTitleText;
    @NonNull public final TextView nominalText;
    /**
     * Found under tv_scheduled_method.
     */
    @NonNull public final TextView scheduledMethodText;
    @NonNull public final TextView trxDateText;
    @NonNull public final TextView trxIdText;
    @NonNull public final TextView trxRecipientText;
    @NonNull public final TextView trxTimeText;
    @NonNull public final TextView trxTypeText;

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, detached.
     * Because there is no parent to generate them, the root's XML layout_ attributes are not
     * turned into LayoutParams. Each call creates a fresh view tree and a fresh binding.
     */
    public static TransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_transfer_new_success, null, false);
        // Holds the ID being looked up at each step, so after a break it still names the view that
        // was not found.
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the remaining
        // lookups and the return, and control falls to the throw below. For example, if tv_nominal
        // is missing, the 27 lookups before it succeed, id is left at R.id.tv_nominal, and the
        // error reports that entry.
        missingId: {
            // id is assigned before each findViewById, never after, so it always matches the
            // lookup that may fail.
            id = R.id.btn_favorite;
            // findViewById searches root and its descendants. If a view with this ID exists but is
            // not a CheckBox, the cast throws a ClassCastException, which is not turned into the
            // missing-view error.
            CheckBox favoriteCheckBox = (CheckBox) root.findViewById(R.id.btn_favorite);
            if (favoriteCheckBox == null) break missingId;
            id = R.id.btn_view_receipt;
            Button viewReceiptButton = (Button) root.findViewById(R.id.btn_view_receipt);
            if (viewReceiptButton == null) break missingId;
            id = R.id.divider_admin_fee;
            // The three dividers are fetched as plain Views with no cast, so any widget type under
            // these IDs passes.
            View adminFeeDivider = root.findViewById(R.id.divider_admin_fee);
            if (adminFeeDivider == null) break missingId;
            id = R.id.divider_favorite;
            View favoriteDivider = root.findViewById(R.id.divider_favorite);
            if (favoriteDivider == null) break missingId;
            id = R.id.divider_recipient;
            View recipientDivider = root.findViewById(R.id.divider_recipient);
            if (recipientDivider == null) break missingId;
            id = R.id.img_close;
            ImageView closeImage = (ImageView) root.findViewById(R.id.img_close);
            if (closeImage == null) break missingId;
            id = R.id.img_drop_down;
            // The cast needs an AppCompatImageView or a subclass of it, so a view that is only an
            // ImageView fails with a ClassCastException.
            AppCompatImageView dropDownImage = (AppCompatImageView) root.findViewById(R.id.img_drop_down);
            if (dropDownImage == null) break missingId;
            id = R.id.iv_logo;
            ImageView logoImage = (ImageView) root.findViewById(R.id.iv_logo);
            if (logoImage == null) break missingId;
            id = R.id.layout_biaya_admin;
            LinearLayout layoutAdminFee = (LinearLayout) root.findViewById(R.id.layout_biaya_admin);
            if (layoutAdminFee == null) break missingId;
            id = R.id.layout_detail_schedule;
            LinearLayout detailScheduleLayout = (LinearLayout) root.findViewById(R.id.layout_detail_schedule);
            if (detailScheduleLayout == null) break missingId;
            id = R.id.ll_recipient;
            LinearLayout recipientLayout = (LinearLayout) root.findViewById(R.id.ll_recipient);
            if (recipientLayout == null) break missingId;
            id = R.id.ll_scheduled_transfer;
            // The view under ll_scheduled_transfer goes to melmeRenLayout. The field name and the
            // ID differ, so trace it in the layout by the ID.
            LinearLayout melmeRenLayout = (LinearLayout) root.findViewById(R.id.ll_scheduled_transfer);
            if (melmeRenLayout == null) break missingId;
            id = R.id.ll_sub_trx_detail;
            LinearLayout subTrxDetailLayout = (LinearLayout) root.findViewById(R.id.ll_sub_trx_detail);
            if (subTrxDetailLayout == null) break missingId;
            id = R.id.ll_success_transition;
            LinearLayout successTransitionLayout = (LinearLayout) root.findViewById(R.id.ll_success_transition);
            if (successTransitionLayout == null) break missingId;
            id = R.id.ll_trx_detail_title;
            LinearLayout trxDetailTitleLayout = (LinearLayout) root.findViewById(R.id.ll_trx_detail_title);
            if (trxDetailTitleLayout == null) break missingId;
            id = R.id.lottie_checklist_yellow;
            // Both Lottie lookups cast to LottieAnimationView, so the layout must declare that
            // class under these IDs.
            LottieAnimationView checklistLottie = (LottieAnimationView) root.findViewById(R.id.lottie_checklist_yellow);
            if (checklistLottie == null) break missingId;
            id = R.id.lottie_success_transition;
            LottieAnimationView successLottie = (LottieAnimationView) root.findViewById(R.id.lottie_success_transition);
            if (successLottie == null) break missingId;
            id = R.id.rl_favorite;
            // Fetched as a RelativeLayout and passed to the constructor as favoriteLayout.
            RelativeLayout favoriteLayout = (RelativeLayout) root.findViewById(R.id.rl_favorite);
            if (favoriteLayout == null) break missingId;
            id = R.id.tv_acc_number;
            TextView accNumberText = (TextView) root.findViewById(R.id.tv_acc_number);
            if (accNumberText == null) break missingId;
            id = R.id.tv_admin_fee;
            TextView adminFeeText = (TextView) root.findViewById(R.id.tv_admin_fee);
            if (adminFeeText == null) break missingId;
            id = R.id.tv_bi_fast_success_sub_title;
            // The two tv_bi_fast_success IDs feed the pelveLin fields, and the sub title comes
            // first both here and in the constructor.
            TextView pelveLinSuccessSubTitleText = (TextView) root.findViewById(R.id.tv_bi_fast_success_sub_title);
            if (pelveLinSuccessSubTitleText == null) break missingId;
            id = R.id.tv_bi_fast_success_title;
            TextView pelveLinSuccessTitleText = (TextView) root.findViewById(R.id.tv_bi_fast_success_title);
            if (pelveLinSuccessTitleText == null) break missingId;
            id = R.id.tv_favorite;
            TextView favoriteText = (TextView) root.findViewById(R.id.tv_favorite);
            if (favoriteText == null) break missingId;
            id = R.id.tv_info_scheduled_transfer;
            TextView infoMelmeRenText = (TextView) root.findViewById(R.id.tv_info_scheduled_transfer);
            if (infoMelmeRenText == null) break missingId;
            id = R.id.tv_name;
            TextView nameText = (TextView) root.findViewById(R.id.tv_name);
            if (nameText == null) break missingId;
            id = R.id.tv_next_transfer;
            TextView nextTransferText = (TextView) root.findViewById(R.id.tv_next_transfer);
            if (nextTransferText == null) break missingId;
            id = R.id.tv_next_transfer_title;
            TextView nextTransferTitleText = (TextView) root.findViewById(R.id.tv_next_transfer_title);
            if (nextTransferTitleText == null) break missingId;
            id = R.id.tv_nominal;
            TextView nominalText = (TextView) root.findViewById(R.id.tv_nominal);
            if (nominalText == null) break missingId;
            id = R.id.tv_scheduled_method;
            TextView scheduledMethodText = (TextView) root.findViewById(R.id.tv_scheduled_method);
            if (scheduledMethodText == null) break missingId;
            id = R.id.tv_success_nominal_title;
            // The success nominal title is checked like the others, so its absence also stops
            // inflation with the missing-view error.
            TextView successNominalTitleText = (TextView) root.findViewById(R.id.tv_success_nominal_title);
            if (successNominalTitleText == null) break missingId;
            id = R.id.tv_trx_date;
            TextView trxDateText = (TextView) root.findViewById(R.id.tv_trx_date);
            if (trxDateText == null) break missingId;
            id = R.id.tv_trx_id;
            TextView trxIdText = (TextView) root.findViewById(R.id.tv_trx_id);
            if (trxIdText == null) break missingId;
            id = R.id.tv_trx_recipient;
            TextView trxRecipientText = (TextView) root.findViewById(R.id.tv_trx_recipient);
            if (trxRecipientText == null) break missingId;
            id = R.id.tv_trx_time;
            TextView trxTimeText = (TextView) root.findViewById(R.id.tv_trx_time);
            if (trxTimeText == null) break missingId;
            id = R.id.tv_trx_type;
            TextView trxTypeText = (TextView) root.findViewById(R.id.tv_trx_type);
            if (trxTypeText == null) break missingId;
            // Reached only when all 35 lookups found a view. The arguments are positional and
            // mirror the constructor's parameter list one for one. Many neighbours share a type,
            // such as the long run of TextViews, so a swapped pair compiles and binds the wrong
            // view.
            return new TransferSuccessBinding(
                    (FrameLayout) root,
                    favoriteCheckBox,
                    viewReceiptButton,
                    adminFeeDivider,
                    favoriteDivider,
                    recipientDivider,
                    closeImage,
                    dropDownImage,
                    logoImage,
                    layoutAdminFee,
                    detailScheduleLayout,
                    recipientLayout,
                    melmeRenLayout,
                    subTrxDetailLayout,
                    successTransitionLayout,
                    trxDetailTitleLayout,
                    checklistLottie,
                    successLottie,
                    favoriteLayout,
                    accNumberText,
                    adminFeeText,
                    pelveLinSuccessSubTitleText,
                    pelveLinSuccessTitleText,
                    favoriteText,
                    infoMelmeRenText,
                    nameText,
                    nextTransferText,
                    nextTransferTitleText,
                    nominalText,
                    scheduledMethodText,
                    successNominalTitleText,
                    trxDateText,
                    trxIdText,
                    trxRecipientText,
                    trxTimeText,
                    trxTypeText);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry, and throws Resources.NotFoundException instead if id has no
        // resource.
        String resourceName = root.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended to
        // the fixed prefix, so inflate() never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TransferSuccessBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull CheckBox favoriteCheckBox,
            @NonNull Button viewReceiptButton,
            @NonNull View adminFeeDivider,
            @NonNull View favoriteDivider,
            @NonNull View recipientDivider,
            @NonNull ImageView closeImage,
            @NonNull AppCompatImageView dropDownImage,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout layoutAdminFee,
            @NonNull LinearLayout detailScheduleLayout,
            @NonNull LinearLayout recipientLayout,
            @NonNull LinearLayout melmeRenLayout,
            @NonNull LinearLayout subTrxDetailLayout,
            @NonNull LinearLayout successTransitionLayout,
            @NonNull LinearLayout trxDetailTitleLayout,
            @NonNull LottieAnimationView checklistLottie,
            @NonNull LottieAnimationView successLottie,
            @NonNull RelativeLayout favoriteLayout,
            @NonNull TextView accNumberText,
            @NonNull TextView adminFeeText,
            @NonNull TextView pelveLinSuccessSubTitleText,
            @NonNull TextView pelveLinSuccessTitleText,
            @NonNull TextView favoriteText,
            @NonNull TextView infoMelmeRenText,
            @NonNull TextView nameText,
            @NonNull TextView nextTransferText,
            @NonNull TextView nextTransferTitleText,
            @NonNull TextView nominalText,
            @NonNull TextView scheduledMethodText,
            @NonNull TextView successNominalTitleText,
            @NonNull TextView trxDateText,
            @NonNull TextView trxIdText,
            @NonNull TextView trxRecipientText,
            @NonNull TextView trxTimeText,
            @NonNull TextView trxTypeText) {
        // Each argument is assigned to the field of the same name, and the fields are final, so
        // the binding never changes which views it points at.
        this.rootLayout = rootLayout;
        this.favoriteCheckBox = favoriteCheckBox;
        this.viewReceiptButton = viewReceiptButton;
        this.adminFeeDivider = adminFeeDivider;
        this.recipientDivider = recipientDivider;
        this.closeImage = closeImage;
        this.dropDownImage = dropDownImage;
        this.logoImage = logoImage;
        this.layoutAdminFee = layoutAdminFee;
        this.detailScheduleLayout = detailScheduleLayout;
        this.recipientLayout = recipientLayout;
        this.melmeRenLayout = melmeRenLayout;
        this.subTrxDetailLayout = subTrxDetailLayout;
        this.successTransitionLayout = successTransitionLayout;
        this.trxDetailTitleLayout = trxDetailTitleLayout;
        this.checklistLottie = checklistLottie;
        this.successLottie = successLottie;
        this.accNumberText = accNumberText;
        this.adminFeeText = adminFeeText;
        this.pelveLinSuccessSubTitleText = pelveLinSuccessSubTitleText;
        this.pelveLinSuccessTitleText = pelveLinSuccessTitleText;
        this.favoriteText = favoriteText;
        this.infoMelmeRenText = infoMelmeRenText;
        this.nameText = nameText;
        this.nextTransferText = nextTransferText;
        this.nextTransferTitleText = nextTransferTitleText;
        this.nominalText = nominalText;
        this.scheduledMethodText = scheduledMethodText;
        this.trxDateText = trxDateText;
        this.trxIdText = trxIdText;
        this.trxRecipientText = trxRecipientText;
        this.trxTimeText = trxTimeText;
        this.trxTypeText = trxTypeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the same FrameLayout that inflate() received from the inflater.
        return rootLayout;
    }
}
