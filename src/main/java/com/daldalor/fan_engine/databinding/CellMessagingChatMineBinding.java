/*
 * Typed handle for a chat message cell made of two included layouts, a date-time block and a chat
 * block, each exposed as its own binding. The constructor registers both children as contained
 * bindings. The inflate and bind overloads resolve R.layout.cell_messaging_chat_mine through
 * DataBindingUtil or ViewDataBinding, using the default DataBindingComponent when none is given.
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

public abstract class CellMessagingChatMineBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMessagingDatetimeBinding dateTimeLayout;

  @NonNull
  public final IncludeMessagingChatBinding messagingChatLayout;

  protected CellMessagingChatMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeMessagingDatetimeBinding dateTimeLayout,
      IncludeMessagingChatBinding messagingChatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeLayout = dateTimeLayout;
    // Makes this binding the container of the date-time binding, so rebinds it requests go through
    // this one.
    setContainedBinding(this.dateTimeLayout);
    this.messagingChatLayout = messagingChatLayout;
    // Same for the chat binding. Both children are then driven by this parent.
    setContainedBinding(this.messagingChatLayout);
  }

  @NonNull
  public static CellMessagingChatMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingChatMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params.
    return (CellMessagingChatMineBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_mine, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and unattached, so the caller adds the view.
    return (CellMessagingChatMineBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_mine, null, false, component);
  }

  public static CellMessagingChatMineBinding bind(@NonNull View view) {
    // Fills in the default component, then binds as below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingChatMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from cell_messaging_chat_mine for the cast to hold.
    return (CellMessagingChatMineBinding)ViewDataBinding.bind(component, view, R.layout.cell_messaging_chat_mine);
  }
}
