/*
 * Declares the views of the repost layout. Four views hold the reposting user's name, time,
 * picture and text, and layoutMessage is the binding of the embedded message layout. Registering
 * layoutMessage as contained makes its rebind requests go through this binding. inflate builds a
 * tree from R.layout.layout_message_repost, and bind wraps an existing one.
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

public abstract class LayoutMessageRepostBinding extends ViewDataBinding {
  /**
   * This holds a whole LayoutMessageBinding, so the reposted message's fields and its nested
   * profile binding are reached through it.
   */
  @NonNull
  public final LayoutMessageBinding layoutMessage;

  @NonNull
  public final TextView repostContentTextView;

  @NonNull
  public final TextView repostNameTextView;

  @NonNull
  public final ImageView repostProfileImageView;

  @NonNull
  public final TextView repostTimeTextView;

  protected LayoutMessageRepostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutMessageBinding layoutMessage,
      TextView repostContentTextView,
      TextView repostNameTextView,
      ImageView repostProfileImageView,
      TextView repostTimeTextView) {
    // The base constructor runs first. The subclass passes 1 local field, for layoutMessage.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMessage = layoutMessage;
    // layoutMessage is set as contained right after it is assigned, so the embedded message
    // binding defers its rebinds to this one.
    setContainedBinding(this.layoutMessage);
    this.repostContentTextView = repostContentTextView;
    this.repostNameTextView = repostNameTextView;
    this.repostProfileImageView = repostProfileImageView;
    this.repostTimeTextView = repostTimeTextView;
  }

  @NonNull
  public static LayoutMessageRepostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageRepostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates layout_message_repost and attaches it to root only when attachToRoot is true.
    return (LayoutMessageRepostBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message_repost, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutMessageRepostBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message_repost, null, false, component);
  }

  public static LayoutMessageRepostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMessageRepostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing tree and casts the result to this class.
    return (LayoutMessageRepostBinding)ViewDataBinding.bind(component, view, R.layout.layout_message_repost);
  }
}
