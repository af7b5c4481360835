/*
 * Holds typed references to the views of the cell_app_page_element layout: a background image,
 * header, title and footer text views, and the card that holds them. The concrete subclass passes
 * these in from the inflated tree through the protected constructor. Callers use the static
 * factories, which choose the layout resource and fall back to DataBindingUtil's default component
 * when none is given.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellAppPageElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView titleTextView;

  protected CellAppPageElementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView,
      TextView footerTextView,
      TextView headerTextView,
      CardView mainLayout,
      TextView titleTextView) {
    // The layout has no included bindings, so no contained binding is registered here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.footerTextView = footerTextView;
    this.headerTextView = headerTextView;
    // The concrete subclass fills mainLayout from slot 0, the root of the layout.
    this.mainLayout = mainLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellAppPageElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellAppPageElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellAppPageElementBinding)DataBindingUtil.inflate(inflater, R.layout.cell_app_page_element, root, attachToRoot, component);
  }

  @NonNull
  public static CellAppPageElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellAppPageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflate: the result is unattached and the caller must add its root to a
    // hierarchy.
    return (CellAppPageElementBinding)DataBindingUtil.inflate(inflater, R.layout.cell_app_page_element, null, false, component);
  }

  public static CellAppPageElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellAppPageElementBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds over a view already inflated from this layout instead of inflating again.
    return (CellAppPageElementBinding)ViewDataBinding.bind(component, view, R.layout.cell_app_page_element);
  }
}
