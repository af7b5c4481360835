/*
 * Declares typed handles for the nine views of the rewards confirmation cell: the product row, its
 * image and name, a price group with a coin icon, and a quantity area with a drop-down icon and
 * text. A concrete subclass locates the views and passes them up. The static inflate and bind
 * overloads resolve to DataBindingUtil with R.layout.cell_rewards_confirmation_item and cast the
 * result to this type. The overloads without a component forward to the matching ones using
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellRewardsConfirmationItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bucksContainer;

  @NonNull
  public final ImageView coinsView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout productListItem;

  @NonNull
  public final ImageView quantityDropDown;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Arguments are positional. Swapping two of the same type, such as the three ImageViews or the
   * two LinearLayouts, still compiles but binds the wrong view to a field.
   */
  protected CellRewardsConfirmationItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bucksContainer, ImageView coinsView, ImageView itemImageView,
      TextView nameTextView, TextView priceTextView, LinearLayout productListItem,
      ImageView quantityDropDown, RelativeLayout quantityLayout, TextView quantityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bucksContainer = bucksContainer;
    this.coinsView = coinsView;
    this.itemImageView = itemImageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.productListItem = productListItem;
    this.quantityDropDown = quantityDropDown;
    this.quantityLayout = quantityLayout;
    this.quantityTextView = quantityTextView;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static CellRewardsConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if this layout id produces a binding of this type.
    return (CellRewardsConfirmationItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_confirmation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellRewardsConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellRewardsConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root and give it layout
    // parameters.
    return (CellRewardsConfirmationItemBinding) DataBindingUtil.inflate(inflater, R.layout.cell_rewards_confirmation_item, null, false, component);
  }

  /**
   * view should be the root of an inflated cell_rewards_confirmation_item layout.
   */
  public static CellRewardsConfirmationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellRewardsConfirmationItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CellRewardsConfirmationItemBinding)bind(component, view, R.layout.cell_rewards_confirmation_item);
  }
}
