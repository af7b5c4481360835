/*
 * Wraps the fragment_app_pages layout and exposes its header ImageView and its RecyclerView as
 * final fields fixed at construction. Callers either inflate the layout through one of the four
 * static inflate overloads or attach to an existing tree with bind. All paths defer to the data
 * binding library with R.layout.fragment_app_pages and cast the result back to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;

public abstract class FragmentAppPagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appPageImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The order is appPageImage, then recyclerView. The subclass supplies its array slots in exactly
   * this sequence.
   */
  protected FragmentAppPagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView appPageImage,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageImage = appPageImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAppPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which is null when the app has not installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the library adds the tree to root. Otherwise root only contributes
    // layout params.
    return (FragmentAppPagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_app_pages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the tree's root layout attributes are not resolved until the caller
    // attaches the view.
    return (FragmentAppPagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_app_pages, null, false, component);
  }

  public static FragmentAppPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppPagesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only on a view inflated from fragment_app_pages, because the slot lookup depends on
    // that layout's ids.
    return (FragmentAppPagesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_pages);
  }
}
