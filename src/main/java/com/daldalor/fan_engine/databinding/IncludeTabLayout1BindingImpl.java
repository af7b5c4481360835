/*
 * Concrete binding for include_tab_layout1. Its root view is the CustomTabLayout itself, so no id
 * table is needed. It registers itself on that root and tracks one dirty flag. With no variables
 * or observable fields, a rebind only resets the flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeTabLayout1BindingImpl extends IncludeTabLayout1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public IncludeTabLayout1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot. Because sViewsWithIds is null, mapBindings fills only index 0, and that entry is
    // the root tab layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private IncludeTabLayout1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daldalor.fan_engine.views.CustomTabLayout) bindings[0]
        );
    // The root and the tab layout are the same view, so this clears the tag mapBindings read from
    // the root before setRootTag stores the binding.
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here; every id and value is ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flag under one lock keeps an invalidateAll running at the same time
      // from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
