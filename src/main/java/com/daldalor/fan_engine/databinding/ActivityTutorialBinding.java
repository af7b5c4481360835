/*
 * Gives typed access to the tutorial layout's view pager, its row of pager dots and a skip text
 * view. The inflate overloads build the layout through DataBindingUtil, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument pass the default
 * component on. The constructor just stores views that a subclass has found.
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
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pagerDotsLayout;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * None of these views is a nested binding, so, unlike the screens with an included toolbar,
   * nothing is registered as contained.
   */
  protected ActivityTutorialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pagerDotsLayout,
      TextView skipButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerDotsLayout = pagerDotsLayout;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return (ActivityTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_tutorial; it does not inflate anything itself.
    return (ActivityTutorialBinding)ViewDataBinding.bind(component, view, R.layout.activity_tutorial);
  }
}
