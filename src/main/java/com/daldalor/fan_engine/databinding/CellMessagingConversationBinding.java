/*
 * Declares the typed view holder for the conversation cell layout: seven non-null views, one of
 * them an included profile binding, all fixed at construction. Every static inflate and bind
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.cell_messaging_conversation and casts the result to this type. When no
 * DataBindingComponent is passed, the overloads fill in the default one. A subclass supplies the
 * views and the count of observed fields through the protected constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellMessagingConversationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final TextView recentMessageText;

  @NonNull
  public final ImageView unreadImageView;

  protected CellMessagingConversationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView dateText,
      View divider,
      TextView nameText,
      IncludeProfileBinding profileView,
      TextView recentMessageText,
      ImageView unreadImageView) {
    // _localFieldCount is handed to ViewDataBinding, which keeps one observer slot for each
    // observed local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dateText = dateText;
    this.divider = divider;
    this.nameText = nameText;
    this.profileView = profileView;
    // Marks profileView as contained by this binding, so any rebind the include requests is routed
    // through this binding.
    setContainedBinding(this.profileView);
    this.recentMessageText = recentMessageText;
    this.unreadImageView = unreadImageView;
  }

  @NonNull
  public static CellMessagingConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while this layout resource inflates to this binding type. When
    // attachToRoot is true, the new view is added to root.
    return (CellMessagingConversationBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // is left detached, so the caller must add it to a parent.
    return (CellMessagingConversationBinding)DataBindingUtil.inflate(inflater, R.layout.cell_messaging_conversation, null, false, component);
  }

  public static CellMessagingConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CellMessagingConversationBinding)ViewDataBinding.bind(component, view, R.layout.cell_messaging_conversation);
  }
}
