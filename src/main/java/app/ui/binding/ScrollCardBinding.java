/*
 * Holds a scrolling detail layout under a ScrollView root: a submit button, a status icon, a
 * content row and a title container. The constructor assigns the five final fields from its
 * arguments, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollCardBinding implements ViewBinding {

    /**
     * A ScrollView accepts only one direct child, so the content sits inside a single child
     * layout.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RelativeLayout container;

    /**
     * ivTransactionStatus is stored as icon, rowReferralStatus as content, rlTitleContent as
     * container and btnSubmit as button. Many arguments share a type, so passing them in the wrong
     * order still compiles and wires the wrong view.
     */
    public ScrollCardBinding(
            @NonNull ScrollView rootView, @NonNull Button btnSubmit,
            @NonNull ImageView ivDetailHeaderBottomCorner, @NonNull ImageView ivDetailHeaderTopCorner,
            @NonNull ImageView ivReferralCode, @NonNull ImageView ivReferralStatus,
            @NonNull ImageView ivReferrerCode, @NonNull ImageView ivReferrerStatus,
            @NonNull ImageView ivTransactionDate, @NonNull ImageView ivTransactionStatus,
            @NonNull LinearLayout llReferrerContent, @NonNull RelativeLayout rlTitleContent,
            @NonNull LinearLayout rowReferralStatus, @NonNull TextView tvReferralCode,
            @NonNull TextView tvReferralCodeValue, @NonNull TextView tvReferralDate,
            @NonNull TextView tvReferralStatus, @NonNull TextView tvReferralStatusValue,
            @NonNull TextView tvTitle, @NonNull TextView tvTransactionDate) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.icon = ivTransactionStatus;
        this.container = rlTitleContent;
        this.content = rowReferralStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
