/*
 * Concrete binding for include_table_and_name_set. mapBindings walks the inflated tree and fills a
 * nine-slot array: the root LinearLayout goes at index 0, and each view with an id goes at the
 * index the static table assigns. The constructor then hands those views to the superclass. The
 * layout has no variables or observable fields, so the only state is one dirty-flag word.
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public class IncludeTableAndNameSetBindingImpl extends IncludeTableAndNameSetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take indices 1 to 8 and index 0 is reserved for the root, which is why the array size
    // passed below is 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tableNumberLayout, 1);
    sViewsWithIds.put(R.id.tableNUmber, 2);
    sViewsWithIds.put(R.id.table, 3);
    sViewsWithIds.put(R.id.nameLayout, 4);
    sViewsWithIds.put(R.id.userName, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.btnChange, 7);
    sViewsWithIds.put(R.id.checkout, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeTableAndNameSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private IncludeTableAndNameSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the table puts btnChange at index 7, and the superclass's first view parameter
    // is btnChange, so bindings[7] comes first. Any change to the table must be mirrored in this
    // argument list.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root LinearLayout, freeing the view's plain tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so that the rebind is requested only after every view and the root tag are in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use; hasPendingBindings stays true until executeBindings
        // zeroes it.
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
    // The layout declares no variables, so every id and value is ignored and true is returned
    // anyway.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting under one lock keeps an invalidateAll on another thread from being
      // lost between the two steps.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
