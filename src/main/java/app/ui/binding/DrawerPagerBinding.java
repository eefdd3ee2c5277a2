/*
 * Holds the views of a DrawerLayout screen that carries an image pager: two buttons, an image, a
 * DotsIndicator, a view pager, two text views and a nested binding for an included layout. The
 * constructor sets each final field once, and getRoot returns the root DrawerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elvera.mbanking.customview.WrapContentViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBinding;

public final class DrawerPagerBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final Button btnActivateAccount;

    @NonNull
    public final Button btnOpenAccount;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final TextView tvEn;

    /**
     * This field is a binding object, not a view, so the included layout's own views are reached
     * through its fields.
     */
    @NonNull
    public final HelpMenuBinding welcomeNavDrawer;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final WrapContentViewPager viewPager;

    /**
     * Field names do not follow parameter names. btnBackCampaignDetail goes to btnActivateAccount,
     * btnUseThisCampaign to btnOpenAccount, textScrollDownFr to tvEn, tvCampaignTitle to tvId,
     * pageIndicatorView to dotsIndicator, wcvpCampaignImage to viewPager and drawerCampaignDetail
     * to drawer.
     */
    public DrawerPagerBinding(
            @NonNull DrawerLayout rootView, @NonNull Button btnBackCampaignDetail,
            @NonNull Button btnUseThisCampaign, @NonNull DrawerLayout drawerCampaignDetail,
            @NonNull ImageView ivCampaignImage, @NonNull DotsIndicator pageIndicatorView,
            @NonNull TextView textScrollDownFr, @NonNull TextView tvCampaignTitle,
            @NonNull TextView tvCampaignWebView, @NonNull TextView tvGroupTitleCampaignDrawer,
            @NonNull WrapContentViewPager wcvpCampaignImage, @NonNull HelpMenuBinding includedLayoutHelpMenu) {
        this.rootView = rootView;
        this.btnActivateAccount = btnBackCampaignDetail;
        this.btnOpenAccount = btnUseThisCampaign;
        this.drawer = drawerCampaignDetail;
        this.image = ivCampaignImage;
        this.dotsIndicator = pageIndicatorView;
        this.tvEn = textScrollDownFr;
        this.tvId = tvCampaignTitle;
        this.viewPager = wcvpCampaignImage;
        this.welcomeNavDrawer = includedLayoutHelpMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
