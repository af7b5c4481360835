/*
 * Concrete binding for activity_profile: one mapBindings pass fills 26 slots, the constructor
 * casts each slot to its view or included binding, and this class schedules rebinds for the three
 * included layouts. Change state lives in mDirtyFlags, which every method reads and writes under
 * synchronized(this). Bit 0x1 or 0x2 is set when the included profile or tab layout binding
 * reports a change, and invalidateAll assigns 0x4. executeBindings clears the flags and runs the
 * pending bindings of the profile, toolbar and tab layout children in that order.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    /**
     * Records, for each parent slot, which include tags it contains and the slot where each
     * included binding is stored; mapBindings reads this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to a fixed slot, so mapBindings stores that view at a known index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Example: slot 3, the LinearLayout kept as mboundView3, holds the include_profile
        // include, whose binding goes to slot 4; below, slot 2 holds the toolbar include (slot 5)
        // and slot 1 holds the tab layout include (slot 6).
        sIncludes.setIncludes(3, 
            new String[] {"include_profile"},
            new int[] {4},
            new int[] {R.layout.include_profile});
        sIncludes.setIncludes(2, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_tab_layout1"},
            new int[] {6},
            new int[] {R.layout.include_tab_layout1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 7);
        // So the view with id nameTextView lands in slot 8, and the constructor passes bindings[8]
        // as nameTextView; slots 7 to 25 are all filled this way.
        sViewsWithIds.put(R.id.nameTextView, 8);
        sViewsWithIds.put(R.id.locationTextView, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.messageButton, 11);
        sViewsWithIds.put(R.id.messageImageView, 12);
        sViewsWithIds.put(R.id.profileMessageIndicatorView, 13);
        sViewsWithIds.put(R.id.transactionHistoryButton, 14);
        sViewsWithIds.put(R.id.transactionHistoryImageView, 15);
        sViewsWithIds.put(R.id.saintsBucksButton, 16);
        sViewsWithIds.put(R.id.saintsBucksTextView, 17);
        sViewsWithIds.put(R.id.facebookLinkButton, 18);
        sViewsWithIds.put(R.id.messageUserButton, 19);
        sViewsWithIds.put(R.id.messageUserImageView, 20);
        sViewsWithIds.put(R.id.messageUserIndicatorImageView, 21);
        sViewsWithIds.put(R.id.messagingAcceptButton, 22);
        sViewsWithIds.put(R.id.messagingBlockButton, 23);
        sViewsWithIds.put(R.id.teamDescription, 24);
        sViewsWithIds.put(R.id.tabViewPager, 25);
    }
    // views
    @Nullable
    private final com.daldalor.fan_engine.databinding.IncludeToolbarBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the root's view tree once and returns the filled slot array, which the
     * private constructor unpacks.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, covering ids 0 and 1, which onFieldChange maps to
        // profileView and tabLayout; slot 0 is the root, and slots 1 to 3 are found by tag rather
        // than by id.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (com.daldalor.fan_engine.views.ShrinkToFitTextView) bindings[17]
            , (com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (android.widget.ScrollView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the marker tag by which mapping found each of these views, leaving their tags
        // empty.
        this.appBarLayout.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        // The toolbar include has no public field, so its binding is held here and registered as
        // contained like the other two.
        this.mboundView2 = (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to root, so a later bind on the same root returns this instance.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but invalidateAll still runs so the children are
        // invalidated and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the full-invalidation bit, replacing any other pending bits; each
                // child is then invalidated, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        profileView.invalidateAll();
        mboundView2.invalidateAll();
        tabLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or any of its three included bindings still has unexecuted changes;
     * its own flags are checked under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner down to each included binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the local field count given to the parent; any other id is untracked
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
            case 1 :
                return onChangeTabLayout((com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(com.daldalor.fan_engine.databinding.IncludeProfileBinding ProfileView, int fieldId) {
        // Only this field id marks the child dirty, setting bit 0x1; any other id returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayout(com.daldalor.fan_engine.databinding.IncludeTabLayout1Binding TabLayout, int fieldId) {
        // Same rule for the tab layout, using bit 0x2.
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
            // Reads and zeroes the flags in one locked step, so bits set by a change arriving
            // during this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn: profile, toolbar, then tab layout.
        executeBindingsOn(profileView);
        executeBindingsOn(mboundView2);
        executeBindingsOn(tabLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileView
        flag 1 (0x2L): tabLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
