/*
 * Gives typed access to a layout that holds five copies of the choice-detail layout, and exposes
 * each copy's own binding as a public field. The static inflate overloads build the view tree from
 * R.layout.include_trivia_3plus_choices, and the bind overloads attach to a view already inflated
 * from it. Overloads without a component fall back to DataBindingUtil's default component. The
 * concrete subclass supplies the five child bindings through the protected constructor, which
 * links each one to this parent.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class IncludeTrivia3plusChoicesBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTriviaChoiceDetailBinding choice1Layout;

  @NonNull
  public final IncludeTriviaChoiceDetailBinding choice2Layout;

  @NonNull
  public final IncludeTriviaChoiceDetailBinding choice3Layout;

  @NonNull
  public final IncludeTriviaChoiceDetailBinding choice4Layout;

  @NonNull
  public final IncludeTriviaChoiceDetailBinding choice5Layout;

  protected IncludeTrivia3plusChoicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTriviaChoiceDetailBinding choice1Layout,
      IncludeTriviaChoiceDetailBinding choice2Layout,
      IncludeTriviaChoiceDetailBinding choice3Layout,
      IncludeTriviaChoiceDetailBinding choice4Layout,
      IncludeTriviaChoiceDetailBinding choice5Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice1Layout = choice1Layout;
    // Registering each child as contained routes its rebind requests through this parent, so the
    // five choices refresh together with it. A child that is not registered would schedule its
    // rebinds on its own.
    setContainedBinding(this.choice1Layout);
    this.choice2Layout = choice2Layout;
    setContainedBinding(this.choice2Layout);
    this.choice3Layout = choice3Layout;
    setContainedBinding(this.choice3Layout);
    this.choice4Layout = choice4Layout;
    setContainedBinding(this.choice4Layout);
    this.choice5Layout = choice5Layout;
    setContainedBinding(this.choice5Layout);
  }

  @NonNull
  public static IncludeTrivia3plusChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTrivia3plusChoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the library returns the binding class registered for this layout id,
    // which is this type's concrete subclass.
    return (IncludeTrivia3plusChoicesBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_3plus_choices, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTrivia3plusChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTrivia3plusChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false creates the root view detached and without parent
    // layout params, so the caller must add it to a hierarchy.
    return (IncludeTrivia3plusChoicesBinding)DataBindingUtil.inflate(inflater, R.layout.include_trivia_3plus_choices, null, false, component);
  }

  public static IncludeTrivia3plusChoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTrivia3plusChoicesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from this same layout, because the library chooses the binding class by
    // the layout id passed here.
    return (IncludeTrivia3plusChoicesBinding)ViewDataBinding.bind(component, view, R.layout.include_trivia_3plus_choices);
  }
}
