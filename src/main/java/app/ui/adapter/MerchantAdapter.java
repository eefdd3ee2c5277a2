/*
 * Shows vouchers as cards with an image, a name and content text. Glide loads each image from the
 * voucher's path into the row's ImageView. A tap on the card is handled by VoucherClickListener,
 * which reaches the owning VoucherListFragment through this adapter's owner field to open the
 * voucher detail.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.VoucherListFragment;
import app.model.Voucher;

import com.bumptech.glide.Glide;
import com.elvera.mbanking.R;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter {
    public List<Voucher> merchants;
    public Context context;
    /**
     * The fragment VoucherClickListener uses to build and launch the detail intent.
     */
    public VoucherListFragment owner;

    public MerchantAdapter(Context context, List<Voucher> merchants, VoucherListFragment owner) {
        this.merchants = merchants;
        this.context = context;
        this.owner = owner;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant, parent, false);
        return new MerchantViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MerchantViewHolder a = (MerchantViewHolder) holder;
        final Voucher m = merchants.get(position);
        // Glide ties the load to the given context. disallowHardwareConfig keeps the decoded
        // bitmap out of hardware memory, so software code can still read it.
        Glide.with(context).load(m.pathImage).disallowHardwareConfig().into(a.image);
        a.title.setText(m.voucherName);
        a.content.setText(m.content);

        // Each bind attaches a fresh listener holding the voucher now at this position, so
        // recycled rows open the right voucher.
        a.promoLayout.setOnClickListener(new VoucherClickListener(this, m));
    }

    @Override
    public int getItemCount() {
        return merchants.size();
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout promoLayout;
        public ImageView image;
        public TextView title;
        public TextView content;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            promoLayout = itemView.findViewById(R.id.linearPromo);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.txtTitle);
            content = itemView.findViewById(R.id.txtContent);
        }
    }
}
