/*
 * Declares the binding type for the new-message screen, exposing an EditText, a RecyclerView, a
 * TextView with id toLabel and the binding of an included toolbar layout. The constructor stores
 * all four and registers the toolbar binding as a child of this one. The inflate overloads build
 * the tree from R.layout.activity_messaging_new_message through DataBindingUtil, while bind
 * attaches to a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;

public abstract class ActivityMessagingNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityMessagingNewMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      RecyclerView recyclerView,
      TextView toLabel,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.toLabel = toLabel;
    this.toolbar = toolbar;
    // The toolbar is the only field that is itself a binding, so it alone is registered as
    // contained; the call must follow its assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityMessagingNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root as it is inflated.
    return (ActivityMessagingNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_new_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagingNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false: the caller places the returned root.
    return (ActivityMessagingNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_new_message, null, false, component);
  }

  public static ActivityMessagingNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessagingNewMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root inflated from activity_messaging_new_message, since that layout
    // id selects the concrete binding.
    return (ActivityMessagingNewMessageBinding)ViewDataBinding.bind(component, view, R.layout.activity_messaging_new_message);
  }
}
