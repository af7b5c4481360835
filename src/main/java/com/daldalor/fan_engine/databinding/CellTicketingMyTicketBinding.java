/*
 * Holds typed references to the views of the cell_ticketing_my_ticket layout, so callers can fill
 * these views without lookups by id. The card root, order status, event name, date, location,
 * quantity, detail and share views are each exposed as a final field. The static inflate overloads
 * inflate that layout through DataBindingUtil, and bind wraps a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on. A subclass
 * constructor sets every field once, and there is no setter, so the view references never change
 * after construction.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellTicketingMyTicketBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView eventNameTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView orderStatusTextView;

  /**
   * A LinearLayout rather than a Button, so click handling and its label both come from the
   * caller. The label lives in shareButtonTextView.
   */
  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final TextView shareButtonTextView;

  @NonNull
  public final TextView ticketAvailableByTextView;

  /**
   * A LinearLayout row that holds ticketAvailableByTextView and ticketSharedByTextView. Callers
   * can show or hide the two lines together by changing this row's visibility.
   */
  @NonNull
  public final LinearLayout ticketAvailableSharedRow;

  @NonNull
  public final TextView ticketQuantityTextView;

  @NonNull
  public final TextView ticketSharedByTextView;

  /**
   * Twelve views arrive in field order, not slot order. A subclass must match each argument to its
   * parameter name, because a swapped pair of TextViews would still compile.
   */
  protected CellTicketingMyTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView dateTextView,
      TextView detailTextView,
      TextView eventNameTextView,
      TextView locationTextView,
      TextView orderStatusTextView,
      LinearLayout shareButton,
      TextView shareButtonTextView,
      TextView ticketAvailableByTextView,
      LinearLayout ticketAvailableSharedRow,
      TextView ticketQuantityTextView,
      TextView ticketSharedByTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.detailTextView = detailTextView;
    this.eventNameTextView = eventNameTextView;
    this.locationTextView = locationTextView;
    this.orderStatusTextView = orderStatusTextView;
    this.shareButton = shareButton;
    this.shareButtonTextView = shareButtonTextView;
    this.ticketAvailableByTextView = ticketAvailableByTextView;
    this.ticketAvailableSharedRow = ticketAvailableSharedRow;
    this.ticketQuantityTextView = ticketQuantityTextView;
    this.ticketSharedByTextView = ticketSharedByTextView;
  }

  @NonNull
  public static CellTicketingMyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingMyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping cell_ticketing_my_ticket to a subclass of this
    // type. When attachToRoot is false, root is used only for layout parameters.
    return (CellTicketingMyTicketBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_my_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static CellTicketingMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Gives back a root with no parent, which a list adapter or caller must attach itself.
    return (CellTicketingMyTicketBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_my_ticket, null, false, component);
  }

  public static CellTicketingMyTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTicketingMyTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id decides which binding is built, so the view has to come from
    // cell_ticketing_my_ticket.
    return (CellTicketingMyTicketBinding)ViewDataBinding.bind(component, view, R.layout.cell_ticketing_my_ticket);
  }
}
