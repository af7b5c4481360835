/*
 * Declares the binding for the seat selector layout and its static factories, which either inflate
 * that layout or bind an existing view. It holds the layout's label text and its HorizontalPicker.
 * The constructor only stores views that a concrete subclass extracts. Overloads without a
 * component fall back to DataBindingUtil's default component.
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
import com.wefika.horizontalpicker.HorizontalPicker;

public abstract class IncludeSeatSelectorBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalPicker horizontalPicker;

  @NonNull
  public final TextView labelText;

  /**
   * The local field count reserves observed slots in the base class. The concrete subclass passes
   * 0 because nothing is observed.
   */
  protected IncludeSeatSelectorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HorizontalPicker horizontalPicker,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalPicker = horizontalPicker;
    this.labelText = labelText;
  }

  @NonNull
  public static IncludeSeatSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSeatSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the root still supplies layout parameters but the view is not added
    // to it. With true, the view is added to root.
    return (IncludeSeatSelectorBinding)DataBindingUtil.inflate(inflater, R.layout.include_seat_selector, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSeatSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSeatSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller supplies the layout parameters when adding the view to a
    // container.
    return (IncludeSeatSelectorBinding)DataBindingUtil.inflate(inflater, R.layout.include_seat_selector, null, false, component);
  }

  public static IncludeSeatSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeSeatSelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from the seat selector layout instead of inflating a new one.
    return (IncludeSeatSelectorBinding)ViewDataBinding.bind(component, view, R.layout.include_seat_selector);
  }
}
