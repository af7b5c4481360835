/*
 * Declares typed references to the views of the message layout and the static ways to obtain them.
 * Each public field holds one view of the inflated tree, except profileView, which holds the
 * binding of an included profile layout. That binding is registered as contained, so its rebinds
 * run through this binding. The inflate overloads build a new tree from R.layout.layout_message,
 * while bind wraps a tree that already exists. Overloads that take no component use
 * DataBindingUtil's default component.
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
import com.daldalor.fan_engine.views.MessageMediaView;

/**
 * LayoutMessageBindingImpl fills these fields from the mapped view array and runs the bindings.
 */
public abstract class LayoutMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerWinnerImage;

  @NonNull
  public final LinearLayout challengeFooterView;

  @NonNull
  public final TextView challengeTitleTextView;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout detailFooterView;

  @NonNull
  public final LinearLayout detailVoteButton;

  @NonNull
  public final ImageView detailVoteImageView;

  @NonNull
  public final LinearLayout fanStreamFooterView;

  @NonNull
  public final ImageView fanStreamLikeButton;

  @NonNull
  public final TextView iconCommentTextView;

  @NonNull
  public final TextView iconLikeTextView;

  @NonNull
  public final TextView likesTextView;

  @NonNull
  public final MessageMediaView messageMediaView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final View noFooterView;

  @NonNull
  public final LinearLayout profileImageLayout;

  @NonNull
  public final ImageView profileModifierImage;

  /**
   * This is the binding of the included profile layout rather than a view, so its own root and
   * fields are reached through it.
   */
  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView voteCountTextView;

  /**
   * _localFieldCount sizes the base class's table of observed fields. LayoutMessageBindingImpl
   * passes 1, the slot that watches profileView.
   */
  protected LayoutMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerWinnerImage,
      LinearLayout challengeFooterView,
      TextView challengeTitleTextView,
      ImageView commentButton,
      TextView commentsTextView,
      TextView contentTextView,
      LinearLayout detailFooterView,
      LinearLayout detailVoteButton,
      ImageView detailVoteImageView,
      LinearLayout fanStreamFooterView,
      ImageView fanStreamLikeButton,
      TextView iconCommentTextView,
      TextView iconLikeTextView,
      TextView likesTextView,
      MessageMediaView messageMediaView,
      TextView nameTextView,
      View noFooterView,
      LinearLayout profileImageLayout,
      ImageView profileModifierImage,
      IncludeProfileBinding profileView,
      ImageView shareButton,
      TextView timeTextView,
      TextView voteCountTextView) {
    // The base constructor must run first. Each argument is then stored unchanged in its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerWinnerImage = bannerWinnerImage;
    this.challengeFooterView = challengeFooterView;
    this.challengeTitleTextView = challengeTitleTextView;
    this.commentButton = commentButton;
    this.commentsTextView = commentsTextView;
    this.contentTextView = contentTextView;
    this.detailFooterView = detailFooterView;
    this.detailVoteButton = detailVoteButton;
    this.detailVoteImageView = detailVoteImageView;
    this.fanStreamFooterView = fanStreamFooterView;
    this.fanStreamLikeButton = fanStreamLikeButton;
    this.iconCommentTextView = iconCommentTextView;
    this.iconLikeTextView = iconLikeTextView;
    this.likesTextView = likesTextView;
    this.messageMediaView = messageMediaView;
    this.nameTextView = nameTextView;
    this.noFooterView = noFooterView;
    this.profileImageLayout = profileImageLayout;
    this.profileModifierImage = profileModifierImage;
    this.profileView = profileView;
    // Makes this binding the container of the profile binding, so the profile's rebind requests
    // are handed to this binding instead of being scheduled on their own. It is called right after
    // the field is assigned, so the reference is set.
    setContainedBinding(this.profileView);
    this.shareButton = shareButton;
    this.timeTextView = timeTextView;
    this.voteCountTextView = voteCountTextView;
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.layout_message under root. With attachToRoot false, root only supplies
    // layout params. The result is cast from the general binding type to this class.
    return (LayoutMessageBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With root null and attachToRoot false, the returned tree has no parent and takes no layout
    // params from one.
    return (LayoutMessageBinding)DataBindingUtil.inflate(inflater, R.layout.layout_message, null, false, component);
  }

  public static LayoutMessageBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for the existing tree as R.layout.layout_message and casts it to this
    // class.
    return (LayoutMessageBinding)ViewDataBinding.bind(component, view, R.layout.layout_message);
  }
}
