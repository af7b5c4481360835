/*
 * Holds typed references to the amount, title and price text views and a separator view of the
 * cell_transaction_detail_item layout. The static inflate overloads inflate that layout through
 * DataBindingUtil, and bind wraps a view already inflated from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on. The root view has no field here, and the four
 * fields are set once by a subclass constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellTransactionDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAmountTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView itemTitleTextView;

  /**
   * A plain View, so callers can only change things such as its visibility or background, for
   * example hiding it on a list's last row.
   */
  @NonNull
  public final View separatorView;

  /**
   * Parameters follow field order, not slot order, so a subclass has to wire the three TextViews
   * by name.
   */
  protected CellTransactionDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView itemAmountTextView,
      TextView itemPriceTextView,
      TextView itemTitleTextView,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAmountTextView = itemAmountTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.separatorView = separatorView;
  }

  @NonNull
  public static CellTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping cell_transaction_detail_item to a subclass of
    // this type. With attachToRoot false, root only supplies layout parameters.
    return (CellTransactionDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_transaction_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Yields a detached root without parent layout parameters until the caller adds it to a
    // parent.
    return (CellTransactionDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_transaction_detail_item, null, false, component);
  }

  public static CellTransactionDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellTransactionDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding built, so the view must have been inflated from
    // cell_transaction_detail_item.
    return (CellTransactionDetailItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_transaction_detail_item);
  }
}
