/*
 * Typed handle for an order item cell. It holds product image, name, description and price views,
 * an add button, and an error text. It also holds a step layout with left and right
 * StepButtonViews around a count text. The constructor stores whatever views the concrete subclass
 * passes in. The static inflate and bind overloads resolve R.layout.cell_in_seat_order_item
 * through DataBindingUtil or ViewDataBinding, using the default DataBindingComponent when the
 * caller gives none.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.StepButtonView;

public abstract class CellInSeatOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView errorTextView;

  /**
   * Both step buttons share the app's StepButtonView type rather than a platform widget.
   */
  @NonNull
  public final StepButtonView leftStepButton;

  @NonNull
  public final TextView productCountTextView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final StepButtonView rightStepButton;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * Parameters come in alphabetical order by field name, not in slot order. A subclass must
   * therefore pass each view in its matching position, since all but stepLayout and the two step
   * buttons are TextView or ImageView and a swap would compile.
   */
  protected CellInSeatOrderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addButton,
      TextView errorTextView,
      StepButtonView leftStepButton,
      TextView productCountTextView,
      TextView productDescription,
      ImageView productImageView,
      TextView productName,
      TextView productPrice,
      StepButtonView rightStepButton,
      LinearLayout stepLayout) {
    // The local field count is passed up as given. No included bindings exist here, so none is
    // registered as contained.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.errorTextView = errorTextView;
    this.leftStepButton = leftStepButton;
    this.productCountTextView = productCountTextView;
    this.productDescription = productDescription;
    this.productImageView = productImageView;
    this.productName = productName;
    this.productPrice = productPrice;
    this.rightStepButton = rightStepButton;
    this.stepLayout = stepLayout;
  }

  @NonNull
  public static CellInSeatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A null root leaves the view detached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellInSeatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a root and attachToRoot false, the view still gets the parent's layout params but is
    // not added.
    return (CellInSeatOrderItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellInSeatOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellInSeatOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the caller must add the view itself.
    return (CellInSeatOrderItemBinding)DataBindingUtil.inflate(inflater, R.layout.cell_in_seat_order_item, null, false, component);
  }

  public static CellInSeatOrderItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellInSeatOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from cell_in_seat_order_item for the cast to this type to hold.
    return (CellInSeatOrderItemBinding)ViewDataBinding.bind(component, view, R.layout.cell_in_seat_order_item);
  }
}
