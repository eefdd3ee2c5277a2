/*
 * Shows merchant cards, each with an image loaded from the merchant's image URL, a title and a
 * description. onCreateViewHolder inflates the item_merchant layout, and ViewHolder finds its four
 * views once. onBindViewHolder fills those views from the merchant at the position and gives the
 * card a MerchantClickListener2, which opens that merchant's detail screen. The stored context is
 * used only to start Glide image loading.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MerchantHeader;
import app.util.AppUtils;

import com.elvera.mbanking.R;

import java.util.List;

public class MerchantAdapter2 extends RecyclerView.Adapter {
    public List<MerchantHeader> merchants;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout promoLayout;
        public ImageView image;
        public TextView name;
        public TextView description;

        public ViewHolder(View view) {
            super(view);
            promoLayout = (LinearLayout) view.findViewById(R.id.linearPromo);
            image = (ImageView) view.findViewById(R.id.iv_image);
            name = (TextView) view.findViewById(R.id.txtTitle);
            description = (TextView) view.findViewById(R.id.txtContent);
        }
    }

    public MerchantAdapter2(Context context, List<MerchantHeader> merchants) {
        this.merchants = merchants;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.item_merchant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MerchantHeader merchant = merchants.get(position);
        // Glide loads the image asynchronously, tied to the context's lifecycle. Loading into the
        // same ImageView replaces that view's earlier request, so a recycled card does not later
        // receive the previous merchant's image.
        com.bumptech.glide.Glide.with(context).load(merchant.getMerchantImgUrl()).into(viewHolder.image);
        viewHolder.name.setText(merchant.getMerchantTitle());
        viewHolder.description.setText(merchant.getMerchantTitleDesc());
        // A fresh listener is set on each bind, so a tap always refers to the merchant currently
        // on the card.
        viewHolder.promoLayout.setOnClickListener(new MerchantClickListener2(this, merchant));
    }

    @Override
    public int getItemCount() {
        return merchants.size();
    }
}
