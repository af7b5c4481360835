/*
 * Gives typed access to the activity_privacy_terms layout: a body TextView and a nested binding
 * for the included toolbar. The inflate overloads create the layout, bind wraps one that already
 * exists, and overloads without a component use DataBindingUtil's default. The constructor stores
 * both members and records this binding as the toolbar binding's container.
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

/**
 * Abstract; the subclass unpacks the inflated views into these fields and tracks the toolbar's
 * changes.
 */
public abstract class ActivityPrivacyTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  /**
   * A binding, not a View; the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The subclass passes 1 for _localFieldCount, the one observed field being the toolbar.
   */
  protected ActivityPrivacyTermsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.toolbar = toolbar;
    // Marks this binding as the toolbar binding's container.
    setContainedBinding(this.toolbar);
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPrivacyTermsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_privacy_terms, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; the caller places the returned root view.
   */
  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPrivacyTermsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_privacy_terms, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_privacy_terms.
   */
  public static ActivityPrivacyTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacyTermsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityPrivacyTermsBinding)ViewDataBinding.bind(component, view, R.layout.activity_privacy_terms);
  }
}
