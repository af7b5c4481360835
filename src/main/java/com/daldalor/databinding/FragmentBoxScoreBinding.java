/*
 * Exposes three views of the fragment_box_score layout: a LinearLayout that holds the box score
 * content, an EmptyView and a Spinner. The inflate overloads create the layout through
 * DataBindingUtil and the bind overloads wrap an existing view of it, each casting the result to
 * this type. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentBoxScoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boxScoreLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Spinner spinner;

  /**
   * Views are stored in parameter order, each into the field of the same name; _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected FragmentBoxScoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boxScoreLayout,
      EmptyView emptyView,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxScoreLayout = boxScoreLayout;
    this.emptyView = emptyView;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the fragment view is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because R.layout.fragment_box_score maps to this binding type.
    return (FragmentBoxScoreBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_box_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller must add the returned root.
    return (FragmentBoxScoreBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_box_score, null, false, component);
  }

  public static FragmentBoxScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBoxScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of a fragment_box_score layout; that layout id selects the binding
    // class for the cast.
    return (FragmentBoxScoreBinding)ViewDataBinding.bind(component, view, R.layout.fragment_box_score);
  }
}
