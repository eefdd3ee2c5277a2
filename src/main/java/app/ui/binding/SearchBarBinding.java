/*
 * Groups a search screen's views under a RelativeLayout root: a search button, an MNCNewEditText
 * for input, a back image and two text views. The constructor stores them in final fields, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.MNCNewEditText;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnSearch;

    public final MNCNewEditText etSearch;

    public final AppCompatImageView ivBackHeader;

    public final TextView tvBankBranch;

    public final TextView tvHours;

    /**
     * ivBackHeader and ivHeader are both AppCompatImageView, with ivBackHeader first, so only that
     * order puts the right image in the field. tvBankBranch and tvHours are likewise told apart
     * only by position.
     */
    public SearchBarBinding(RelativeLayout rootView, AppBarLayout ablHeader,
            Button btnSearch, MNCNewEditText etSearch,
            AppCompatImageView ivBackHeader, AppCompatImageView ivHeader,
            NestedScrollView nsvContent, TextView tvBankBranch,
            TextView tvHours) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivBackHeader = ivBackHeader;
        this.tvBankBranch = tvBankBranch;
        this.tvHours = tvHours;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
