/*
 * Binds a footer layout whose root LinearLayout holds two included sub-layouts, a seat-selection
 * block and a primary-color button, plus seven views found by id for rewards and totals. The
 * static tables tell mapBindings which slot of the bindings array each include or view fills, and
 * the private constructor casts those slots into the superclass fields. All binding state is one
 * dirty-flag long, read and written under synchronized(this): bit 0 marks checkout-button changes,
 * bit 1 marks seat-layout changes, and bit 2 marks a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call on to both
 * child bindings, so the children stay in step with the footer.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeInSeatFooterBindingImpl extends IncludeInSeatFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 is the total slot count: the root at 0, the two includes at 1 and 2, and the
        // seven id'd views at 3 to 9. It must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 0 is the view the includes sit under. The tag names, the slots 1 and 2 and the
        // layout ids are parallel arrays, so their positions must line up.
        sIncludes.setIncludes(0, 
            new String[] {"include_in_seat_selection", "include_primary_color_button"},
            new int[] {1, 2},
            new int[] {R.layout.include_in_seat_selection, R.layout.include_primary_color_button});
        // Maps each view id to its slot. Moving a slot here means the matching cast in the private
        // constructor must read the new index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewardsLayout, 3);
        sViewsWithIds.put(R.id.rewardsIconImageView, 4);
        sViewsWithIds.put(R.id.rewardsBalanceTextView, 5);
        sViewsWithIds.put(R.id.rewardsApplyTextView, 6);
        sViewsWithIds.put(R.id.totalCountTextView, 7);
        sViewsWithIds.put(R.id.totalPriceTextView, 8);
        sViewsWithIds.put(R.id.checkoutNoRewardsButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeInSeatFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 10-entry array filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeInSeatFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed child binding: checkoutButton is 0 and
        // seatLayout is 1, matching the cases in onFieldChange. Arguments follow the superclass
        // parameter order, not slot order; for example the checkout button is slot 2 but is passed
        // first.
        super(bindingComponent, root, 2
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and setRootTag then marks root with this
        // binding so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits 0 and 1 with bit 2 alone, which forces
                // a full pass. The children are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        seatLayout.invalidateAll();
        checkoutButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The footer's own flags are checked under the lock; the two children are asked
            // afterward, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seatLayout.hasPendingBindings()) {
            return true;
        }
        if (checkoutButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, because this binding has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as the footer.
        super.setLifecycleOwner(lifecycleOwner);
        seatLayout.setLifecycleOwner(lifecycleOwner);
        checkoutButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the checkout button and 1 is the seat layout. Any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 1 :
                return onChangeSeatLayout((com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding CheckoutButton, int fieldId) {
        // Only a BR._all notification, meaning the whole child changed, sets a flag. A change to a
        // single property returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatLayout(com.daldalor.fan_engine.databinding.IncludeInSeatSelectionBinding SeatLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2) records a seat-layout change; the checkout handler above uses
                    // bit 0 (0x1).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass. The copy is not read again, because the
            // footer binds no expressions of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings in each include, seat layout first and then the button.
        executeBindingsOn(seatLayout);
        executeBindingsOn(checkoutButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutButton
        flag 1 (0x2L): seatLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
