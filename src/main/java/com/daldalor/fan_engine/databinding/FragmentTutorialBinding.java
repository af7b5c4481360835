/*
 * Binds the fragment_tutorial layout and exposes an ImageView and two TextViews, one for the title
 * and one for the message, as final fields. The inflate overloads build a new tree from the layout
 * resource, and the bind overloads wrap a root view that already exists. An overload with no
 * component argument forwards with DataBindingUtil's default component. None of the fields is an
 * included binding, so the constructor only stores the three views after the parent setup.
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

import com.daldalor.fan_engine.R;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  protected FragmentTutorialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView messageTextView,
      TextView titleTextView) {
    // The parent constructor records the component, the root and the observed field count before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because fragment_tutorial maps to this binding type. When attachToRoot is
    // true, the tree is added to root.
    return (FragmentTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a tree without a parent, so the caller must attach its root view.
    return (FragmentTutorialBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_tutorial tree.
    return (FragmentTutorialBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tutorial);
  }
}
