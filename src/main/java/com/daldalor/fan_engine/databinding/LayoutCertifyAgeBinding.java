/*
 * Exposes the age-certify layout's views as public fields: a title, body text, a LinearLayout
 * container, a checkbox with its text, and cancel and submit text views. Static inflate overloads
 * create a tree from layout_certify_age, and bind overloads wrap one that already exists. Each
 * overload without a component argument fills in the global default component and calls the fuller
 * version. Callers read the fields directly, so a renamed view id changes this class's surface.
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

public abstract class LayoutCertifyAgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView certifyBodyTextView;

  @NonNull
  public final CheckBox certifyCheckbox;

  @NonNull
  public final LinearLayout certifyContainer;

  @NonNull
  public final TextView certifyText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The seven view parameters are ordered alphabetically by field name (cancelButton first,
   * titleTextView last), and the subclass must pass its casts in the same order.
   */
  protected LayoutCertifyAgeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView certifyBodyTextView,
      CheckBox certifyCheckbox,
      LinearLayout certifyContainer,
      TextView certifyText,
      TextView submitButton,
      TextView titleTextView) {
    // The local field count goes straight to the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.certifyBodyTextView = certifyBodyTextView;
    this.certifyCheckbox = certifyCheckbox;
    this.certifyContainer = certifyContainer;
    this.certifyText = certifyText;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutCertifyAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCertifyAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root becomes the parent of the new view only when attachToRoot is true; otherwise it only
    // supplies layout parameters.
    return (LayoutCertifyAgeBinding)DataBindingUtil.inflate(inflater, R.layout.layout_certify_age, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCertifyAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCertifyAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, returning a detached view whose root layout parameters are not
    // applied against a parent.
    return (LayoutCertifyAgeBinding)DataBindingUtil.inflate(inflater, R.layout.layout_certify_age, null, false, component);
  }

  public static LayoutCertifyAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCertifyAgeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casting assumes view is the root of a layout_certify_age tree, so a view from another layout
    // cannot be used here.
    return (LayoutCertifyAgeBinding)ViewDataBinding.bind(component, view, R.layout.layout_certify_age);
  }
}
