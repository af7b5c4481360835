/*
 * Concrete binding for the rewards layout. It maps the drawer root to slot 0 and the included
 * toolbar-tabs layout to slot 1. It then keeps that child binding in step with its own:
 * invalidation, pending checks, lifecycle owner and each rebind pass are forwarded to the child. A
 * whole-object change reported by the child sets bit 0x1 in mDirtyFlags.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityRewardsBindingImpl extends ActivityRewardsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 2 matches the binding array; setIncludes records that the view in slot 0 holds the
    // include_toolbar_tabs layout, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar_tabs"},
        new int[] {1},
        new int[] {R.layout.include_toolbar_tabs});
    // No views with ids besides the root and the include, so no id table is built.
    sViewsWithIds = null;
  }

  public ActivityRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the drawer root at 0 and the included binding at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityRewardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included binding, seen as local field id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.daldalor.fan_engine.databinding.IncludeToolbarTabsBinding) bindings[1]
        );
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the child is invalidated on the next line because its flags
        // live in its own binding.
        mDirtyFlags = 0x2L;
    }
    toolbarTabs.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this binding too.
    if (toolbarTabs.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both bindings observe under one lifecycle.
    toolbarTabs.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarTabs((com.daldalor.fan_engine.databinding.IncludeToolbarTabsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarTabs(IncludeToolbarTabsBinding ToolbarTabs, int fieldId) {
    // Only a whole-object change (BR._all) marks the include dirty; any other field id leaves the
    // flags alone and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The child runs its own pending pass here, after this binding's flags are cleared.
    executeBindingsOn(toolbarTabs);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarTabs
      flag 1 (0x2L): null
  flag mapping end*/
}
