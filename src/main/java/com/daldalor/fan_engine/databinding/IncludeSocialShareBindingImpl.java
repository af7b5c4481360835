/*
 * Concrete binding for the social share layout: it finds the root LinearLayout and both image
 * buttons, registers itself on the root, and keeps one dirty-flag word. The layout declares no
 * variables or observable fields. As a result, setVariable, onFieldChange and executeBindings only
 * maintain that flag, and a rebind changes no view. The constructor's invalidateAll sets the flag
 * and schedules a rebind; executeBindings later clears it, after which hasPendingBindings reports
 * false.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public class IncludeSocialShareBindingImpl extends IncludeSocialShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the array that mapBindings fills; index 0 is left for the
    // root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.twitterButton, 1);
    sViewsWithIds.put(R.id.facebookButton, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public IncludeSocialShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, twitterButton at 1 and facebookButton at 2, as the table above
    // assigns them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeSocialShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes facebookButton before twitterButton, so slot 2 is passed first and slot
    // 1 second.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root, which frees the view's plain tag.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used here; once it is set, hasPendingBindings is true until
        // executeBindings resets it.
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
    // The layout declares no variables, so any id and value are ignored and the call still returns
    // true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting under one lock means a concurrent invalidateAll cannot slip in between
    // the two steps and be lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
