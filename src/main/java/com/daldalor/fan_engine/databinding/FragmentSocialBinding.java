/*
 * Declares the typed holder for the social layout: a progress bar, an included tab-layout binding
 * and a pager. The constructor stores each one and registers the tab binding as contained by this
 * one. The static `inflate` overloads create `R.layout.fragment_social`, and the `bind` overloads
 * wrap an already-inflated view. Overloads without a component use
 * `DataBindingUtil.getDefaultComponent()` and pass it to their fuller forms.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;

public abstract class FragmentSocialBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncludeTabLayout1Binding tabLayout;

  @NonNull
  public final ViewPager tabViewPager;

  /**
   * The subclass supplies `_localFieldCount`, the views and the already-built tab binding.
   */
  protected FragmentSocialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      IncludeTabLayout1Binding tabLayout,
      ViewPager tabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    // This records this binding as the container of the tab binding, so a rebind it requests is
    // routed through this parent. The call must come after the field is assigned.
    setContainedBinding(this.tabLayout);
    this.tabViewPager = tabViewPager;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // `attachToRoot` decides whether the inflated social view is added to `root`.
    return (FragmentSocialBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_social, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and `false` return a view the caller must attach.
    return (FragmentSocialBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_social, null, false, component);
  }

  public static FragmentSocialBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSocialBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // This binds a view inflated from `fragment_social`; the cast relies on that layout's binding
    // type.
    return (FragmentSocialBinding)ViewDataBinding.bind(component, view, R.layout.fragment_social);
  }
}
