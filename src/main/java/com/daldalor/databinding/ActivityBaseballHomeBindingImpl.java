/*
 * Concrete binding for the home layout: it places the views by slot, keeps dirty bits that record
 * pending work, and passes every refresh, pending check and lifecycle owner on to the included tab
 * layout binding. The base class calls onFieldChange when the include reports a change,
 * invalidateAll and requestRebind schedule a pass, and executeBindings clears the bits and runs
 * the include's bindings. Flag reads and writes sit in synchronized blocks, so a change notice and
 * a binding pass never interleave their updates.
 */
package com.daldalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.R;
import com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding;
import com.daldalor.fan_engine.views.EmptyView;
import com.daldalor.views.ActiveGameLayout;
import com.daldalor.views.FeaturedNewsDecorator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityBaseballHomeBindingImpl extends ActivityBaseballHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all; the include found inside the view in slot 1 is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_tab_layout1"}, new int[]{2}, new int[]{R.layout.include_tab_layout1});
        // Views located by id go to slots 3 to 11; slots 0 and 1 are the root and the layout that
        // holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(R.id.articlePager, 6);
        sViewsWithIds.put(R.id.featuredNewsDecorator, 7);
        sViewsWithIds.put(R.id.pagerDotsLayout, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
        sViewsWithIds.put(R.id.activeGameLayout, 10);
        sViewsWithIds.put(R.id.tabPager, 11);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseballHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the twelve-slot array that the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityBaseballHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields, which is the tab layout include.
        super(bindingComponent, root, 1,
                (ActiveGameLayout) bindings[10],
                (AppBarLayout) bindings[4],
                (ViewPager) bindings[6],
                (CollapsingToolbarLayout) bindings[5],
                (CoordinatorLayout) bindings[3],
                (DrawerLayout) bindings[0],
                (EmptyView) bindings[9],
                (FeaturedNewsDecorator) bindings[7],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[8],
                (IncludeTabLayout1Binding) bindings[2],
                (ViewPager) bindings[11]);
        // Clears the lookup tags on the two tag-located views once their slots are filled.
        this.drawerLayout.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 from onChangeTabLayout is replaced;
            // either value is nonzero and keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabLayout((IncludeTabLayout1Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTabLayout(IncludeTabLayout1Binding TabLayout, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving during the pass sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
