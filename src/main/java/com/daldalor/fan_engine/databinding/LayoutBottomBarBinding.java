/*
 * Exposes the five ImageView buttons of the bottom-bar layout (previous, like, comment, share,
 * next) as public fields. Static inflate overloads build a new tree from layout_bottom_bar, and
 * bind overloads attach to an existing one. Every overload without a component passes the global
 * default component and delegates to the form that takes one, so behaviour lives in two places:
 * DataBindingUtil.inflate and ViewDataBinding.bind.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class LayoutBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * The view parameters are in alphabetical order of field name, so a subclass must pass each view
   * in this order whatever its position in the layout.
   */
  protected LayoutBottomBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView commentButton,
      ImageView likeButton,
      ImageView nextButton,
      ImageView prevButton,
      ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null, and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only informs layout parameters and the caller must add the
    // returned root view itself.
    return (LayoutBottomBarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view is returned unattached.
    return (LayoutBottomBarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_bar, null, false, component);
  }

  public static LayoutBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBottomBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of a layout_bottom_bar tree; an earlier binding on that
    // view is the one returned.
    return (LayoutBottomBarBinding)ViewDataBinding.bind(component, view, R.layout.layout_bottom_bar);
  }
}
