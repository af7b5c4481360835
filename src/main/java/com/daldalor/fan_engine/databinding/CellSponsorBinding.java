/*
 * Declares the typed view holder for the sponsor cell layout, exposing an image view and a
 * LinearLayout, both non-null and fixed at construction. The inflate and bind overloads pass
 * R.layout.cell_sponsor to DataBindingUtil or ViewDataBinding. When no DataBindingComponent is
 * given, they use the default one, and they cast the result to this type.
 */
package com.daldalor.fan_engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellSponsorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sponsorImageView;

  @NonNull
  public final LinearLayout sponsorView;

  protected CellSponsorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView sponsorImageView,
      LinearLayout sponsorView) {
    // The parent records the root and the field count first, then the two views are stored. No
    // include is contained here, so no setContainedBinding call follows.
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorImageView = sponsorImageView;
    this.sponsorView = sponsorView;
  }

  @NonNull
  public static CellSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Adds the view to root only if attachToRoot is true. The cast relies on the layout yielding
    // this binding type.
    return (CellSponsorBinding)DataBindingUtil.inflate(inflater, R.layout.cell_sponsor, root, attachToRoot, component);
  }

  @NonNull
  public static CellSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the caller must attach the view.
    return (CellSponsorBinding)DataBindingUtil.inflate(inflater, R.layout.cell_sponsor, null, false, component);
  }

  public static CellSponsorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSponsorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from cell_sponsor.
    return (CellSponsorBinding)ViewDataBinding.bind(component, view, R.layout.cell_sponsor);
  }
}
