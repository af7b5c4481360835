/*
 * Feeds a RecyclerView with ticketed events for browsing. A caller supplies the list and an
 * optional click listener. Each row is inflated from one cell layout and bound through data
 * binding with the event's name, venue and date parts. Tapping a row's card hands that event to
 * the listener. Only one view type exists, so creating and binding rows each go through a single
 * case.
 */
package com.daldalor.fan_engine.adapters.ticketing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.ticketing.TicketEvent;
import com.daldalor.fan_engine.databinding.CellTicketingBrowseBinding;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TicketingBrowseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TICKET_GROUP = 0;

    private Context context;
    private ArrayList<TicketEvent> eventList = new ArrayList<>();
    private EventClickListener clickListener;


    public TicketingBrowseAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(EventClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEventList(List<TicketEvent> eventList) {
        // When Utils.setList returns false, the refresh is skipped and the RecyclerView is not
        // redrawn.
        if (!Utils.setList(this.eventList, eventList)) return;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TICKET_GROUP:
                // Inflates with the adapter's own context; attachToRoot is false because the
                // RecyclerView attaches the row itself.
                View view = LayoutInflater.from(context).inflate(R.layout.cell_ticketing_browse, parent, false);
                viewHolder = new BrowseViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketEvent event = eventList.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_TICKET_GROUP:
                setupEvent((BrowseViewHolder)holder, event, position);
                break;
        }
    }

    private void setupEvent(BrowseViewHolder holder, final TicketEvent event, int position) {
        // Prefers the short name and falls back to the full name when shortName is null or empty.
        String theName = StringUtils.defaultIfEmpty(event.shortName, event.name);
        holder.layout.eventNameTextView.setText(theName);
        holder.layout.locationTextView.setText(event.venueName);
        // The same utcTime fills three views, each through a different pattern: month
        // abbreviation, two-digit day, and 12-hour time.
        String month = DateUtils.getDateString(event.utcTime, "MMM");
        holder.layout.monthTextView.setText(month);
        String day = DateUtils.getDateString(event.utcTime, "dd");
        holder.layout.dayTextView.setText(day);
        String time = DateUtils.getDateString(event.utcTime, "h:mm a");
        holder.layout.timeTextView.setText(time);

        // A new listener is made on each bind so it captures this row's event; the listener field
        // is read at click time, so a listener set after binding still receives clicks.
        holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onEventClicked(event);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the single row type, which is the only case onCreateViewHolder
        // handles.
        return TYPE_TICKET_GROUP;
    }


    public interface EventClickListener {
        void onEventClicked(TicketEvent ticketEvent);
    }

    public static class BrowseViewHolder extends RecyclerView.ViewHolder {
        public CellTicketingBrowseBinding layout;

        public BrowseViewHolder(View v) {
            super(v);
            // Attaches the generated binding to the already inflated row view.
            layout = DataBindingUtil.bind(v);
        }
    }

}
