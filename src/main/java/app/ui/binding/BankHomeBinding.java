/*
 * Wraps a home screen layout and keeps typed handles on its custom toolbar and on five
 * ConstraintLayout sections, so calling code can attach listeners to them or show and hide them
 * directly. The constructor receives every child view in one long list but stores just the root,
 * the sections and the toolbar. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCBankToolbar;

import androidx.viewbinding.ViewBinding;

public final class BankHomeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ConstraintLayout firstSection;
    public final ConstraintLayout secondSection;
    public final ConstraintLayout thirdSection;
    public final MNCBankToolbar toolbar;
    public final ConstraintLayout fourthSection;
    public final ConstraintLayout fifthSection;

    /**
     * Hands the host the LinearLayout given as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Parameters are matched by position, not by name. With many ImageView, TextView and View
     * arguments of the same type, a caller that shifts one argument still compiles but binds a
     * different view to a section field.
     */
    public BankHomeBinding(LinearLayout rootLayout, ImageView imageView, TextView textView, TextView textView2,
            ConstraintLayout firstSection, ImageView imageView2, TextView textView3, TextView textView4,
            ConstraintLayout secondSection, View view, View view2, View view3, View view4, View view5, ImageView imageView3,
            TextView textView5, TextView textView6, ConstraintLayout thirdSection, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView imageView8, MNCBankToolbar toolbar, ImageView imageView9,
            TextView textView7, TextView textView8, ConstraintLayout fourthSection, ImageView imageView10, TextView textView9,
            TextView textView10, ConstraintLayout fifthSection) {
        this.rootLayout = rootLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.toolbar = toolbar;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
    }
}
