/*
 * Concrete binding for the edit field layout. mapBindings fills two slots from the view tree, the
 * private constructor hands them to the superclass, and a single dirty bit schedules a rebind that
 * only clears the flag, because the layout binds no variables.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeEditFieldBindingImpl extends IncludeEditFieldBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only editText needs an id entry; the TextInputLayout is the root at index 0, found by its tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.daldalor.fan_engine.R.id.editText, 1);
  }

  public IncludeEditFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root TextInputLayout at 0 and editText at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeEditFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daldalor.fan_engine.views.CustomEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        );
    // Clears the root's tag, after which setRootTag stores this binding on it.
    this.textInputLayout.setTag(null);
    setRootTag(root);
    // Runs once the fields are assigned; the flags go from all ones to 0x1 and a rebind is
    // requested.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing observed, no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Takes and zeroes the flags under the lock, e.g. 0x1 to 0, ending the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
