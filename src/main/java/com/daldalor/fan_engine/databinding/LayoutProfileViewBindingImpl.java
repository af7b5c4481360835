/*
 * Fills the profile view binding from a 10-slot array and drives two included bindings. The root
 * LinearLayout (slot 0) holds the beacon cell include, whose binding is slot 3. profileHeader
 * (slot 1) holds the profile include, whose binding is slot 2, and six id views fill slots 4 to 9.
 * The pending mask has three bits: 0x1 for the beacon, 0x2 for the profile and 0x4 for the whole
 * layout. Each lifecycle method forwards to both included bindings, profile first.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutProfileViewBindingImpl extends LayoutProfileViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots hold the root, the header, two included bindings and six id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The profile include lives in profileHeader (slot 1), and its binding goes in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {2},
            new int[] {R.layout.include_profile});
        // The beacon include lives in the root (slot 0), and its binding goes in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"cell_nav_drawer_beacon"},
            new int[] {3},
            new int[] {R.layout.cell_nav_drawer_beacon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id views take slots 4 to 9, and the constructor reads them by the same numbers.
        sViewsWithIds.put(R.id.nameTextView, 4);
        sViewsWithIds.put(R.id.signInTextView, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
        sViewsWithIds.put(R.id.messageButton, 7);
        sViewsWithIds.put(R.id.messageIndicatorImageView, 8);
        sViewsWithIds.put(R.id.historyButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields are declared: id 0 for beaconNavItem and id 1 for profileView,
        // matching how onFieldChange decodes them.
        super(bindingComponent, root, 2
            , (com.daldalor.fan_engine.databinding.CellNavDrawerBeaconBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // profileHeader was found by its layout tag rather than by id, so that tag is cleared just
        // as the root's is.
        this.profileHeader.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit, and it overwrites any component bits already set.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so the next pass rebinds them.
        profileView.invalidateAll();
        beaconNavItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending means this mask is non-zero or either included binding has work. The profile
        // binding is checked first.
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (beaconNavItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so true is returned for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share the owner given here.
        beaconNavItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the beacon binding and 1 is the profile binding. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeaconNavItem((com.daldalor.fan_engine.databinding.CellNavDrawerBeaconBinding) object, fieldId);
            case 1 :
                return onChangeProfileView((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeaconNavItem(com.daldalor.fan_engine.databinding.CellNavDrawerBeaconBinding BeaconNavItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A beacon change sets 0x1. For example, with 0x4 pending the mask becomes
                    // 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileView(com.daldalor.fan_engine.databinding.IncludeProfileBinding ProfileView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A profile change sets 0x2. With the beacon and full flags also set, the mask
                    // is 0x7.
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
            // Taking and zeroing the mask under the lock means a change that arrives during this
            // pass starts a new pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The profile binding runs first, then the beacon cell.
        executeBindingsOn(profileView);
        executeBindingsOn(beaconNavItem);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beaconNavItem
        flag 1 (0x2L): profileView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
