/*
 * Holds typed references to the balance fragment's views: text labels, the bucks container and its
 * empty-state counterpart, a team logo, and two nested bindings for included light-gray buttons,
 * one for redeeming rewards and one for signing in. The constructor stores each view once and
 * registers both nested bindings with this one. Instances come from the static inflate overloads,
 * which build the tree from fragment_balance, or from bind, which wraps a tree that already
 * exists. Either way, the library's result is cast to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class FragmentBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final LinearLayout bucksContainer;

  @NonNull
  public final TextView bucksTextView;

  @NonNull
  public final TextView coinsLabel;

  @NonNull
  public final TextView earn2TextView;

  @NonNull
  public final TextView earnTextView;

  @NonNull
  public final LinearLayout emptyBucksContainer;

  /**
   * A child binding for an included layout, not a plain view. Its own views are reached through
   * its fields.
   */
  @NonNull
  public final IncludeLightGrayButtonBinding redeemRewardsButton;

  @NonNull
  public final IncludeLightGrayButtonBinding signInButton;

  @NonNull
  public final TextView signInTextView;

  @NonNull
  public final ImageView teamLogoImageView;

  /**
   * The eleven parameters follow the fields in alphabetical order. The subclass must supply array
   * slots in this order, and several share the TextView type, so a misordered slot would still
   * compile.
   */
  protected FragmentBalanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView balanceLabel,
      LinearLayout bucksContainer,
      TextView bucksTextView,
      TextView coinsLabel,
      TextView earn2TextView,
      TextView earnTextView,
      LinearLayout emptyBucksContainer,
      IncludeLightGrayButtonBinding redeemRewardsButton,
      IncludeLightGrayButtonBinding signInButton,
      TextView signInTextView,
      ImageView teamLogoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLabel = balanceLabel;
    this.bucksContainer = bucksContainer;
    this.bucksTextView = bucksTextView;
    this.coinsLabel = coinsLabel;
    this.earn2TextView = earn2TextView;
    this.earnTextView = earnTextView;
    this.emptyBucksContainer = emptyBucksContainer;
    this.redeemRewardsButton = redeemRewardsButton;
    // Registers the included binding as a child of this one. The library then ties the child's
    // rebinds to this binding, and executeBindings can run them through executeBindingsOn.
    setContainedBinding(this.redeemRewardsButton);
    this.signInButton = signInButton;
    // The same registration for the second include. Without it, the sign-in button would schedule
    // its rebinds independently of this binding.
    setContainedBinding(this.signInButton);
    this.signInTextView = signInTextView;
    this.teamLogoImageView = teamLogoImageView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflating fragment_balance also inflates both included button layouts, and their bindings
    // arrive in the constructor.
    return (FragmentBalanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent, so it comes back detached.
    return (FragmentBalanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_balance, null, false, component);
  }

  public static FragmentBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from fragment_balance, including both includes, for the slot lookup to
    // succeed.
    return (FragmentBalanceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_balance);
  }
}
