/*
 * Base type for the tabbed toolbar layout, exposing the included tab layout binding and the view
 * pager as public fields that the concrete subclass fills from the mapped tree. The static inflate
 * overloads create the layout through DataBindingUtil and fall back to the default binding
 * component when none is given. The bind overloads attach a binding to a view that already holds
 * this layout.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;

public abstract class IncludeToolbarTabsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  protected IncludeToolbarTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    // Registers the included binding as contained, so its rebind requests are routed through this
    // parent binding.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static IncludeToolbarTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return (IncludeToolbarTabsBinding)DataBindingUtil.inflate(inflater, R.layout.include_toolbar_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return (IncludeToolbarTabsBinding)DataBindingUtil.inflate(inflater, R.layout.include_toolbar_tabs, null, false, component);
  }

  public static IncludeToolbarTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeToolbarTabsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup uses the include_toolbar_tabs layout id, so the view must be the root of that
    // layout.
    return (IncludeToolbarTabsBinding)ViewDataBinding.bind(component, view, R.layout.include_toolbar_tabs);
  }
}
