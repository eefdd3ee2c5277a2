/*
 * Keeps a root LinearLayout and five RelativeLayout sections so callers can attach click handling
 * or set visibility on each section directly. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeGridBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final RelativeLayout firstSection;
    public final RelativeLayout secondSection;
    public final RelativeLayout thirdSection;
    public final RelativeLayout fourthSection;
    public final RelativeLayout fifthSection;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * All six arguments are stored. The five sections share a type, so argument order alone
     * decides which section each field refers to.
     */
    public RelativeGridBinding(LinearLayout rootLayout, RelativeLayout firstSection, RelativeLayout secondSection,
            RelativeLayout thirdSection, RelativeLayout fourthSection, RelativeLayout fifthSection) {
        this.rootLayout = rootLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
    }
}
