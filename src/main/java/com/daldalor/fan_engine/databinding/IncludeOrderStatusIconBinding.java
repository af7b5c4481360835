/*
 * Typed binding for include_order_status_icon, exposing its LinearLayout container, status
 * ImageView and status TextView as final fields. The static inflate overloads inflate this layout
 * id through DataBindingUtil, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default component and
 * delegate to the full versions, and the concrete subclass fills the fields through the protected
 * constructor.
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

public abstract class IncludeOrderStatusIconBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  /**
   * The parameters follow the alphabetical order of the field names, so a subclass must pass
   * iconLayout, the image and the text in exactly that order.
   */
  protected IncludeOrderStatusIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iconLayout,
      ImageView statusImageView,
      TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
  }

  @NonNull
  public static IncludeOrderStatusIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderStatusIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the icon is added to root, while the returned binding keeps pointing
    // at the icon layout's own views.
    return (IncludeOrderStatusIconBinding)DataBindingUtil.inflate(inflater, R.layout.include_order_status_icon, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOrderStatusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderStatusIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and attachToRoot false returns a detached view; the caller adds
    // binding.getRoot() to a container itself.
    return (IncludeOrderStatusIconBinding)DataBindingUtil.inflate(inflater, R.layout.include_order_status_icon, null, false, component);
  }

  public static IncludeOrderStatusIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type so views already inflated, for example through an
   * include element, can be reached through the typed fields.
   */
  public static IncludeOrderStatusIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeOrderStatusIconBinding)ViewDataBinding.bind(component, view, R.layout.include_order_status_icon);
  }
}
