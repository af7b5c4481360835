/*
 * Holds typed references to the featured news layout's headline image, headline text and main
 * LinearLayout. Static factories either inflate fragment_featured_news or bind to a view already
 * inflated from it. No included bindings are involved, so the constructor just stores the three
 * views that the subclass passes in.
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

public abstract class FragmentFeaturedNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headlineImageView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final LinearLayout mainLayout;

  protected FragmentFeaturedNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView headlineImageView,
      TextView headlineTextView,
      LinearLayout mainLayout) {
    // The local field count comes from the subclass and sets how many observation slots the base
    // class allocates.
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineImageView = headlineImageView;
    this.headlineTextView = headlineTextView;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentFeaturedNewsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_featured_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: no parent is used for layout params, and the caller must add the returned
    // root to a container.
    return (FragmentFeaturedNewsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_featured_news, null, false, component);
  }

  public static FragmentFeaturedNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeaturedNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only on a view whose tree came from fragment_featured_news. The cast relies on the
    // binding found for that layout id.
    return (FragmentFeaturedNewsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_featured_news);
  }
}
