/*
 * Gives typed access to the three views of the include_in_seat_tip_option layout: a checkbox, a
 * text view and the LinearLayout that holds them. The static factories pass the layout id to
 * DataBindingUtil, which builds the concrete subclass and fills the final fields. The outer tip
 * binding holds four instances of this type, one for each tip option.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Abstract base; instances come only from the factory methods below or from a binding that
 * includes this layout.
 */
public abstract class IncludeInSeatTipOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTextView;

  /**
   * The fields are assigned once here and never change afterwards.
   */
  protected IncludeInSeatTipOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, LinearLayout tipLayout, TextView tipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tipLayout = tipLayout;
    this.tipTextView = tipTextView;
  }

  @NonNull
  public static IncludeInSeatTipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatTipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached and no parent layout
    // params are applied to it.
    return (IncludeInSeatTipOptionBinding) DataBindingUtil.inflate(inflater, R.layout.include_in_seat_tip_option, null, false, component);
  }

  @NonNull
  public static IncludeInSeatTipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatTipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is valid because this layout id maps to a binding of this type.
    return (IncludeInSeatTipOptionBinding) DataBindingUtil.inflate(inflater, R.layout.include_in_seat_tip_option, root, attachToRoot, component);
  }

  public static IncludeInSeatTipOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeInSeatTipOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses the binding already stored on the view if there is one; otherwise the library builds
    // one for this layout id.
    return (IncludeInSeatTipOptionBinding)bind(component, view, R.layout.include_in_seat_tip_option);
  }
}
