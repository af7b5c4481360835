/*
 * Declares typed handles for the rewards detail cell: a detail container, header and detail text,
 * and a divider held as a plain View. A concrete subclass locates the views and passes them to the
 * constructor. The static inflate and bind overloads resolve to DataBindingUtil with
 * R.layout.cell_rewards_detail_item and cast the result to this type.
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

public abstract class CellRewardsDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Typed as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View pointsDetailDivider;

  /**
   * The two TextViews share a type, so swapping them at the call still compiles but mixes up
   * header and detail.
   */
  protected CellRewardsDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailLayout, TextView detailTextView, TextView headerTextView,
      View pointsDetailDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.detailTextView = detailTextView;
    this.headerTextView = headerTextView;
    this.pointsDetailDivider = pointsDetailDivider;
  }

  @NonNull
  public static CellRewardsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellRewardsDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellRewardsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller sets the layout parameters when adding
    // the view.
    return (CellRewardsDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_detail_item, null, false, component);
  }

  public static CellRewardsDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellRewardsDetailItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from cell_rewards_detail_item.
    return (CellRewardsDetailItemBinding)bind(component, view, R.layout.cell_rewards_detail_item);
  }
}
