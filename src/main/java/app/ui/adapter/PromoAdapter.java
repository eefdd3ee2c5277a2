/*
 * Shows promo event cards using the same item_merchant layout and view IDs as the merchant list.
 * Each card shows an image loaded from the event's image URL, a title and a description. Binding
 * also attaches an EventClickListener built from this adapter and the event.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import event.EventModel;

import com.elvera.mbanking.R;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter {

    public List<EventModel> promos;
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

    public PromoAdapter(Context context, List<EventModel> promos) {
        this.promos = promos;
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
        EventModel promo = promos.get(position);
        // Glide loads asynchronously and replaces any earlier request on this ImageView, so a
        // recycled card shows only the current event's image.
        com.bumptech.glide.Glide.with(context).load(promo.getEventImgUrl()).into(viewHolder.image);
        viewHolder.title.setText(promo.getEventTitle());
        viewHolder.content.setText(promo.getEventTitleDesc());
        // A new handler replaces the one from the row's earlier item, so a tap matches the promo
        // now shown.
        viewHolder.promoLayout.setOnClickListener(new EventClickListener(this, promo));
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }
}
