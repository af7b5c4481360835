/*
 * Models one ticket order as the signed-in fan sees it, holding its tickets, group, event, status,
 * owner and payment amounts. The ownership and visibility checks read the current fan from the
 * UserManager singleton each time they run, so their answers change with whoever is signed in.
 * Shared and visible tickets are filtered into new arrays, while sortTickets reorders the tickets
 * list in place by seat.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@ToString
@EqualsAndHashCode
public class MyTicketGroup {
    public String vendorOrderId;
    public String transactionFee;
    public List<Ticket> tickets;
    public TicketGroup ticketGroup;
    public TicketEvent ticketEvent;
    public TicketOrderStatus status;
    public int qty;
    public String id;
    public String email;
    public String chargeAmount;
    public TicketOwnerInfo ticketOwner;

    @ToString
    @EqualsAndHashCode
    public class TicketOwnerInfo {
        public String id;
        public String name;
        public String firstName;
        public String lastName;
    }

    public boolean hasValidTickets() {
        return getNumTickets() > 0;
    }

    public int getNumTickets() {
        return tickets != null ? tickets.size() : 0;
    }

    /**
     * Returns false when no fan is signed in or the owner is unknown, and otherwise compares the
     * owner's id with the fan's id.
     */
    public boolean isOriginalOwner() {
        Fan fan = UserManager.getInstance().getFan();
        if(fan != null && ticketOwner != null) {
            return ticketOwner.id.equals(fan.id);
        }
        return false;
    }

    public String ticketOwnerName() {
        return ticketOwner != null ? ticketOwner.name : "";
    }

    /**
     * Counts tickets whose shared details are present; with a null or empty tickets list both
     * counts are 0, so this returns true.
     */
    public boolean allTicketsShared() {
        return getSharedTickets().length == getNumTickets();
    }

    public Ticket[] getSharedTickets() {
        List<Ticket> sharedTickets = new ArrayList<>();
        if (tickets == null) return new Ticket[0];

        for(Ticket ticket: tickets) {
            if(ticket.shared != null) {
                sharedTickets.add(ticket);
            }
        }

        return sharedTickets.toArray(new Ticket[sharedTickets.size()]);
    }

    /**
     * The original owner sees every ticket, and anyone else sees only the tickets shared to their
     * own fan id; isOriginalOwner is checked again for each ticket.
     */
    public Ticket[] getAvailableTickets() {
        Fan fan = UserManager.getInstance().getFan();
        List<Ticket> tixToShow = new ArrayList<>();
        if (tickets == null) return new Ticket[0];

        for(Ticket ticket: tickets) {
            if(isOriginalOwner()) {
                tixToShow.add(ticket);
            } else {
                if(ticket.shared != null && fan != null && ticket.shared.fanId != null && ticket.shared.fanId.equals(fan.id)) {
                    tixToShow.add(ticket);
                }
            }
        }
        return tixToShow.toArray(new Ticket[tixToShow.size()]);
    }

    public void sortTickets() {
        if (tickets == null) return;
        Collections.sort(this.tickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket ticket, Ticket ticket2) {
                // Negating the comparison of ticket2 against ticket gives ascending
                // case-insensitive seat order, so "a2" comes before "B1" and null seats come
                // first; a pair with a null ticket counts as equal.
                return ticket != null && ticket2 != null ? -StringUtils.compareIgnoreCase(ticket2.seat, ticket.seat) : 0;
            }
        });
    }

}
