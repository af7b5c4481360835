/*
 * Exposes the five views of the rewards more-information dialog as typed fields and offers the
 * ways to obtain that binding. Each inflate overload resolves
 * R.layout.dialog_rewards_more_information through DataBindingUtil, and each bind overload does
 * the same through ViewDataBinding. The returned subclass fills the final fields once through the
 * protected constructor. Overloads without a component use DataBindingUtil's default component.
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

public abstract class DialogRewardsMoreInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rewardsTextView;

  /**
   * Stores views located by the subclass. The parameter order must match the order in which the
   * subclass passes its array slots, or a view lands in the wrong field.
   */
  protected DialogRewardsMoreInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView productDescription,
      ImageView productImageView,
      TextView productName,
      TextView rewardsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.productDescription = productDescription;
    this.productImageView = productImageView;
    this.productName = productName;
    this.rewardsTextView = rewardsTextView;
  }

  @NonNull
  public static DialogRewardsMoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardsMoreInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated root is added to root. Otherwise root only shapes
    // the layout parameters.
    return (DialogRewardsMoreInformationBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_rewards_more_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardsMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardsMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return (DialogRewardsMoreInformationBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_rewards_more_information, null, false, component);
  }

  public static DialogRewardsMoreInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRewardsMoreInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from dialog_rewards_more_information rather than inflating
    // new views.
    return (DialogRewardsMoreInformationBinding)ViewDataBinding.bind(component, view, R.layout.dialog_rewards_more_information);
  }
}
