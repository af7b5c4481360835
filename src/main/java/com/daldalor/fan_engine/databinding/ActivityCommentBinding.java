/*
 * Holds typed references to the views of the activity_comment layout and creates or attaches them
 * through static factories. Every inflate and bind overload resolves through DataBindingUtil or
 * ViewDataBinding with R.layout.activity_comment and casts the result to this type. Overloads
 * without a component pass the library's default component. Three fields are themselves bindings
 * of included layouts, and the constructor links each one to this binding as a contained binding.
 * The other four fields are plain views.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomEditText;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final IncludeActionBarBinding bottomActionBar;

  @NonNull
  public final CustomEditText commentEditText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout profileRelativeLayout;

  @NonNull
  public final IncludeProfileBinding profileView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout whiteRelativeLayout;

  /**
   * Takes views that a subclass has already located. The parameter order is fixed, so a subclass
   * that swapped two arguments of the same type, such as the two RelativeLayouts, would still
   * compile but would store the wrong views.
   */
  protected ActivityCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeActionBarBinding bottomActionBar,
      CustomEditText commentEditText,
      TextView nameTextView,
      RelativeLayout profileRelativeLayout,
      IncludeProfileBinding profileView,
      IncludeToolbarBinding toolbar,
      RelativeLayout whiteRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionBar = bottomActionBar;
    // Included bindings are registered as contained by this one so the library handles them as its
    // children. The same call follows profileView and toolbar, while plain views need no such
    // call.
    setContainedBinding(this.bottomActionBar);
    this.commentEditText = commentEditText;
    this.nameTextView = nameTextView;
    this.profileRelativeLayout = profileRelativeLayout;
    this.profileView = profileView;
    setContainedBinding(this.profileView);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.whiteRelativeLayout = whiteRelativeLayout;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default binding component, so this behaves like the four-argument
    // overload called with no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's parameters are not resolved against a container and the
    // tree is never attached. The caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_comment, null, false, component);
  }

  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view tree already inflated from activity_comment instead of creating new
    // views.
    return (ActivityCommentBinding)ViewDataBinding.bind(component, view, R.layout.activity_comment);
  }
}
