/*
 * Gives typed access to four views of the cell_messaging_select_user layout and creates or finds
 * the binding object for it. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout id, and the shorter overloads supply the default component or a missing, unattached
 * parent. The bind overloads work on a view that is already inflated. The public view fields are
 * set once, by the protected constructor, which a concrete subclass calls after it has located the
 * views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public abstract class CellMessagingSelectUserBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * The local field count goes to the base class, which uses it to size its tracking of observed
   * fields.
   */
  protected CellMessagingSelectUserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView nameText, ImageView profileImageView,
      LinearLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
    this.profileImageView = profileImageView;
    this.userLayout = userLayout;
  }

  @NonNull
  public static CellMessagingSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, the inflater still uses the parent to build layout params. If it
    // is true, the inflated view is also added to that parent.
    return (CellMessagingSelectUserBinding) DataBindingUtil.inflate(inflater, R.layout.cell_messaging_select_user, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessagingSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMessagingSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params
    // by the inflater.
    return (CellMessagingSelectUserBinding) DataBindingUtil.inflate(inflater, R.layout.cell_messaging_select_user, null, false, component);
  }

  public static CellMessagingSelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellMessagingSelectUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on this view if there is one. Otherwise it builds one
    // from the existing views, using this layout id.
    return (CellMessagingSelectUserBinding) bind(component, view, R.layout.cell_messaging_select_user);
  }
}
