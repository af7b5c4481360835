/*
 * Exposes the views of the trivia header as final non-null fields: an icon ImageView and four
 * TextViews for the question, time, points and countdown. The inflate overloads create the tree
 * from R.layout.include_trivia_header, and the bind overloads wrap an existing one. Any overload
 * without a component uses DataBindingUtil's default. The concrete subclass supplies the views in
 * constructor order.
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

public abstract class IncludeTriviaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView timeTextView;

  protected IncludeTriviaHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView countdownText,
      ImageView iconImageView,
      TextView pointsTextView,
      TextView questionTextView,
      TextView timeTextView) {
    // The library receives the field count unchanged and sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownText = countdownText;
    this.iconImageView = iconImageView;
    this.pointsTextView = pointsTextView;
    this.questionTextView = questionTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static IncludeTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root. With false, root only lends layout params.
    return (IncludeTriviaHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it.
    return (IncludeTriviaHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_header, null, false, component);
  }

  public static IncludeTriviaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTriviaHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from include_trivia_header, because the binding class is
    // chosen by that layout id.
    return (IncludeTriviaHeaderBinding)ViewDataBinding.bind(component, view, R.layout.include_trivia_header);
  }
}
