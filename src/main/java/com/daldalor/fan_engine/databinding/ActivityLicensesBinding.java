/*
 * Declares the binding type for the licenses screen, exposing its container LinearLayout and the
 * binding of an included toolbar layout. The constructor stores both and registers the toolbar
 * binding as a child of this one. The inflate overloads build the view tree from
 * R.layout.activity_licenses through DataBindingUtil, and the bind overloads attach to a view
 * already inflated from that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityLicensesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout licensesContainer;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityLicensesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout licensesContainer,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licensesContainer = licensesContainer;
    this.toolbar = toolbar;
    // Registering the toolbar as a contained binding links it to this one so parent-level work can
    // reach it; it reads this.toolbar, so it must follow the assignment above.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot true adds the inflated tree to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityLicensesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_licenses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is attached nowhere, so the
    // caller must place it, for example with setContentView.
    return (ActivityLicensesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_licenses, null, false, component);
  }

  public static ActivityLicensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLicensesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root inflated from activity_licenses, since the layout id is
    // what selects the concrete binding returned here.
    return (ActivityLicensesBinding)ViewDataBinding.bind(component, view, R.layout.activity_licenses);
  }
}
