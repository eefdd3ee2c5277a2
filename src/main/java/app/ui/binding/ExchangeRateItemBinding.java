package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One exchange-rate row (item_list_kurs_tt); ExchangeRateAdapter looks the views up and hands them in.
 */
public final class ExchangeRateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvSell;

    public ExchangeRateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView tvBuy,
                                   @NonNull TextView tvCountry, @NonNull TextView tvCurrency, @NonNull TextView tvSell) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvBuy = tvBuy;
        this.tvCountry = tvCountry;
        this.tvCurrency = tvCurrency;
        this.tvSell = tvSell;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
