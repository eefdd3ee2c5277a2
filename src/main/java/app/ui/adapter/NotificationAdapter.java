package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NotificationItem;
import app.model.TextValue;
import app.util.AppUtils;

import com.elvera.mbanking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a mixed list: TextValue entries are drawn as section headers and NotificationItem
 * entries as notification rows.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final class TYPE {
        static final int HEADER = 1;
        static final int BODY = 2;
    }

    /**
     * Public and mutable; RecyclerView only shows changes to this list after a notify call on the
     * adapter.
     */
    public List<Object> items = new ArrayList<>();
    public NotificationClickListener listener;

    public interface NotificationClickListener {
        void onNotificationClick(NotificationItem item, int position);
    }

    public NotificationAdapter(NotificationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's class alone decides the layout, so items should only be TextValue or
        // NotificationItem.
        if (items.get(position) instanceof TextValue)
            return TYPE.HEADER;
        else if (items.get(position) instanceof NotificationItem)
            return TYPE.BODY;
        else
            return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE.HEADER: {
                View view = AppUtils.inflateView(parent, R.layout.custom_list_notification_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            }
            case TYPE.BODY: {
                View view = AppUtils.inflateView(parent, R.layout.custom_list_notification_body, parent, false);
                holder = new BodyViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's type, which came from items when it was created, so the casts
        // below hold only while items and notifications stay in step.
        switch (holder.getItemViewType()) {
            case TYPE.HEADER: {
                TextValue item = (TextValue) items.get(position);
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                vh.headerText.setText(item.value);
                break;
            }
            case TYPE.BODY: {
                NotificationItem item = (NotificationItem) items.get(position);
                BodyViewHolder vh = (BodyViewHolder) holder;
                // For type "CC3", compared ignoring case, the title goes on its own line above the
                // message; other types show only the message.
                if (item.type.equalsIgnoreCase("CC3")) {
                    String notif = item.title + "\n" + item.message;
                    vh.bodyText.setText(notif);
                } else {
                    vh.bodyText.setText(item.message);
                }
                vh.timeText.setText(item.time);

                // Both branches set the same three properties because holders are recycled; a
                // branch that skipped one would keep a previous row's look.
                if (item.read) {
                    vh.icon.setVisibility(View.INVISIBLE);
                    vh.bodyText.setTextColor(vh.greyColor);
                    vh.timeText.setTextColor(vh.greyColor);
                } else {
                    vh.icon.setVisibility(View.VISIBLE);
                    vh.bodyText.setTextColor(vh.blackColor);
                    vh.timeText.setTextColor(vh.blackColor);
                }

                // The listener is replaced on every bind so a recycled row reports its current
                // item, not the one it showed before.
                vh.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNotificationClick(item, position);
                    }
                });

                break;
            }
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.txtHeader);
        }
    }

    /**
     * Grey and black are resolved once per holder when it is created, not on each bind.
     */
    public static class BodyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView bodyText, timeText;
        public int greyColor, blackColor;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linearNotif);
            icon = itemView.findViewById(R.id.imgNotif);
            bodyText = itemView.findViewById(R.id.txtBody);
            timeText = itemView.findViewById(R.id.txtJam);
            greyColor = ContextCompat.getColor(itemView.getContext(), R.color.colorGrey3);
            blackColor = ContextCompat.getColor(itemView.getContext(), R.color.colorBlack);
        }
    }
}
