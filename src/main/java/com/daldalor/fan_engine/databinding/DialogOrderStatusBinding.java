/*
 * Exposes the five views of the order-status dialog layout as typed fields and offers the ways to
 * obtain that binding. Every inflate and bind overload passes R.layout.dialog_order_status to
 * DataBindingUtil or ViewDataBinding, which pick the concrete subclass that fills the fields
 * through the protected constructor. Overloads without a component fall through to the default
 * component.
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

public abstract class DialogOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView statusDetailText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusImageBackground;

  @NonNull
  public final TextView statusTitle;

  /**
   * Receives views already found in the inflated tree and stores them once. _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  protected DialogOrderStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView buttonView,
      TextView statusDetailText,
      ImageView statusImage,
      LinearLayout statusImageBackground,
      TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.statusDetailText = statusDetailText;
    this.statusImage = statusImage;
    this.statusImageBackground = statusImageBackground;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root supplies only layout parameters and the returned root view is
    // left unattached.
    return (DialogOrderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent returns the view detached and without parent layout parameters, so the caller
    // must add it, for example as dialog content.
    return (DialogOrderStatusBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_order_status, null, false, component);
  }

  public static DialogOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from dialog_order_status instead of creating new views.
   */
  public static DialogOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogOrderStatusBinding)ViewDataBinding.bind(component, view, R.layout.dialog_order_status);
  }
}
