/*
 * Declares typed handles for the contact-us layout, plus static entry points that produce them.
 * The inflate overloads build the tree from R.layout.activity_contact_us, and bind attaches to a
 * view that is already inflated. The variants without a component fall back to DataBindingUtil's
 * default component. A concrete subclass fills the four final fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityContactUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout drawerLayout, EmptyView emptyView, RecyclerView recyclerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds as long as the layout id resolves to a subclass of this type. attachToRoot
    // decides whether the tree is added to root.
    return (ActivityContactUsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned tree is detached and the caller must
    // place it.
    return (ActivityContactUsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
