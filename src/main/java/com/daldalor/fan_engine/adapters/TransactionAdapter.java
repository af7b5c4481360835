/*
 * Shows transactions as tappable cards in the order the list gives them, with a month label above
 * the first transaction of each month. setTransactionList copies the given list into its own list
 * and redraws. Binding compares each item's date with the one before it to decide the label, and a
 * tap hands the bound transaction to the listener.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.order.Transaction;
import com.daldalor.fan_engine.databinding.CellTransactionItemBinding;
import com.daldalor.fan_engine.utilities.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.HistoryViewHolder> {

    private Context context;
    private List<Transaction> transactionList;

    private TransactionHistoryListListener listener;

    public interface TransactionHistoryListListener {
        void onTransactionClicked(Transaction transaction);
    }

    public TransactionAdapter(Context context, TransactionHistoryListListener listener) {
        this.context = context;
        this.listener = listener;
        this.transactionList = new ArrayList<>();
    }

    public void setTransactionList(List<Transaction> list) {
        // List.equals compares the lists element by element, so an unchanged list skips the
        // redraw. A null list is never equal, so it clears the list and shows no rows.
        if (this.transactionList.equals(list)) {
            return;
        }

        this.transactionList.clear();
        if (list != null) {
            this.transactionList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        CellTransactionItemBinding layout = DataBindingUtil.inflate(inflater,
                R.layout.cell_transaction_item, parent, false);

        return new HistoryViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        final Transaction transaction = transactionList.get(position);

        // Position 0 always gets a label, and each later row gets one only when its month differs
        // from the row above. For example, Mar, Mar, Apr shows labels on rows 0 and 2, so the list
        // needs to arrive grouped by month.
        boolean newMonth = true;
        if (position > 0) {
            Transaction lastTransaction = transactionList.get(position - 1);
            newMonth = !DateUtils.dateInSameMonth(lastTransaction.date, transaction.date);
        }

        // The label is set to GONE explicitly so a recycled view that showed a label does not keep
        // it.
        holder.layout.monthTextView.setVisibility(newMonth ? View.VISIBLE : View.GONE);
        if (newMonth) {
            holder.layout.monthTextView.setText(DateUtils.getMonthString(transaction.date));
        }

        holder.layout.titleTextView.setText(transaction.name);
        holder.layout.dateTextView.setText(DateUtils.getDayMonthDay(transaction.date));
        holder.layout.canceledTextView.setVisibility(transaction.cancelled ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind so a recycled card reports the transaction it
        // currently shows.
        holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTransactionClicked(transaction);
            }
        });
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private CellTransactionItemBinding layout;

        public HistoryViewHolder(@NonNull CellTransactionItemBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }
    }
}
