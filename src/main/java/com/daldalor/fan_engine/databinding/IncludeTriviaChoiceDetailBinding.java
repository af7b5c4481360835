/*
 * Exposes the views of one trivia choice row as final non-null fields: two images, a text view and
 * the root LinearLayout. The inflate overloads build the row from
 * R.layout.include_trivia_choice_detail, and bind attaches to an existing one. Leaving out the
 * component makes DataBindingUtil's default component be used. The concrete subclass passes the
 * mapped views into the protected constructor.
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

public abstract class IncludeTriviaChoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView choiceCheckImage;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final TextView choiceText;

  @NonNull
  public final LinearLayout selectionLayout;

  protected IncludeTriviaChoiceDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView choiceCheckImage,
      ImageView choiceImage,
      TextView choiceText,
      LinearLayout selectionLayout) {
    // _localFieldCount goes straight to the library, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceCheckImage = choiceCheckImage;
    this.choiceImage = choiceImage;
    this.choiceText = choiceText;
    this.selectionLayout = selectionLayout;
  }

  @NonNull
  public static IncludeTriviaChoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaChoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params and the returned binding's root stays detached.
    return (IncludeTriviaChoiceDetailBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_choice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTriviaChoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaChoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent means the root view gets no parent layout params until the caller adds it
    // somewhere.
    return (IncludeTriviaChoiceDetailBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_choice_detail, null, false, component);
  }

  public static IncludeTriviaChoiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTriviaChoiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from this same layout, because the binding class is chosen by the layout
    // id given here.
    return (IncludeTriviaChoiceDetailBinding)ViewDataBinding.bind(component, view, R.layout.include_trivia_choice_detail);
  }
}
