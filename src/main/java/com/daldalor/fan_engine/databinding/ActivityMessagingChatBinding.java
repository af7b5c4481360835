/*
 * Declares the binding type for the chat screen, exposing a RecyclerView, an EmptyView and three
 * included layouts: a toolbar, a messaging status bar and a bottom action bar. The constructor
 * stores each field and registers each of the three included bindings as a child of this one. The
 * inflate overloads build the tree from R.layout.activity_messaging_chat through DataBindingUtil,
 * and bind attaches to a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.EmptyView;

public abstract class ActivityMessagingChatBinding extends ViewDataBinding {
  @NonNull
  public final IncludeActionBarBinding bottomActionBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeMessagingStatusBinding messagingStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected ActivityMessagingChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeActionBarBinding bottomActionBar,
      EmptyView emptyView,
      IncludeMessagingStatusBinding messagingStatus,
      RecyclerView recyclerView,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBar = bottomActionBar;
    // Each included binding is registered right after its field is assigned; setContainedBinding
    // reads the field, so the assignment must come first.
    setContainedBinding(this.bottomActionBar);
    this.emptyView = emptyView;
    this.messagingStatus = messagingStatus;
    // The status include is registered like the other includes; the empty view and recycler view
    // are plain views and are not.
    setContainedBinding(this.messagingStatus);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityMessagingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root.
    return (ActivityMessagingChatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent, attachToRoot false: the caller places the returned root itself.
    return (ActivityMessagingChatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_messaging_chat, null, false, component);
  }

  public static ActivityMessagingChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessagingChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root inflated from activity_messaging_chat, since that layout id
    // selects the concrete binding.
    return (ActivityMessagingChatBinding)ViewDataBinding.bind(component, view, R.layout.activity_messaging_chat);
  }
}
