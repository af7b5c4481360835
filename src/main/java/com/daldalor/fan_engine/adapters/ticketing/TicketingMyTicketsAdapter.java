/*
 * Shows the user's own ticket orders in a RecyclerView, with wording chosen by whether the adapter
 * was built for regular tickets or upgrades. Click handlers are attached once per view holder when
 * it is created. They read whatever group the holder currently carries, which setupEvent stores on
 * each bind. Binding derives a ticket count from the order status and shows a status banner for
 * orders that are not completed. For the original owner it splits the count into available and
 * shared tickets and decides whether sharing stays enabled; groups received from someone else show
 * the sender instead and hide sharing.
 */
package com.daldalor.fan_engine.adapters.ticketing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.Ticket;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrderStatus;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.CellTicketingMyTicketBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingMyTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(TicketingMyTicketsAdapter.class);

    private static final int TYPE_TICKET = 0;

    private Context context;
    /**
     * Fixed at construction; selects between the regular and upgrade string keys throughout
     * binding.
     */
    private TicketType ticketType;
    private ArrayList<MyTicketGroup> ticketList = new ArrayList<>();
    private MyTicketClickListener clickListener;


    public TicketingMyTicketsAdapter(Context context, TicketType ticketType) {
        this.context = context;
        this.ticketType = ticketType;
    }

    public void setClickListener(MyTicketClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTicketList(List<MyTicketGroup> ticketList) {
        // When Utils.setList returns false, the refresh is skipped.
        if (!Utils.setList(this.ticketList, ticketList)) return;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TICKET:
                // Inflating through DataBindingUtil gives the binding directly, and the holder
                // takes its root view from it.
                CellTicketingMyTicketBinding layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_ticketing_my_ticket,parent, false);
                // Held in a final local so the listeners below capture this holder. Because
                // holders are reused across positions, the listeners read thisHolder.ticketGroup
                // when tapped, not a group fixed now.
                final BrowseViewHolder thisHolder = new BrowseViewHolder(layout);
                viewHolder = thisHolder;

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onTicketClicked(thisHolder.ticketGroup);

                    }
                };
                layout.cardView.setOnClickListener(onClickListener);
                // Card and detail text share one listener, so either tap opens the same group.
                layout.detailTextView.setOnClickListener(onClickListener);
                // This long press exists only in debug builds and shows the group as JSON.
                // Returning true consumes the long press, so the normal click does not also fire.
                if (Utils.isDebugMode()) {
                    layout.detailTextView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            String who = "";
                            // Ticket types other than REGULAR and UPGRADE leave the dialog title
                            // as an empty string.
                            switch (ticketType) {
                                case REGULAR:
                                    who = "Ticket Details";
                                    break;
                                case UPGRADE:
                                    who = "Upgrade Details";
                                    break;
                            }
                            UiUtils.showDialogJson(context, who, thisHolder.ticketGroup);
                            return true;
                        }
                    });
                }
                // Share taps forward the holder's current group; setupEvent disables this button
                // in several cases, and a disabled view does not deliver the click.
                layout.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onShareClicked(thisHolder.ticketGroup);

                    }
                });
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTicketGroup ticketGroup = ticketList.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_TICKET:
                setupEvent((BrowseViewHolder)holder, ticketGroup, position);
                break;
        }
    }

    private void setupEvent(BrowseViewHolder holder, final MyTicketGroup ticketGroup, int position) {
        // Must be stored on every bind, since the listeners made in onCreateViewHolder act on this
        // field.
        holder.ticketGroup = ticketGroup;
        // A missing ticketEvent gives a blank name here and a null date and venue below.
        String eventName =  ticketGroup.ticketEvent != null  ? ticketGroup.ticketEvent.name : "";
        holder.layout.eventNameTextView.setText(eventName);
        boolean completedOrder = false;
        if (ticketGroup.status == TicketOrderStatus.STATUS_COMPLETED) {
            completedOrder = true;
        }
        // The banner is hidden only for completed orders; its text and background are set only for
        // the processing and rejected statuses.
        holder.layout.orderStatusTextView.setVisibility(completedOrder ? View.GONE : View.VISIBLE);
        if (ticketGroup.status == TicketOrderStatus.STATUS_PROCESSING) {
            holder.layout.orderStatusTextView.setText(AppStringManager.INSTANCE.getString("ticket.list.mytickets.processing.banner"));
            holder.layout.orderStatusTextView.setBackgroundResource(R.drawable.rounded_light_gray_shape);
        } else if (ticketGroup.status == TicketOrderStatus.STATUS_REJECTED) {
            holder.layout.orderStatusTextView.setText(AppStringManager.INSTANCE.getString("ticket.list.mytickets.unfullfilled.banner"));
            holder.layout.orderStatusTextView.setBackgroundResource(R.drawable.rounded_red_shape);
        }
        int count = 0;
        // Completed orders count the tickets from getAvailableTickets; other orders use the
        // ordered qty. For example, a completed order with 3 available tickets shows 3 whatever
        // its qty.
        if (ticketGroup.status == TicketOrderStatus.STATUS_COMPLETED) {
            count = ticketGroup.getAvailableTickets().length;
        } else {
            count = ticketGroup.qty;
        }


        // Singular keys are used only for exactly one ticket, so zero uses the plural wording.
        String singlePlural = count == 1 ? "ticket.list.mytickets.ticket.count.singular" : "ticket.list.mytickets.ticket.count.plural";
        String upgradeSinglePlural = count == 1 ? "ticket.upgrade.list.mytickets.ticket.count.singular" : "ticket.upgrade.list.mytickets.ticket.count.plural";

        switch (ticketType) {
            case REGULAR:
                holder.layout.ticketQuantityTextView.setText(AppStringManager.INSTANCE.getString(singlePlural, count));
                break;

            case UPGRADE:
                holder.layout.ticketQuantityTextView.setText(AppStringManager.INSTANCE.getString(upgradeSinglePlural, count));
                break;
        }

        Date utcTime =  ticketGroup.ticketEvent != null ? ticketGroup.ticketEvent.utcTime : null;
        UiUtils.setupTicketingOrdinalDate(holder.layout.dateTextView, utcTime);
        String venueName = ticketGroup.ticketEvent != null ? ticketGroup.ticketEvent.venueName : null;
        holder.layout.locationTextView.setText(venueName);
        // Sharing starts enabled only for completed orders; the branches below may disable it
        // further.
        holder.layout.shareButton.setEnabled(completedOrder);
        if (ticketGroup.isOriginalOwner()) {
            holder.layout.ticketAvailableSharedRow.setVisibility(View.GONE);
            holder.layout.shareButton.setVisibility(View.VISIBLE);
            Ticket[] sharedTickets = ticketGroup.getSharedTickets();
            // Shared tickets are taken off the count; for example, a count of 4 with 1 shared
            // ticket shows 3 available.
            int availableCount = count - sharedTickets.length;
            String theAvailable = availableCount == 1 ? "ticket.list.mytickets.available.singular.count" : "ticket.list.mytickets.available.plural.count";
            String theShared = sharedTickets.length == 1 ? "ticket.list.mytickets.shared.singular.count" : "ticket.list.mytickets.shared.plural.count";
            String theUpgradeShared = sharedTickets.length == 1 ? "ticket.upgrade.list.mytickets.shared.singular.count" : "ticket.upgrade.list.mytickets.shared.plural.count";
            // The available/shared row is filled only for a completed order with at least one
            // shared ticket; otherwise it stays hidden by the GONE set above.
            if (completedOrder && sharedTickets.length > 0) {
                holder.layout.ticketAvailableSharedRow.setVisibility(View.VISIBLE);
                // When every ticket is shared, sharing is disabled; in the upgrade case only the
                // shared line is set in this branch.
                if (ticketGroup.allTicketsShared()) {
                    switch (ticketType) {
                        case REGULAR:
                            holder.layout.ticketAvailableByTextView.setText(AppStringManager.INSTANCE.getString(theAvailable, availableCount));
                            holder.layout.ticketSharedByTextView.setText(AppStringManager.INSTANCE.getString(theShared, sharedTickets.length));
                            break;

                        case UPGRADE:
                            holder.layout.ticketSharedByTextView.setText(AppStringManager.INSTANCE.getString(theUpgradeShared, sharedTickets.length));
                            break;
                    }
                    holder.layout.shareButton.setEnabled(false);
                } else {
                    // When some tickets are still unshared, the share button label switches to the
                    // share-remaining wording for the ticket type.
                    switch (ticketType) {
                        case REGULAR:
                            holder.layout.ticketAvailableByTextView.setText(AppStringManager.INSTANCE.getString(theAvailable, availableCount));
                            holder.layout.ticketSharedByTextView.setText(AppStringManager.INSTANCE.getString(theShared, sharedTickets.length));
                            holder.layout.shareButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.list.mytickets.share.remaining.tickets"));
                            break;

                        case UPGRADE:
                            holder.layout.ticketAvailableByTextView.setText(AppStringManager.INSTANCE.getString(theAvailable, availableCount));
                            holder.layout.ticketSharedByTextView.setText(AppStringManager.INSTANCE.getString(theUpgradeShared, sharedTickets.length));
                            holder.layout.shareButtonTextView.setText(AppStringManager.INSTANCE.getString("ticket.upgrade.list.mytickets.share.remaining.tickets"));
                            break;
                    }

                }
            }
            // A completed order with no tickets counted cannot be shared.
            if (completedOrder && count == 0) {
                holder.layout.shareButton.setEnabled(false);
            }
        } else {
            // For a group received from someone else, the available line is blanked and the shared
            // line names the sender through the sent_from_x resource, and the share button is
            // hidden.
            holder.layout.ticketAvailableSharedRow.setVisibility(View.VISIBLE);
            holder.layout.ticketAvailableByTextView.setText("");
            holder.layout.ticketSharedByTextView.setText(context.getString(R.string.sent_from_x, ticketGroup.ticketOwnerName()));
            holder.layout.shareButton.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_TICKET;
    }


    public interface MyTicketClickListener {
        void onTicketClicked(MyTicketGroup ticketGroup);
        void onShareClicked(MyTicketGroup ticketGroup);
    }

    /**
     * Holds the binding together with the group last bound to it, which the click listeners read.
     */
    public static class BrowseViewHolder extends RecyclerView.ViewHolder {
        public MyTicketGroup ticketGroup;
        public CellTicketingMyTicketBinding layout;

        public BrowseViewHolder(CellTicketingMyTicketBinding binding) {
            super(binding.getRoot());
            layout = binding;
        }
    }
}
