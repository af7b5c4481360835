/*
 * Holds typed references to the cancelled label, card, date, month and title views of the
 * cell_transaction_item layout, so callers can fill them without lookups by id. The static inflate
 * overloads inflate that layout through DataBindingUtil, and bind wraps a view already inflated
 * from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() on. A subclass
 * constructor sets the five fields once.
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

public abstract class CellTransactionItemBinding extends ViewDataBinding {
  /**
   * Kept as its own TextView, apart from the title, so a caller can show or hide the cancelled
   * label per row by visibility alone.
   */
  @NonNull
  public final TextView canceledTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Views arrive in field order, so cardView is the second argument here even though it is not a
   * text view. A subclass must pass each view by name.
   */
  protected CellTransactionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView canceledTextView,
      CardView cardView,
      TextView dateTextView,
      TextView monthTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canceledTextView = canceledTextView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.monthTextView = monthTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping cell_transaction_item to a subclass of this type.
    // With attachToRoot false, root only gives layout parameters.
    return (CellTransactionItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root has no parent and no parent layout parameters until the caller attaches
    // it.
    return (CellTransactionItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_transaction_item, null, false, component);
  }

  public static CellTransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTransactionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id decides which binding is built, so the view must come from
    // cell_transaction_item.
    return (CellTransactionItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_transaction_item);
  }
}
