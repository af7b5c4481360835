/*
 * Concrete binding for activity_challenge_detail. It maps the view tree into nine slots once.
 * mDirtyFlags keeps one dirty bit for each include plus a whole-binding bit. On a rebind it runs
 * the toolbar's bindings and then the tab layout's, since it has no expressions of its own. The
 * flag word is only read and written under the instance lock.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityChallengeDetailBindingImpl extends ActivityChallengeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 the coordinator root, 1 the app bar, 2 the collapsing toolbar
        // layout, 3 and 4 the two includes, and 5 to 8 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The toolbar is included inside slot 2, the collapsing layout, and its binding goes into
        // slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
        // The tab strip is included inside slot 1, the app bar, and its binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_tab_layout1"},
            new int[] {4},
            new int[] {R.layout.include_tab_layout1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 5);
        sViewsWithIds.put(R.id.challengeTitleTextView, 6);
        sViewsWithIds.put(R.id.challengeDescTextView, 7);
        sViewsWithIds.put(R.id.tabViewPager, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityChallengeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: tabLayout is field 0 and toolbar is field 1. Slots
        // 0 to 2 have no entry in the id map and are found by their tags.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[3]
            );
        // Clears the tags that located these three views during mapping.
        this.coordinatorLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding flag. Both includes are invalidated separately,
                // because each keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // If either include has pending work, this binding counts as pending.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is tabLayout, whose flag is 0x1; field 1 is toolbar, whose flag is
            // 0x2.
            case 0 :
                return onChangeTabLayout((com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout(com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding TabLayout, int fieldId) {
        // Only a whole-binding change of the include sets its bit and asks for a rebind.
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
            // The flags are taken and cleared under the lock, so bits set while the includes
            // rebind wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar runs first, then the tab layout; each runs its own pending bindings.
        executeBindingsOn(toolbar);
        executeBindingsOn(tabLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
