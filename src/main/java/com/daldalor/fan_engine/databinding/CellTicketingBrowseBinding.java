/*
 * Holds typed references to the card, month, day, event name, location and time views of the
 * cell_ticketing_browse layout, so callers can fill these views without looking them up by id.
 * Each static inflate overload either inflates that layout through DataBindingUtil, or bind wraps
 * a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The fields are set once, in a constructor that only a
 * subclass can call with views it has already found.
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

public abstract class CellTicketingBrowseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView eventNameTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameters come in field order, not in the slot order a subclass finds the views in, so each
   * view must go to its matching parameter.
   */
  protected CellTicketingBrowseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView dayTextView,
      TextView eventNameTextView,
      TextView locationTextView,
      TextView monthTextView,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dayTextView = dayTextView;
    this.eventNameTextView = eventNameTextView;
    this.locationTextView = locationTextView;
    this.monthTextView = monthTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static CellTicketingBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping this layout id to a subclass of this type. When
    // attachToRoot is false, root only supplies layout parameters.
    return (CellTicketingBrowseBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_browse, root, attachToRoot, component);
  }

  @NonNull
  public static CellTicketingBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root stays detached and has no
    // parent layout parameters until the caller adds it to a parent.
    return (CellTicketingBrowseBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_browse, null, false, component);
  }

  public static CellTicketingBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTicketingBrowseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id passed here decides which binding class is built, so the view must come from
    // cell_ticketing_browse.
    return (CellTicketingBrowseBinding)ViewDataBinding.bind(component, view, R.layout.cell_ticketing_browse);
  }
}
