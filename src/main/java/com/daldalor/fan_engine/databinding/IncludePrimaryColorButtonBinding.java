/*
 * Typed binding for include_primary_color_button that exposes a LinearLayout named buttonView and
 * a TextView as final fields. The static inflate overloads inflate this layout id through
 * DataBindingUtil, and the bind overloads wrap an existing view through ViewDataBinding.bind.
 * Overloads without a component supply DataBindingUtil's default and delegate, and a concrete
 * subclass passes the located views into the protected constructor.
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

public abstract class IncludePrimaryColorButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow the alphabetical order of the field names, so buttonView must come before
   * textView.
   */
  protected IncludePrimaryColorButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.textView = textView;
  }

  @NonNull
  public static IncludePrimaryColorButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePrimaryColorButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the button layout is added to root, and the binding still refers to
    // the button's own views.
    return (IncludePrimaryColorButtonBinding)DataBindingUtil.inflate(inflater, R.layout.include_primary_color_button, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePrimaryColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePrimaryColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the view detached; the caller must add
    // binding.getRoot() to a container.
    return (IncludePrimaryColorButtonBinding)DataBindingUtil.inflate(inflater, R.layout.include_primary_color_button, null, false, component);
  }

  public static IncludePrimaryColorButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type so a button inflated elsewhere, for example through an
   * include element, can be reached through the typed fields.
   */
  public static IncludePrimaryColorButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludePrimaryColorButtonBinding)ViewDataBinding.bind(component, view, R.layout.include_primary_color_button);
  }
}
