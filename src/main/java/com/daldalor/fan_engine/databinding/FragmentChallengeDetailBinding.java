/*
 * Exposes four views of the fragment_challenge_detail layout as final typed fields: an EmptyView,
 * a GridView, a RecyclerView and a text for the remaining time. The inflate overloads create the
 * tree from the layout, and bind wraps an existing one. Each path gives the layout id to the data
 * binding library and casts the binding it returns to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class FragmentChallengeDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeRemainingText;

  /**
   * The four views arrive in alphabetical order by field: emptyView, gridView, recyclerView,
   * timeRemainingText. Whatever builds this binding must pass them in exactly that order.
   */
  protected FragmentChallengeDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView,
      GridView gridView,
      RecyclerView recyclerView,
      TextView timeRemainingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.gridView = gridView;
    this.recyclerView = recyclerView;
    this.timeRemainingText = timeRemainingText;
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root only shapes the layout params and the returned tree stays
    // detached.
    return (FragmentChallengeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false leaves the root's layout attributes unresolved until the
    // caller attaches it.
    return (FragmentChallengeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_detail, null, false, component);
  }

  public static FragmentChallengeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChallengeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from fragment_challenge_detail, so that all four fields can
    // be found by their ids.
    return (FragmentChallengeDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_challenge_detail);
  }
}
