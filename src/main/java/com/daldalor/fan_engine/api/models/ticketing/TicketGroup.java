/*
 * Describes a priced ticket group and decides whether a requested quantity can be bought from it.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@EqualsAndHashCode
@ToString
@Slf4j
public class TicketGroup {
    public String section;
    public String row;
    public int availableQty;
    public List<Integer> splits;
    public Double price;
    public boolean handicap;
    public String id;
    private Double localPrice;

    /**
     * Unboxes the price, so a null price throws NullPointerException.
     */
    public double getPrice() {
        return price;
    }

    public boolean hasRequestedTickets(int totalQuantityRequested) {
        if (totalQuantityRequested > availableQty) {
            return false;
        }

        // A request for 10 or more passes if any split is at least 10, so 12 with splits [2,10]
        // passes.
        if(totalQuantityRequested >= 10 && splits != null) {
            boolean hasValidSplit = false;

            for(int split: splits) {
                if(split >= 10) {
                    hasValidSplit = true;
                    break;
                }
            }

            return hasValidSplit;
        }

        // Below 10, a zero or negative quantity passes, as does a missing splits list; otherwise
        // the exact quantity must be a listed split.
        return totalQuantityRequested <= 0 || splits == null || splits.contains(totalQuantityRequested);
    }
}
