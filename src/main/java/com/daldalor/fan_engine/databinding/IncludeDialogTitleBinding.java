/*
 * Gives typed access to the two views of the include_dialog_title layout: a close icon and a title
 * text. Each inflate overload passes this layout's id to DataBindingUtil, using the default
 * component when the caller gives none, and bind wraps a view tree that is already inflated.
 * Either way the object returned is the concrete binding for this layout, and its constructor
 * fills both final fields once.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class IncludeDialogTitleBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The local field count goes to ViewDataBinding for observable tracking;
   * IncludeDialogTitleBindingImpl passes 0 because the layout observes nothing.
   */
  protected IncludeDialogTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static IncludeDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with root null the root view's
    // layout_ attributes have no parent to resolve against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (IncludeDialogTitleBinding)DataBindingUtil.<IncludeDialogTitleBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dialog_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view comes back detached and the root's layout_
    // attributes are not applied.
    return (IncludeDialogTitleBinding)DataBindingUtil.<IncludeDialogTitleBinding>inflate(inflater, com.daldalor.fan_engine.R.layout.include_dialog_title, null, false, bindingComponent);
  }

  public static IncludeDialogTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDialogTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id makes the lookup build this layout's binding around a view that is already
    // inflated.
    return (IncludeDialogTitleBinding)bind(bindingComponent, view, com.daldalor.fan_engine.R.layout.include_dialog_title);
  }
}
