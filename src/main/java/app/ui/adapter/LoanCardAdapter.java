/*
 * Shows each account as a loan card with its balance, account number, product name and holder
 * name. It uses a centred layout when the list holds exactly one account and the regular layout
 * otherwise. The view type computed per position picks the layout in onCreateViewHolder, and
 * onBindViewHolder fills the holder's four text views from the item at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AccountDetail;

import com.elvera.mbanking.R;

import java.util.ArrayList;
import java.util.List;

public class LoanCardAdapter extends RecyclerView.Adapter {

    public LoanCardAdapter(Context context) {
        // The Context constructor starts with an empty list, so the adapter shows no cards until
        // items is replaced.
        this.items = new ArrayList<>();
    }

    public LoanCardAdapter(List<AccountDetail> items) {
        this.items = items;
    }

    public List<AccountDetail> items;

    @Override
    public int getItemViewType(int position) {
        // Type 1 is used only for a one-item list: size 1 gives type 1 at position 0; size 2 gives
        // type 0 for both positions.
        return position == 0 && items.size() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = viewType == 1 ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_kta_center, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_kta, parent, false);
        return new LoanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LoanViewHolder a = (LoanViewHolder) holder;
        final AccountDetail m = items.get(position);

        // The balance is shown raw after the currency and a space: currency USD and balance 250.00
        // give USD 250.00.
        a.nominal.setText(m.getAccCurr() + " " + m.getAccBal());
        a.depositNumber.setText(m.getAccNo());
        a.type.setText(m.getAccProdName());
        a.customerName.setText(m.getAccName());
    }

    public class LoanViewHolder extends RecyclerView.ViewHolder {
        public TextView nominal;
        public TextView depositNumber;
        public TextView customerName;
        public TextView type;

        public LoanViewHolder(View itemView) {
            super(itemView);
            nominal = itemView.findViewById(R.id.txtNominal);
            depositNumber = itemView.findViewById(R.id.txtNoDeposito);
            customerName = itemView.findViewById(R.id.txtnasabah);
            type = itemView.findViewById(R.id.txtType);
        }
    }
}
