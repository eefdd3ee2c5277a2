/*
 * Gathers the views of a contact and help form under a LinearLayout root: a contact button, a
 * card, two GoEditText rows, two images, two RelativeLayout sections and four text views. The
 * constructor copies its arguments into final fields, and getRoot returns the root. Every field is
 * public and final, so code that drives the form reads and updates these views directly and never
 * swaps them out.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.help.GoEditText;

public final class GoHelpFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnContactUs;

    /**
     * Filled from the cvHeader argument. No parameter carries this field's name, so only that
     * argument position sets it.
     */
    public final CardView grContactUsPhoneNumber;

    public final GoEditText rowContactUsEmail;

    public final GoEditText rowErrorMsg;

    public final ImageView ivContactUsEmail;

    public final ImageView ivSendErrorPhone;

    public final RelativeLayout llContactUs;

    public final RelativeLayout llContactUsInfo;

    public final TextView tvCallCenter;

    public final TextView tvCallCenter2;

    public final TextView tvContactUsEmail;

    public final TextView tvContactUsTitle;

    /**
     * Of the 23 parameters, nine are TextView and four are ImageView, and rowContactUsEmail and
     * rowErrorMsg share the GoEditText type. A slip in argument order therefore still compiles and
     * binds the wrong view, so match the declared order exactly.
     */
    public GoHelpFormBinding(LinearLayout rootView, AppBarLayout abHeader,
            Button btnContactUs, CardView cvHeader,
            GoEditText rowContactUsEmail, GoEditText rowErrorMsg,
            ImageView ivContactUsEmail, ImageView ivContactUsImage,
            ImageView ivSendErrorMsg, ImageView ivSendErrorPhone,
            LinearLayout llAppBar, LinearLayout llBodyScroll,
            RelativeLayout llContactUs, RelativeLayout llContactUsInfo,
            TextView tvCallCenter, TextView tvCallCenter2,
            TextView tvContactUsEmail, TextView tvContactUsTitle,
            TextView tvEmailLabel, TextView tvPhoneLabel,
            TextView tvErrorLabel, TextView tvInfo,
            TextView tvFooter) {
        this.rootView = rootView;
        this.btnContactUs = btnContactUs;
        this.grContactUsPhoneNumber = cvHeader;
        this.rowContactUsEmail = rowContactUsEmail;
        this.rowErrorMsg = rowErrorMsg;
        this.ivContactUsEmail = ivContactUsEmail;
        this.ivSendErrorPhone = ivSendErrorPhone;
        this.llContactUs = llContactUs;
        this.llContactUsInfo = llContactUsInfo;
        this.tvCallCenter = tvCallCenter;
        this.tvCallCenter2 = tvCallCenter2;
        this.tvContactUsEmail = tvContactUsEmail;
        this.tvContactUsTitle = tvContactUsTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
