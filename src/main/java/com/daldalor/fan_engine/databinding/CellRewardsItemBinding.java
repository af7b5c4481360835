/*
 * Declares typed handles for the rewards item cell: a check box, a coin icon, the item image, a
 * "more" text view, product name and description, rewards text and the card container. A concrete
 * subclass passes the located views to the constructor. The static inflate and bind overloads
 * resolve to DataBindingUtil with R.layout.cell_rewards_item and cast to this type; the overloads
 * without a component use the default component.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellRewardsItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView coinsView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * Held as a TextView, so its click handling is whatever is set on this view.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView rewardsTextView;

  @NonNull
  public final RelativeLayout specialItemCardView;

  /**
   * Five TextViews come in a row, so their order must match the parameter list exactly. A swap
   * compiles but binds the wrong text to a field.
   */
  protected CellRewardsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView coinsView, ImageView itemImageView, TextView moreButton,
      TextView productDescriptionTextView, TextView productNameTextView,
      TextView rewardsTextView, RelativeLayout specialItemCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.coinsView = coinsView;
    this.itemImageView = itemImageView;
    this.moreButton = moreButton;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productNameTextView = productNameTextView;
    this.rewardsTextView = rewardsTextView;
    this.specialItemCardView = specialItemCardView;
  }

  @NonNull
  public static CellRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (CellRewardsItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has no layout parameters until the caller adds it.
    return (CellRewardsItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_item, null, false, component);
  }

  public static CellRewardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root inflated from cell_rewards_item, or the cast to this type does not
   * hold.
   */
  public static CellRewardsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellRewardsItemBinding)bind(component, view, R.layout.cell_rewards_item);
  }
}
