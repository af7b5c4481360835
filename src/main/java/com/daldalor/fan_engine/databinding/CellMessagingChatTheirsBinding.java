/*
 * Typed handle for a second chat message cell with the same two included bindings, date-time and
 * chat, as CellMessagingChatMineBinding. It differs only in binding
 * R.layout.cell_messaging_chat_theirs. The constructor registers both children as contained
 * bindings. The inflate and bind overloads reach that resource through DataBindingUtil or
 * ViewDataBinding, using the default DataBindingComponent when none is given.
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

public abstract class CellMessagingChatTheirsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMessagingDatetimeBinding dateTimeLayout;

  @NonNull
  public final IncludeMessagingChatBinding messagingChatLayout;

  protected CellMessagingChatTheirsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeMessagingDatetimeBinding dateTimeLayout,
      IncludeMessagingChatBinding messagingChatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeLayout = dateTimeLayout;
    // Makes this binding the container of the date-time binding, so its rebind requests go through
    // this one.
    setContainedBinding(this.dateTimeLayout);
    this.messagingChatLayout = messagingChatLayout;
    // Same for the chat binding, so both children follow this parent.
    setContainedBinding(this.messagingChatLayout);
  }

  @NonNull
  public static CellMessagingChatTheirsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingChatTheirsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params.
    return (CellMessagingChatTheirsBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_theirs, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingChatTheirsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingChatTheirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and unattached, so the caller must add the view.
    return (CellMessagingChatTheirsBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_theirs, null, false, component);
  }

  public static CellMessagingChatTheirsBinding bind(@NonNull View view) {
    // Fills in the default component, then binds as below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingChatTheirsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from cell_messaging_chat_theirs for the cast to hold.
    return (CellMessagingChatTheirsBinding)ViewDataBinding.bind(component, view, R.layout.cell_messaging_chat_theirs);
  }
}
