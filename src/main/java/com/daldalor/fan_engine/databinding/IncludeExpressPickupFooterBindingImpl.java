/*
 * Binds the express pickup footer, whose root LinearLayout holds an included primary-color button
 * plus rewards and total views. Static tables place the include's binding in slot 1 and seven view
 * ids in slots 2 to 8 of the 9-entry array that mapBindings fills. That included binding is the
 * one observed local field. Its changes raise flag 0x1, invalidateAll sets the footer's own flag
 * 0x2, and invalidation, pending checks, lifecycle owner and binding execution are all forwarded
 * to it.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeExpressPickupFooterBindingImpl extends IncludeExpressPickupFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 9, the same count passed to mapBindings, so include data can be recorded for any
        // slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Entry 0 says the root view in slot 0 holds one include tagged with that layout name; its
        // binding is built from R.layout.include_primary_color_button and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_primary_color_button"},
            new int[] {1},
            new int[] {R.layout.include_primary_color_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids begin at slot 2 because slot 1 holds the included binding rather than a View.
        sViewsWithIds.put(R.id.rewardsLayout, 2);
        sViewsWithIds.put(R.id.rewardsIconImageView, 3);
        sViewsWithIds.put(R.id.rewardsBalanceTextView, 4);
        sViewsWithIds.put(R.id.rewardsApplyTextView, 5);
        sViewsWithIds.put(R.id.totalCountTextView, 6);
        sViewsWithIds.put(R.id.totalPriceTextView, 7);
        sViewsWithIds.put(R.id.checkoutNoRewardsButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeExpressPickupFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeExpressPickupFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the included button binding;
        // bindings[1] is therefore cast to a binding type, not a View.
        super(bindingComponent, root, 1
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, this footer's own bindings; flag 0x1 belongs to the button and is
                // set only by onChangeCheckoutButton.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both layouts rebind rather than only the
        // footer.
        checkoutButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included button counts as pending here, so anyone waiting for this
        // binding also waits for the button.
        if (checkoutButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it follows the same lifecycle as
        // the footer.
        checkoutButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the button binding declared by the count of 1 in the
                // constructor; any other id falls through to false.
                return onChangeCheckoutButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding CheckoutButton, int fieldId) {
        // Only a change reported as BR._all sets flag 0x1 and returns true; any other fieldId
        // returns false, meaning this footer needs no update.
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
        // After the flags are cleared, the included button's pending bindings run in the same
        // pass.
        executeBindingsOn(checkoutButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutButton
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
