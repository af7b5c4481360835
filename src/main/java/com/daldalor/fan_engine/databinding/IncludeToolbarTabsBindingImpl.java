/*
 * Concrete binding for the tabbed toolbar layout. Its tree holds a coordinator root, an app bar
 * containing two included layouts, and a view pager. The constructor maps five slots, keeps the
 * toolbar include privately and the tab include publicly, tags the root and schedules a first
 * pass. Lifecycle, invalidate, pending and execute calls are each forwarded to both includes. The
 * tab include is also observed as local field 0, and a change to it raises bit 0x1.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeToolbarTabsBindingImpl extends IncludeToolbarTabsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the coordinator root, 1 the app bar, 2 the toolbar include, 3 the tab
        // include and 4 the view pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside the view in slot 1, the app bar. Their binding objects go to
        // slots 2 and 3, in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar", "include_tab_layout1"},
            new int[] {2, 3},
            new int[] {R.layout.include_toolbar, R.layout.include_tab_layout1});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view pager needs an id lookup. The other slots come from the layout's own tags
        // and from the include table.
        sViewsWithIds.put(R.id.tabViewPager, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @Nullable
    private final com.daldalor.fan_engine.databinding.IncludeToolbarBinding mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeToolbarTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 here must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one watch slot, used for the tab include as local
        // field 0. The toolbar include gets no slot.
        super(bindingComponent, root, 1
            , (com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the mapping tags on the two plain container views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2];
        // Marks the toolbar include as contained so its rebinds route through this binding. The
        // base constructor does the same for the tab include.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it overwrites a pending 0x1, because a
                // full pass already covers the tab include.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated before this binding asks for its own rebind.
        mboundView2.invalidateAll();
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes this binding report pending even when its own flags are zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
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
        // Both includes get the same owner, so any observers inside them follow this binding's
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the tab include. Any other id falls through and reports no
                // change.
                return onChangeTabLayout((com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout(com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding TabLayout, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1. Any other field id returns false
        // and leaves the flags alone.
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
        // Runs each include's pending bindings inside this pass, the toolbar first and then the
        // tabs.
        executeBindingsOn(mboundView2);
        executeBindingsOn(tabLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
