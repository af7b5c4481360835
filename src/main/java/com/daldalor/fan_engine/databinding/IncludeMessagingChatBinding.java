/*
 * Gives typed access to the eight views of the include_messaging_chat layout: a RoundedImageView
 * from the makeramen library, three ImageViews, two TextViews and two LinearLayouts. The static
 * inflate and bind methods pass R.layout.include_messaging_chat to DataBindingUtil. The library's
 * mapper then creates the concrete subclass, which assigns every field once through the protected
 * constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base with final public view fields; the concrete binding is produced only by the
 * library for this layout.
 */
public abstract class IncludeMessagingChatBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mediaImageView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView profileImageViewRight;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final TextView textBubble;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final ImageView videoButton;

  /**
   * Views arrive in a fixed parameter order, and the subclass must pass them in this same order
   * because several share a type, such as the three ImageViews.
   */
  protected IncludeMessagingChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mediaImageView, ImageView profileImageView, ImageView profileImageViewRight,
      TextView statusMsg, TextView textBubble, LinearLayout textLayout, LinearLayout userLayout,
      ImageView videoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaImageView = mediaImageView;
    this.profileImageView = profileImageView;
    this.profileImageViewRight = profileImageViewRight;
    this.statusMsg = statusMsg;
    this.textBubble = textBubble;
    this.textLayout = textLayout;
    this.userLayout = userLayout;
    this.videoButton = videoButton;
  }

  @NonNull
  public static IncludeMessagingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Leaves the root detached because there is no parent and attachToRoot is false; the caller
    // must add it to a hierarchy.
    return (IncludeMessagingChatBinding) DataBindingUtil.inflate(inflater, R.layout.include_messaging_chat, null, false, component);
  }

  @NonNull
  public static IncludeMessagingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMessagingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing a non-null root with attachToRoot false still lets the root take layout params from
    // that parent without being added to it.
    return (IncludeMessagingChatBinding) DataBindingUtil.inflate(inflater, R.layout.include_messaging_chat, root, attachToRoot, component);
  }

  public static IncludeMessagingChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMessagingChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast depends on the view being the root of include_messaging_chat, because that layout
    // id selects the binding class.
    return (IncludeMessagingChatBinding)bind(component, view, R.layout.include_messaging_chat);
  }
}
