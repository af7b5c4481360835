/*
 * Concrete dropdown binding. mapBindings fills three slots from the view tree, the private
 * constructor casts them into the superclass fields, and a one-bit dirty flag schedules a rebind
 * that sets nothing because the layout binds no variables.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeDropdownOptionsBindingImpl extends IncludeDropdownOptionsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Index 0 is the root, located by its tag, so only the two child ids are listed here.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.daldalor.fan_engine.R.id.dropdownTextView, 1);
    sViewsWithIds.put(com.daldalor.fan_engine.R.id.dropdownArrowView, 2);
  }

  public IncludeDropdownOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, dropdownTextView at 1 and dropdownArrowView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeDropdownOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daldalor.fan_engine.views.ArrowView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The root is also dropdownLayout; its tag is cleared and setRootTag then puts this binding on
    // it.
    this.dropdownLayout.setTag(null);
    setRootTag(root);
    // Comes after the fields are assigned; sets the flags to 0x1 and requests a rebind.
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
    // Any variable id is accepted and discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swap under the lock: 0x1 is read and 0 written, so no binding stays pending.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
