/*
 * Wraps the scrollable frames layout, which holds six copies of an included overlay frame, each
 * exposed as its own IncludeOverlayFrameBinding. The constructor stores every child binding and
 * registers it with setContainedBinding, marking it as nested in this binding.
 * LayoutScrollableFramesBindingImpl relies on these six fields when it forwards invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. Callers use the inflate overloads for
 * a new view tree or bind for one already inflated, and all of them reach the data binding library
 * with this layout's id.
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

import com.daldalor.fan_engine.R;

public abstract class LayoutScrollableFramesBinding extends ViewDataBinding {
  @NonNull
  public final IncludeOverlayFrameBinding frame0View;

  @NonNull
  public final IncludeOverlayFrameBinding frame1View;

  @NonNull
  public final IncludeOverlayFrameBinding frame2View;

  @NonNull
  public final IncludeOverlayFrameBinding frame3View;

  @NonNull
  public final IncludeOverlayFrameBinding frame4View;

  @NonNull
  public final IncludeOverlayFrameBinding frame5View;

  /**
   * Frame arguments map one-to-one, in order, onto frame0View through frame5View. A subclass
   * passing them in another order would swap which included frame each field controls.
   */
  protected LayoutScrollableFramesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeOverlayFrameBinding frame0View,
      IncludeOverlayFrameBinding frame1View,
      IncludeOverlayFrameBinding frame2View,
      IncludeOverlayFrameBinding frame3View,
      IncludeOverlayFrameBinding frame4View,
      IncludeOverlayFrameBinding frame5View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame0View = frame0View;
    // Each frame is registered right after it is stored, so the field is already set when the
    // library links it to this binding.
    setContainedBinding(this.frame0View);
    this.frame1View = frame1View;
    setContainedBinding(this.frame1View);
    this.frame2View = frame2View;
    setContainedBinding(this.frame2View);
    this.frame3View = frame3View;
    setContainedBinding(this.frame3View);
    this.frame4View = frame4View;
    setContainedBinding(this.frame4View);
    this.frame5View = frame5View;
    setContainedBinding(this.frame5View);
  }

  @NonNull
  public static LayoutScrollableFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, ending in the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScrollableFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutScrollableFramesBinding)DataBindingUtil.inflate(inflater, R.layout.layout_scrollable_frames, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScrollableFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScrollableFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, leaving the root detached for the caller to add to a hierarchy.
    return (LayoutScrollableFramesBinding)DataBindingUtil.inflate(inflater, R.layout.layout_scrollable_frames, null, false, component);
  }

  public static LayoutScrollableFramesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutScrollableFramesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view from this layout rather than inflating a new one, and casts the
    // library's result to this type.
    return (LayoutScrollableFramesBinding)ViewDataBinding.bind(component, view, R.layout.layout_scrollable_frames);
  }
}
