/*
 * Shows the user's vouchers as cards using the item_merchant layout, each with an image loaded
 * from the voucher's image path, the voucher name and its content text. onCreateViewHolder
 * inflates the card, and ViewHolder finds its four views once. onBindViewHolder fills them from
 * the voucher at the position and attaches a VoucherClickListener2, which opens that voucher's
 * detail screen. The stored context is used only for Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Voucher;
import app.util.AppUtils;

import com.elvera.mbanking.R;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter {
    public List<Voucher> vouchers;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout promoLayout;
        public ImageView image;
        public TextView title;
        public TextView content;

        public ViewHolder(View view) {
            super(view);
            promoLayout = (LinearLayout) view.findViewById(R.id.linearPromo);
            image = (ImageView) view.findViewById(R.id.iv_image);
            title = (TextView) view.findViewById(R.id.txtTitle);
            content = (TextView) view.findViewById(R.id.txtContent);
        }
    }

    public VoucherAdapter(Context context, List<Voucher> vouchers) {
        this.vouchers = vouchers;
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
        Voucher promo = vouchers.get(position);
        // Glide loads asynchronously and replaces any earlier request on this ImageView, so a
        // recycled card never keeps the previous voucher's image.
        com.bumptech.glide.Glide.with(context).load(promo.pathImage).into(viewHolder.image);
        viewHolder.title.setText(promo.voucherName);
        viewHolder.content.setText(promo.content);
        // A new listener is attached on every bind, so a tap opens the voucher now shown on the
        // card.
        viewHolder.promoLayout.setOnClickListener(new VoucherClickListener2(this, promo));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }
}
