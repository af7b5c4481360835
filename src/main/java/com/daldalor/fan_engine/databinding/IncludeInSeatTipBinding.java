/*
 * Gives typed access to the views of the include_in_seat_tip layout, which are three text labels,
 * a no-tip checkbox row, a scroll view and five nested bindings (four tip options and one edit
 * field). The static inflate and bind methods hand the layout id to DataBindingUtil, whose mapper
 * builds the concrete subclass. That subclass fills every field through the protected constructor.
 * The constructor also links each nested binding to this one, so nested and outer bindings refresh
 * together.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

/**
 * Abstract base whose fields are final and set once during construction; callers only ever receive
 * the concrete subclass produced for this layout.
 */
public abstract class IncludeInSeatTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTipErrorTextView;

  @NonNull
  public final TextView addTipLabelTextView;

  @NonNull
  public final IncludeEditFieldBinding customEditField;

  @NonNull
  public final CheckBox noTipCheckBox;

  @NonNull
  public final LinearLayout noTipLayout;

  @NonNull
  public final TextView noTipTextView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final IncludeInSeatTipOptionBinding tipOption1;

  @NonNull
  public final IncludeInSeatTipOptionBinding tipOption2;

  @NonNull
  public final IncludeInSeatTipOptionBinding tipOption3;

  @NonNull
  public final IncludeInSeatTipOptionBinding tipOptionCustom;

  @NonNull
  public final HorizontalScrollView tipScrollView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 5, one
   * per nested binding.
   */
  protected IncludeInSeatTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addTipErrorTextView, TextView addTipLabelTextView,
      IncludeEditFieldBinding customEditField, CheckBox noTipCheckBox, LinearLayout noTipLayout,
      TextView noTipTextView, LinearLayout tipLayout, IncludeInSeatTipOptionBinding tipOption1,
      IncludeInSeatTipOptionBinding tipOption2, IncludeInSeatTipOptionBinding tipOption3,
      IncludeInSeatTipOptionBinding tipOptionCustom, HorizontalScrollView tipScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTipErrorTextView = addTipErrorTextView;
    this.addTipLabelTextView = addTipLabelTextView;
    this.customEditField = customEditField;
    // setContainedBinding makes this binding the container of the nested one, so the nested
    // binding's rebind requests are routed through this binding rather than scheduled on their
    // own. The same is done for every nested binding below, but not for plain views.
    setContainedBinding(this.customEditField);
    this.noTipCheckBox = noTipCheckBox;
    this.noTipLayout = noTipLayout;
    this.noTipTextView = noTipTextView;
    this.tipLayout = tipLayout;
    this.tipOption1 = tipOption1;
    setContainedBinding(this.tipOption1);
    this.tipOption2 = tipOption2;
    setContainedBinding(this.tipOption2);
    this.tipOption3 = tipOption3;
    setContainedBinding(this.tipOption3);
    this.tipOptionCustom = tipOptionCustom;
    setContainedBinding(this.tipOptionCustom);
    this.tipScrollView = tipScrollView;
  }

  @NonNull
  public static IncludeInSeatTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is what most callers want when no custom binding
    // adapters are supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent with attachToRoot false leaves the inflated root detached, and no parent
    // layout params are applied; the caller must add the root view to a hierarchy itself.
    return (IncludeInSeatTipBinding) DataBindingUtil.inflate(inflater, R.layout.include_in_seat_tip, null, false, component);
  }

  @NonNull
  public static IncludeInSeatTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeInSeatTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the mapper resolves R.layout.include_in_seat_tip to a binding of this
    // type.
    return (IncludeInSeatTipBinding) DataBindingUtil.inflate(inflater, R.layout.include_in_seat_tip, root, attachToRoot, component);
  }

  public static IncludeInSeatTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeInSeatTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already-inflated view of this layout; the layout id tells the library which binding
    // class to build for it.
    return (IncludeInSeatTipBinding)bind(component, view, R.layout.include_in_seat_tip);
  }
}
