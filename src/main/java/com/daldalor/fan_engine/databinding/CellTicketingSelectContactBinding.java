/*
 * Holds typed references to a header block and a name block of the cell_ticketing_select_contact
 * layout. Each block is exposed as a LinearLayout together with the TextView inside it. The static
 * inflate overloads inflate that layout through DataBindingUtil, and bind wraps a view already
 * inflated from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() on.
 * The root itself has no field here, and a subclass sets the four fields once.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellTicketingSelectContactBinding extends ViewDataBinding {
  /**
   * Exposed separately from headerTextView, so a caller can hide the whole header block, for
   * example when a cell is not a section start, without touching the text.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  /**
   * Parameters come in field order. A subclass must map its slots to these names, since each pair
   * of LinearLayout and TextView has the same types.
   */
  protected CellTicketingSelectContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout,
      TextView headerTextView,
      LinearLayout nameLayout,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerTextView = headerTextView;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static CellTicketingSelectContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingSelectContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping cell_ticketing_select_contact to a subclass of
    // this type. With attachToRoot false, root only lends layout parameters.
    return (CellTicketingSelectContactBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static CellTicketingSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTicketingSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns an unattached root that has no parent layout parameters until it is added to a
    // parent.
    return (CellTicketingSelectContactBinding)DataBindingUtil.inflate(inflater, R.layout.cell_ticketing_select_contact, null, false, component);
  }

  public static CellTicketingSelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTicketingSelectContactBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id picks the binding class, so the view must come from
    // cell_ticketing_select_contact.
    return (CellTicketingSelectContactBinding)ViewDataBinding.bind(component, view, R.layout.cell_ticketing_select_contact);
  }
}
