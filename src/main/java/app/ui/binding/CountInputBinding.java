/*
 * Groups the views of a RelativeLayout-rooted input screen: a submit button, an MNCEditTextCount
 * input, a header image and four text views. The constructor copies its arguments into final
 * fields in the order given, and getRoot hands back the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.MNCEditTextCount;

public final class CountInputBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnSubmit;

    public final MNCEditTextCount edtUsername;

    public final AppCompatImageView ivBankHeader;

    public final TextView tvNameAlt;

    public final TextView tvTxnNumber;

    public final TextView tvNameTextView;

    public final TextView tvTxnNumber1;

    /**
     * tvNameAlt, tvTxnNumber, tvNameTextView and tvTxnNumber1 are all TextView, so swapping two of
     * them at the call site still compiles but wires the wrong view into each field. Call sites
     * must keep the declared order.
     */
    public CountInputBinding(RelativeLayout rootView, AppBarLayout ablHeader,
                                  Button btnSubmit, MNCEditTextCount edtUsername,
                                  AppCompatImageView ivBankHeader, TextView tvNameAlt,
                                  TextView tvTxnNumber, TextView tvNameTextView,
                                  TextView tvTxnNumber1, TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtUsername = edtUsername;
        this.ivBankHeader = ivBankHeader;
        this.tvNameAlt = tvNameAlt;
        this.tvTxnNumber = tvTxnNumber;
        this.tvNameTextView = tvNameTextView;
        this.tvTxnNumber1 = tvTxnNumber1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
