/*
 * Gives typed access to the two image buttons of the include_social_share layout and supplies
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.include_social_share, and every
 * bind overload ends in ViewDataBinding's bind. Each result is cast to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead.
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

public abstract class IncludeSocialShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView twitterButton;

  /**
   * Stores the button views a subclass resolved. _localFieldCount goes to the base class, which
   * sizes its observable-field tracking from it; IncludeSocialShareBindingImpl passes zero.
   */
  protected IncludeSocialShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView facebookButton, ImageView twitterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookButton = facebookButton;
    this.twitterButton = twitterButton;
  }

  @NonNull
  public static IncludeSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this overload behave exactly like the four-argument
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IncludeSocialShareBinding) DataBindingUtil.inflate(inflater, R.layout.include_social_share, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // stays detached, so the caller must add it to a view tree.
    return (IncludeSocialShareBinding) DataBindingUtil.inflate(inflater, R.layout.include_social_share, null, false, component);
  }

  public static IncludeSocialShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeSocialShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of include_social_share; the cast expects the binding returned for
    // that layout.
    return (IncludeSocialShareBinding)bind(component, view, R.layout.include_social_share);
  }
}
