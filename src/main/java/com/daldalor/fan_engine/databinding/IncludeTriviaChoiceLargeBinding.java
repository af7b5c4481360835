/*
 * Exposes the four views of a choice built from the include_trivia_choice_large layout: a check
 * image, a main image, a text view and the root LinearLayout. The inflate overloads create that
 * tree, and the bind overloads wrap one that already exists. Any overload without a component uses
 * DataBindingUtil's default. The views arrive through the protected constructor from the concrete
 * subclass.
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

public abstract class IncludeTriviaChoiceLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView choiceCheckImage;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final TextView choiceText;

  @NonNull
  public final LinearLayout selectionLayout;

  protected IncludeTriviaChoiceLargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView choiceCheckImage,
      ImageView choiceImage,
      TextView choiceText,
      LinearLayout selectionLayout) {
    // The field count is handed to the library unchanged, and it sizes the observed-field table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceCheckImage = choiceCheckImage;
    this.choiceImage = choiceImage;
    this.choiceText = choiceText;
    this.selectionLayout = selectionLayout;
  }

  @NonNull
  public static IncludeTriviaChoiceLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaChoiceLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only provides
    // layout params.
    return (IncludeTriviaChoiceLargeBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_choice_large, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTriviaChoiceLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTriviaChoiceLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so the caller owns placing the returned root view.
    return (IncludeTriviaChoiceLargeBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_choice_large, null, false, component);
  }

  public static IncludeTriviaChoiceLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTriviaChoiceLargeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only on a view inflated from include_trivia_choice_large, because the binding class is
    // looked up by that layout id.
    return (IncludeTriviaChoiceLargeBinding)ViewDataBinding.bind(component, view, R.layout.include_trivia_choice_large);
  }
}
