/*
 * Typed binding for include_new_post_banner that exposes the banner LinearLayout and its three
 * TextViews as final fields, so callers reach them without findViewById. The static inflate
 * overloads go through DataBindingUtil.inflate with this layout's resource id, and the bind
 * overloads wrap an existing view through ViewDataBinding.bind. Variants without a component pass
 * DataBindingUtil's default one, and the concrete subclass supplies the view references through
 * the protected constructor.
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

import com.daldalor.fan_engine.R;

public abstract class IncludeNewPostBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPostButton;

  @NonNull
  public final TextView enterChallengeAlertTextView;

  @NonNull
  public final TextView enterChallengeButton;

  @NonNull
  public final LinearLayout newPostBanner;

  /**
   * The view arguments are ordered alphabetically by field name, not by position in the layout, so
   * a subclass must pass each mapped view into the matching parameter or the fields will point at
   * the wrong widgets.
   */
  protected IncludeNewPostBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addPostButton,
      TextView enterChallengeAlertTextView,
      TextView enterChallengeButton,
      LinearLayout newPostBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostButton = addPostButton;
    this.enterChallengeAlertTextView = enterChallengeAlertTextView;
    this.enterChallengeButton = enterChallengeButton;
    this.newPostBanner = newPostBanner;
  }

  @NonNull
  public static IncludeNewPostBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeNewPostBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding still
    // refers to the banner's own views rather than to root.
    return (IncludeNewPostBannerBinding)DataBindingUtil.inflate(inflater, R.layout.include_new_post_banner, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNewPostBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeNewPostBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the banner detached; the caller must add
    // binding.getRoot() to a container itself.
    return (IncludeNewPostBannerBinding)DataBindingUtil.inflate(inflater, R.layout.include_new_post_banner, null, false, component);
  }

  public static IncludeNewPostBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type, giving typed access to views inflated elsewhere, for
   * example through an include element.
   */
  public static IncludeNewPostBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeNewPostBannerBinding)ViewDataBinding.bind(component, view, R.layout.include_new_post_banner);
  }
}
