/*
 * Exposes typed references to the views of the activity_express_store_closed layout: a
 * CoordinatorLayout, header and description labels, an image view, and the nested binding of an
 * included white toolbar. Callers get an instance from the static inflate overloads, which build a
 * new view tree, or from bind, which wraps a tree that already exists. Both paths hand
 * R.layout.activity_express_store_closed to the data binding library and cast the result to this
 * abstract type. A concrete subclass resolves the views and passes them through the protected
 * constructor, so each field is final and set once.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class ActivityExpressStoreClosedBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeToolbarWhiteBinding toolbar;

  protected ActivityExpressStoreClosedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout,
      TextView descriptionLabel,
      TextView headerLabel,
      ImageView imageView,
      IncludeToolbarWhiteBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionLabel = descriptionLabel;
    this.headerLabel = headerLabel;
    this.imageView = imageView;
    this.toolbar = toolbar;
    // Links the included toolbar's binding to this one as its child, so rebind requests from the
    // toolbar go through this parent instead of being scheduled on their own. The call reads
    // this.toolbar, so it has to come after that assignment.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityExpressStoreClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library-wide default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressStoreClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on the library resolving this layout id to a subclass of this type.
    return (ActivityExpressStoreClosedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_store_closed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressStoreClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpressStoreClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root, and the layout root's own
    // layout parameters are not resolved against any parent.
    return (ActivityExpressStoreClosedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_express_store_closed, null, false, component);
  }

  public static ActivityExpressStoreClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpressStoreClosedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view tree that is already inflated, such as an activity's content view; the view has
    // to be the root of this layout for the lookup to yield this binding type.
    return (ActivityExpressStoreClosedBinding)ViewDataBinding.bind(component, view, R.layout.activity_express_store_closed);
  }
}
