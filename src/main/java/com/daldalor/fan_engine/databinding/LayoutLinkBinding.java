/*
 * Exposes the link layout's CardView and its content TextView as public fields. Static inflate
 * overloads build a tree from layout_link, and bind overloads wrap an existing view. Each overload
 * without a component argument passes the global default component and defers to the fuller form.
 * All real work is done by DataBindingUtil.inflate and ViewDataBinding.bind, and the results are
 * cast to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class LayoutLinkBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Parameters follow alphabetical field order, cardView then contentTextView, and a subclass must
   * pass them that way.
   */
  protected LayoutLinkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentTextView = contentTextView;
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null, and calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The new view is attached to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return (LayoutLinkBinding)DataBindingUtil.inflate(inflater, R.layout.layout_link, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the view comes back detached.
    return (LayoutLinkBinding)DataBindingUtil.inflate(inflater, R.layout.layout_link, null, false, component);
  }

  public static LayoutLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of a layout_link tree; a view that is already bound
    // returns its existing binding.
    return (LayoutLinkBinding)ViewDataBinding.bind(component, view, R.layout.layout_link);
  }
}
