/*
 * Binds the baseball player screen's layout. The constructor walks the inflated view tree once and
 * collects nineteen views, found by tag or id, into an array. It hands those views to the parent's
 * fields and links the toolbar include as a child binding. A single dirty bit marks pending work.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their call on
 * to that child, since executeBindings applies no expressions of its own.
 */
package com.daldalor.databinding;

import com.daldalor.R;
import com.daldalor.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityBaseballPlayerBindingImpl extends ActivityBaseballPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 is the layout that holds the include, 2 is the
        // include's binding, and 3 to 18 are the views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 contains one include_toolbar layout, and its binding goes in slot 2,
        // so mapBindings builds a child binding there rather than storing a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Views that have an id but no binding tag are looked up by id; each value is that view's
        // slot in the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.backgroundImageView, 4);
        sViewsWithIds.put(R.id.rectangle, 5);
        sViewsWithIds.put(R.id.playerImageView, 6);
        sViewsWithIds.put(R.id.numberTextView, 7);
        sViewsWithIds.put(R.id.nameTextView, 8);
        sViewsWithIds.put(R.id.positionTextView, 9);
        sViewsWithIds.put(R.id.playerDetailLayout, 10);
        sViewsWithIds.put(R.id.heightTextView, 11);
        sViewsWithIds.put(R.id.weightTextView, 12);
        sViewsWithIds.put(R.id.residesTextView, 13);
        sViewsWithIds.put(R.id.birthdateTextView, 14);
        sViewsWithIds.put(R.id.batsTextView, 15);
        sViewsWithIds.put(R.id.throwsTextView, 16);
        sViewsWithIds.put(R.id.biographyTitleTextView, 17);
        sViewsWithIds.put(R.id.biographyTextView, 18);
    }
    // views
    @Nullable
    private final com.daldalor.fan_engine.databinding.IncludeToolbarBinding mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBaseballPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor because its array feeds the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBaseballPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable slots. The casts follow the parent
        // constructor's parameter order, which is why the indices jump about, for example 15
        // before 18.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags mapBindings read, now that these views are held in fields;
        // setRootTag then tags the root with this binding.
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        // Slot 2 holds the include's binding. setContainedBinding makes this binding its parent,
        // so a rebind the child requests runs through this one.
        this.mboundView2 = (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the only flag bit and also invalidates the include, so a full rebind refreshes both.
     * Called from the constructor, it replaces the all-ones start value with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flag is set or if the include still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing; the class keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to the include, so anything the include observes follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always returns false, because no local field exists to change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives mid-pass sets fresh bits
     * for the next pass. It then runs the include's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
