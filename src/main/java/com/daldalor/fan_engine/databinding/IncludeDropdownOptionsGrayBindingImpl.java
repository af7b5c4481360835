/*
 * Concrete binding for the gray dropdown layout. The public constructor gathers three views with
 * mapBindings, the private one passes them to the superclass, and one dirty bit requests a rebind
 * whose executeBindings only clears the flag, as no variables or expressions exist.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeDropdownOptionsGrayBindingImpl extends IncludeDropdownOptionsGrayBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only the two child ids; slot 0 belongs to the root, found through its tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.daldalor.fan_engine.R.id.dropdownTextView, 1);
    sViewsWithIds.put(com.daldalor.fan_engine.R.id.dropdownArrowView, 2);
  }

  public IncludeDropdownOptionsGrayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of 3: root container at 0, dropdownTextView at 1, dropdownArrowView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeDropdownOptionsGrayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.daldalor.fan_engine.views.ArrowView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // The root is dropdownLayout; clearing its tag and then calling setRootTag leaves this binding
    // as the root's tag.
    this.dropdownLayout.setTag(null);
    setRootTag(root);
    // Placed after the fields are set; lowers the flags from all ones to 0x1 and schedules a
    // rebind.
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
    // No variables exist, so every id returns true and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and zeroes the flags under the lock; from then on hasPendingBindings returns
        // false.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
