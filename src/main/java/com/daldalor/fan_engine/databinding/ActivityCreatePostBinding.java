/*
 * Holds the create-post layout's typed handles: eight plain views and four sub-bindings for
 * included layouts. It also offers static inflate and bind entry points for
 * R.layout.activity_create_post. The protected constructor is where a concrete subclass sets the
 * final fields from the views it found. Each sub-binding is registered as contained right after it
 * is assigned. Overloads without a component use DataBindingUtil's default one.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomEditText;
import com.daldalor.fan_engine.views.CustomImageButton;

public abstract class ActivityCreatePostBinding extends ViewDataBinding {
  /**
   * The views inside the included action bar are reached through this binding.
   */
  @NonNull
  public final IncludeActionBarBinding bottomActionBar;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout photoRelativeLayout;

  @NonNull
  public final RelativeLayout profileRelativeLayout;

  /**
   * This is the binding of the included profile layout. profileRelativeLayout is the plain
   * container view that hosts it.
   */
  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final CustomImageButton removePhotoImageButton;

  @NonNull
  public final IncludeSocialShareBinding socialShareButtons;

  @NonNull
  public final CustomEditText textEntry;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout whiteRelativeLayout;

  protected ActivityCreatePostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeActionBarBinding bottomActionBar, ImageView contentImageView, LinearLayout inputLayout,
      TextView nameTextView, RelativeLayout photoRelativeLayout,
      RelativeLayout profileRelativeLayout, IncludeProfileBinding profileView,
      CustomImageButton removePhotoImageButton, IncludeSocialShareBinding socialShareButtons,
      CustomEditText textEntry, IncludeToolbarBinding toolbar, RelativeLayout whiteRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBar = bottomActionBar;
    // Each sub-binding is registered as contained so its rebind requests go through this binding.
    // Plain views need no such call.
    setContainedBinding(this.bottomActionBar);
    this.contentImageView = contentImageView;
    this.inputLayout = inputLayout;
    this.nameTextView = nameTextView;
    this.photoRelativeLayout = photoRelativeLayout;
    this.profileRelativeLayout = profileRelativeLayout;
    this.profileView = profileView;
    setContainedBinding(this.profileView);
    this.removePhotoImageButton = removePhotoImageButton;
    this.socialShareButtons = socialShareButtons;
    setContainedBinding(this.socialShareButtons);
    this.textEntry = textEntry;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.whiteRelativeLayout = whiteRelativeLayout;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds as long as the layout resolves to a subclass of this type.
    return (ActivityCreatePostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must place.
    return (ActivityCreatePostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_post, null, false, component);
  }

  public static ActivityCreatePostBinding bind(@NonNull View view) {
    // Falls back to the default component when none is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreatePostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCreatePostBinding)bind(component, view, R.layout.activity_create_post);
  }
}
