/*
 * Exposes eight views of the empty-view layout as public fields: a background image, the
 * empty-status layout with its top text, image, text and detail text, and a loading layout with
 * loading text. Static inflate overloads create a tree from layout_empty_view, and bind overloads
 * wrap a view that already exists. Each overload without a component argument passes the global
 * default component and delegates to the fuller form. Any show or hide logic belongs to callers,
 * which act on these fields directly.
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

public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyStatusDetailText;

  @NonNull
  public final ImageView emptyStatusImage;

  @NonNull
  public final TextView emptyStatusText;

  @NonNull
  public final TextView emptyStatusTopText;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * The eight view parameters are ordered alphabetically by field name, from backgroundImageView
   * to loadingText, and the subclass must pass them in this order.
   */
  protected LayoutEmptyViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView,
      LinearLayout emptyLayout,
      TextView emptyStatusDetailText,
      ImageView emptyStatusImage,
      TextView emptyStatusText,
      TextView emptyStatusTopText,
      LinearLayout loadingLayout,
      TextView loadingText) {
    // The local field count is forwarded unchanged; the subclass supplies 0, so nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.emptyLayout = emptyLayout;
    this.emptyStatusDetailText = emptyStatusDetailText;
    this.emptyStatusImage = emptyStatusImage;
    this.emptyStatusText = emptyStatusText;
    this.emptyStatusTopText = emptyStatusTopText;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root becomes the parent only when attachToRoot is true; otherwise it only shapes layout
    // parameters.
    return (LayoutEmptyViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, returning a detached view that the caller must add somewhere.
    return (LayoutEmptyViewBinding)DataBindingUtil.inflate(inflater, R.layout.layout_empty_view, null, false, component);
  }

  public static LayoutEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casting assumes view is the root of a layout_empty_view tree; a view already bound yields
    // its existing binding.
    return (LayoutEmptyViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_empty_view);
  }
}
