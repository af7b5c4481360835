/*
 * Concrete binding for the rewards order screen. mapBindings fills a 9-slot array: the
 * RelativeLayout root at 0, an inner LinearLayout at 1, the toolbar include at 2, the email and
 * shipping includes at 3 and 4, and views with ids at 5 through 8. The three includes are observed
 * as local fields 0 to 2, each owning one bit of mDirtyFlags, while bit 0x8 means a full rebind.
 * Invalidation, pending checks, lifecycle owner and rebind passes are each repeated on the three
 * children, toolbar first, then email, then shipping.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityRewardsOrderBindingImpl extends ActivityRewardsOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 9 must equal the count passed to mapBindings. The first call places the two checkout
    // includes inside the LinearLayout in slot 1, at slots 3 and 4; the second places the toolbar
    // include inside the root, at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"include_checkout_email_address", "include_checkout_shipping_address"},
        new int[] {3, 4},
        new int[] {R.layout.include_checkout_email_address, R.layout.include_checkout_shipping_address});
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {2},
        new int[] {R.layout.include_toolbar});
    // Views with ids take slots 5 to 8, after the includes, so no slot is shared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listView, 5);
    sViewsWithIds.put(R.id.emailDividerView, 6);
    sViewsWithIds.put(R.id.shippingDividerView, 7);
    sViewsWithIds.put(R.id.bottomBarContainer, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Held so its tag can be cleared; it is the container of both checkout includes, as set in
   * sIncludes.
   */
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityRewardsOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityRewardsOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed local fields, one per include, and must match the cases in
    // onFieldChange. Slot 8 (bottomBarContainer) comes first because arguments follow the parent's
    // parameter order, not slot order.
    super(bindingComponent, root, 3
        , (com.daldalor.fan_engine.views.BottomPlaceOrderLayout) bindings[8]
        , (com.daldalor.fan_engine.databinding.IncludeCheckoutEmailAddressBinding) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.daldalor.fan_engine.databinding.IncludeCheckoutShippingAddressBinding) bindings[4]
        , (android.view.View) bindings[7]
        , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both containers lose their inflation tags; only the root then receives the binding through
    // setRootTag.
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit; bits 0x1, 0x2 and 0x4 are set by the onChange methods below.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    emailAddressView.invalidateAll();
    shippingAddressView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked only when this binding's own flags are zero; the first child with
    // pending work ends the check.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (emailAddressView.hasPendingBindings()) {
        return true;
    }
    if (shippingAddressView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    emailAddressView.setLifecycleOwner(lifecycleOwner);
    shippingAddressView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids do not follow slot order: the toolbar in slot 2 is field 2, while email in
    // slot 3 is field 0 and shipping in slot 4 is field 1.
    switch (localFieldId) {
      case 0 :
        return onChangeEmailAddressView((com.daldalor.fan_engine.databinding.IncludeCheckoutEmailAddressBinding) object, fieldId);
      case 1 :
        return onChangeShippingAddressView((com.daldalor.fan_engine.databinding.IncludeCheckoutShippingAddressBinding) object, fieldId);
      case 2 :
        return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmailAddressView(IncludeCheckoutEmailAddressBinding EmailAddressView, int fieldId) {
    // Example: a whole-object change on the email include takes mDirtyFlags from 0 to 0x1, so
    // hasPendingBindings returns true until the next pass.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShippingAddressView(IncludeCheckoutShippingAddressBinding ShippingAddressView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
    // Same pattern with bit 0x4; a field id other than BR._all leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    // Each child runs its own pending pass, in the same order used by invalidateAll and
    // hasPendingBindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(emailAddressView);
    executeBindingsOn(shippingAddressView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emailAddressView
      flag 1 (0x2L): shippingAddressView
      flag 2 (0x4L): toolbar
      flag 3 (0x8L): null
  flag mapping end*/
}
