/*
 * Builds the express store binding from a six-slot mapped array. The root is a CoordinatorLayout,
 * and the two included layouts, a toolbar and a pickup footer, sit inside a LinearLayout at slot 1
 * rather than at the root. Both includes are observed: the footer is local field 0 and sets bit 0
 * on a whole-object change, the toolbar is local field 1 and sets bit 1, and invalidateAll sets
 * bit 2. Every lifecycle, invalidation, pending-check and execute call goes to the toolbar first
 * and then the footer.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityExpressStoreBindingImpl extends ActivityExpressStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots are: 0 for the CoordinatorLayout root, 1 for the inner LinearLayout, 2 and
        // 3 for the includes, and 4 and 5 for recyclerView and emptyView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The first argument is 1 rather than 0 because the includes live inside the LinearLayout
        // at slot 1. include_toolbar lands in slot 2 and include_express_pickup_footer in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_express_pickup_footer"},
            new int[] {2, 3},
            new int[] {R.layout.include_toolbar, R.layout.include_express_pickup_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityExpressStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExpressStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the superclass's coordinatorLayout field. A local field count of 2
        // matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.daldalor.fan_engine.views.EmptyView) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2]
            );
        // The root is a superclass field here, so its mapping tag is cleared through
        // coordinatorLayout; only the inner LinearLayout needs a private field.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the full-rebind flag, placed after the two include bits.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so each re-executes on the next pass.
        toolbar.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the two include checks run after it without
            // holding the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the footer and id 1 the toolbar. Each sets bit 1 << id, so the toolbar, with id
        // 1, sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterView(com.daldalor.fan_engine.databinding.IncludeExpressPickupFooterBinding FooterView, int fieldId) {
        // Only BR._all sets the footer bit. A single-property change returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a change during the pass set a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // The toolbar executes before the footer, the same order used by invalidateAll and
        // setLifecycleOwner.
        executeBindingsOn(toolbar);
        executeBindingsOn(footerView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
