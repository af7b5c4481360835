/*
 * Declares the binding type for the conversations screen, whose only exposed member is the binding
 * of an included toolbar-with-tabs layout. The constructor stores it and registers it as a child
 * of this one. The inflate overloads build the tree from R.layout.activity_messaging_conversations
 * through DataBindingUtil, and bind attaches to a view already inflated from it. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMessagingConversationsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarTabsBinding toolbarTabs;

  protected ActivityMessagingConversationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarTabsBinding toolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTabs = toolbarTabs;
    // setContainedBinding reads the field, so the assignment above must precede it.
    setContainedBinding(this.toolbarTabs);
  }

  @NonNull
  public static ActivityMessagingConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root during inflation.
    return (ActivityMessagingConversationsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_conversations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagingConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree; the caller must add it to a window or parent.
    return (ActivityMessagingConversationsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_conversations, null, false, component);
  }

  public static ActivityMessagingConversationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessagingConversationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the concrete binding, so the view should be the root inflated from
    // activity_messaging_conversations.
    return (ActivityMessagingConversationsBinding)ViewDataBinding.bind(component, view, R.layout.activity_messaging_conversations);
  }
}
