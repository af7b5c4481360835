/*
 * Holds the four views of the country code cell layout, with static factories that inflate that
 * layout or attach to a view already inflated from it. Each factory that omits a
 * DataBindingComponent fills in the default one and delegates to an overload that takes one. The
 * final result is cast from what DataBindingUtil or ViewDataBinding returns for
 * R.layout.cell_country_code. The fields are final and set once by the protected constructor,
 * which subclasses call after locating the views.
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

public abstract class CellCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView flagTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameTextView;

  protected CellCountryCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView flagTextView,
      TextView headerTextView,
      LinearLayout mainLayout,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagTextView = flagTextView;
    this.headerTextView = headerTextView;
    this.mainLayout = mainLayout;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static CellCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException unless the binding built for cell_country_code is a
    // subclass of this type.
    return (CellCountryCodeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static CellCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, so no parent layout params are
    // applied to the new view.
    return (CellCountryCodeBinding)DataBindingUtil.inflate(inflater, R.layout.cell_country_code, null, false, component);
  }

  public static CellCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellCountryCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellCountryCodeBinding)ViewDataBinding.bind(component, view, R.layout.cell_country_code);
  }
}
