/*
 * Holds typed references to the card, section colour swatch, section name, ticket count and ticket
 * price views of the cell_ticketing_event layout. The static inflate overloads create the layout
 * through DataBindingUtil, and bind wraps a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and the fields are set once by a
 * subclass constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellTicketingEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView numberTicketsTextView;

  /**
   * Typed as a plain View rather than a TextView, so callers can only style it, for example its
   * background, and cannot set text on it.
   */
  @NonNull
  public final View sectionColorView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final TextView ticketPriceTextView;

  /**
   * Parameters follow field order, so a subclass must map its slots to them by name rather than by
   * position.
   */
  protected CellTicketingEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView numberTicketsTextView,
      View sectionColorView,
      TextView sectionTextView,
      TextView ticketPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.numberTicketsTextView = numberTicketsTextView;
    this.sectionColorView = sectionColorView;
    this.sectionTextView = sectionTextView;
    this.ticketPriceTextView = ticketPriceTextView;
  }

  @NonNull
  public static CellTicketingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil mapping cell_ticketing_event to a subclass of this type.
    // With attachToRoot false, root only provides layout parameters.
    return (CellTicketingEventBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellTicketingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached root with no parent layout parameters until the caller adds it to a
    // parent.
    return (CellTicketingEventBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_event, null, false, component);
  }

  public static CellTicketingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTicketingEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding chosen for cell_ticketing_event, so the view must have been inflated from
    // that layout.
    return (CellTicketingEventBinding)ViewDataBinding.bind(component, view, R.layout.cell_ticketing_event);
  }
}
