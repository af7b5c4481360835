/*
 * Base type for the ticketing toolbar layout, giving typed access to the toolbar, its home image
 * and three text views. The protected constructor only stores the views it receives from the
 * concrete subclass and registers no included bindings. The static inflate overloads build the
 * layout through DataBindingUtil, using the default binding component when none is passed. The
 * bind overloads wrap a view that already holds this layout.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeToolbarTicketingBinding extends ViewDataBinding {
  @NonNull
  public final TextView daldalorMarketplaceTextView;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  @NonNull
  public final TextView vendorCertifiedTextView;

  /**
   * The views arrive in name order, not tree order. Three parameters share the TextView type, so a
   * swapped argument would still compile and would bind the wrong view.
   */
  protected IncludeToolbarTicketingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView daldalorMarketplaceTextView,
      ImageView homeImageView,
      Toolbar toolbar,
      TextView toolbarTextView,
      TextView vendorCertifiedTextView) {
    // The subclass supplies the local field count, which sizes the base class's table of observed
    // fields. That count is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.daldalorMarketplaceTextView = daldalorMarketplaceTextView;
    this.homeImageView = homeImageView;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
    this.vendorCertifiedTextView = vendorCertifiedTextView;
  }

  @NonNull
  public static IncludeToolbarTicketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarTicketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root. With false, root only lends its layout
    // params.
    return (IncludeToolbarTicketingBinding)DataBindingUtil.inflate(inflater, R.layout.include_toolbar_ticketing, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarTicketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeToolbarTicketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached view without parent layout params.
    return (IncludeToolbarTicketingBinding)DataBindingUtil.inflate(inflater, R.layout.include_toolbar_ticketing, null, false, component);
  }

  public static IncludeToolbarTicketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeToolbarTicketingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup uses the include_toolbar_ticketing layout id, so the view must be that layout's
    // root.
    return (IncludeToolbarTicketingBinding)ViewDataBinding.bind(component, view, R.layout.include_toolbar_ticketing);
  }
}
