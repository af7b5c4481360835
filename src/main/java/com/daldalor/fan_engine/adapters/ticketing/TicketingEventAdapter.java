/*
 * Lists the ticket groups for one event in a RecyclerView, showing each group's section, price,
 * quantity and row. Each row also gets a colour strip, chosen by which fixed section list contains
 * the group's section. The constructor builds an ordered colour table. getSectionColor walks that
 * table from its first entry and falls back to grey when nothing matches. setGroupList replaces
 * the data wholesale, and a tap on a card passes the group to the optional listener.
 */
package com.daldalor.fan_engine.adapters.ticketing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.ticketing.TicketGroup;
import com.daldalor.fan_engine.databinding.CellTicketingEventBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class TicketingEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TICKET_GROUP = 0;

    private Context context;
    private ArrayList<TicketGroup> groupList = new ArrayList<>();
    private GroupClickListener clickListener;
    private List<SectionColor> sectionColorList;

    public TicketingEventAdapter(Context context) {
        this.context = context;
        sectionColorList = new ArrayList<>();
        // The entries are checked in this order and the first match wins. Matching is a
        // case-insensitive substring test on the comma list, so order decides the colour when a
        // section text occurs in more than one list.
        sectionColorList.add(new SectionColor(Color.parseColor("#8C8CAE"), "101,102,103,115,116,117,118"));
        sectionColorList.add(new SectionColor(Color.parseColor("#BE3734"), "104,105,106,112,113,114"));
        sectionColorList.add(new SectionColor(Color.parseColor("#F4BF45"), "107,108,109,110,111"));
        sectionColorList.add(new SectionColor(Color.parseColor("#673F89"), "119,120"));
        sectionColorList.add(new SectionColor(Color.parseColor("#367289"), "201,202,203,204,205,206,207"));
    }
    /**
     * Pairs one colour int with a comma-separated string of section numbers.
     */
    class SectionColor {
        public int color;
        public String sectionString;
        public SectionColor(int color, String sectionRange) {
            this.color = color;
            this.sectionString = sectionRange;
        }

        @Override
        public String toString() {
            return "TicketingEventAdapter.SectionColor(color=" + color + ", sectionString=" + sectionString + ")";
        }

        public boolean containsSection(String section) {
            //CLUB106 should resolve to 106
            section = StringUtils.trim(StringUtils.removeStartIgnoreCase(section, "CLUB"));
            return StringUtils.containsIgnoreCase(sectionString, section);
        }
    }

    public void setClickListener(GroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setGroupList(List<TicketGroup> groupList) {
        // Clearing first and then copying tolerates a null argument, which simply leaves the
        // adapter empty.
        this.groupList.clear();
        if (groupList != null) this.groupList.addAll(groupList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TICKET_GROUP:
                // Unlike the browse adapter, this inflates with the parent's context.
                View ticketGroupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_ticketing_event, parent, false);
                viewHolder = new EventViewHolder(ticketGroupView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketGroup group = groupList.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_TICKET_GROUP:
                setupEvent((EventViewHolder)holder, group, position);
                break;
        }
    }

    private void setupEvent(EventViewHolder holder, final TicketGroup ticketGroup, int position) {
        // The colour is chosen from the raw section text, before the localized prefix is removed
        // below.
        holder.layout.sectionColorView.setBackgroundColor(getSectionColor(ticketGroup.section));
        // Removes the localized section word from the front so the formatted label does not repeat
        // it.
        String section = StringUtils.removeStartIgnoreCase(ticketGroup.section, AppStringManager.INSTANCE.getString("inseat.seat.selection.section"));
        holder.layout.sectionTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.section", section));
        // Price is always formatted as US currency regardless of device locale; for example, 45.5
        // becomes "$45.50".
        String price = NumberFormat.getCurrencyInstance(Locale.US).format(ticketGroup.getPrice());
        holder.layout.ticketPriceTextView.setText(AppStringManager.INSTANCE.getString("ticket.purchase.group.cost", price));
        // The plural key is used for every quantity, with availableQty and row passed as format
        // arguments.
        String tickets = AppStringManager.INSTANCE.getString("ticket.purchase.group.count.row.plural", ticketGroup.availableQty, ticketGroup.row);
        holder.layout.numberTicketsTextView.setText(tickets);

        // Rebuilt on each bind so the click carries this row's group; the listener is null-checked
        // when the tap happens.
        holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onGroupClicked(ticketGroup);
            }
        });
    }

    private int getSectionColor(String section) {
        for (SectionColor sectionColor :  sectionColorList) {
            if (sectionColor.containsSection(section)) return sectionColor.color;
        }
        // Grey is returned for sections found in no list, including null.
        return Color.parseColor("#6E6E6E");
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TICKET_GROUP;
    }


    public interface GroupClickListener {
        void onGroupClicked(TicketGroup ticketGroup);
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public CellTicketingEventBinding layout;

        public EventViewHolder(View v) {
            super(v);
            layout = DataBindingUtil.bind(v);
        }
    }
}
