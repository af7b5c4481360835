/*
 * Binds the tab bar activity layout, whose only bound content is an included toolbar binding plus
 * two views found by id. A static table gives each of these a slot in a four-element array that
 * mapBindings fills from the view tree, and the private constructor casts the slots into the base
 * class fields. The remaining methods keep a dirty-flag word and pass invalidation, pending
 * checks, the lifecycle owner and each rebind on to the toolbar binding.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class ActivityTabBarBindingImpl extends ActivityTabBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root layout; the include tagged toolbar_tabbar sits under it, and its
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_tabbar"},
            new int[] {1},
            new int[] {com.daldalor.fan_engine.R.layout.toolbar_tabbar});
        // Views reached by id take slots 2 and 3, which must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.fragment_holder, 2);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.bottom_nav_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTabBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the toolbar binding, which arrives in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.daldalor.fan_engine.databinding.ToolbarTabbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending toolbar bit is replaced by bit 1, the
                // full-invalidate bit, while the toolbar itself is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.ToolbarTabbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.ToolbarTabbarBinding Toolbar, int fieldId) {
        // Only BR._all marks this binding dirty; any other field id returns false and leaves the
        // flags unchanged.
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
            // Flags are read and cleared under the lock, so a change that lands during the rebind
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
