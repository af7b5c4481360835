/*
 * Declares typed handles for the views of the ranking cell and the static ways to inflate that
 * layout or attach to an existing one. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.cell_ranking, and bind wraps a view that already exists. The cast to this type relies
 * on that layout producing this binding. The included profile binding is registered as contained,
 * so this parent drives its rebinding.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellRankingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final TextView rankingTextView;

  /**
   * A subclass supplies views it has already located. _localFieldCount sizes the table of observed
   * fields that the base class keeps.
   */
  protected CellRankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardView, TextView nameTextView, TextView pointsTextView,
      IncludeProfileBinding profileView, TextView rankingTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameTextView = nameTextView;
    this.pointsTextView = pointsTextView;
    this.profileView = profileView;
    // Registering the included binding ties it to this parent; it comes after the assignment
    // because it passes the field just set.
    setContainedBinding(this.profileView);
    this.rankingTextView = rankingTextView;
  }

  @NonNull
  public static CellRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the process, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the view is not added to it.
    return (CellRankingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static CellRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attach means the returned root gets no layout parameters from a
    // container.
    return (CellRankingBinding) DataBindingUtil.inflate(inflater, R.layout.cell_ranking, null, false, component);
  }

  /**
   * The view should be the root of an inflated cell_ranking layout, since binding reads what that
   * inflation left on it.
   */
  public static CellRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellRankingBinding)bind(component, view, R.layout.cell_ranking);
  }
}
