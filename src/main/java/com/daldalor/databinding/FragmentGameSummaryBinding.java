/*
 * Gives typed access to the single custom GameSummaryLayout in the fragment_game_summary layout.
 * The static inflate overloads create the layout through DataBindingUtil and the bind overloads
 * wrap a view already inflated from it, each casting the result to this type. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), so every entry point ends in one
 * of two library calls.
 */
package com.daldalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.R;
import com.daldalor.views.GameSummaryLayout;

public abstract class FragmentGameSummaryBinding extends ViewDataBinding {
  @NonNull
  public final GameSummaryLayout gameSummaryLayout;

  protected FragmentGameSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      GameSummaryLayout gameSummaryLayout) {
    // Base state is set up first with _localFieldCount unchanged, then the summary view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSummaryLayout = gameSummaryLayout;
  }

  @NonNull
  public static FragmentGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.fragment_game_summary mapping to this binding type.
    return (FragmentGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_game_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller places the returned root.
    return (FragmentGameSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_game_summary, null, false, component);
  }

  public static FragmentGameSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_game_summary layout, since that layout id picks the
    // class the result is cast to.
    return (FragmentGameSummaryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_summary);
  }
}
