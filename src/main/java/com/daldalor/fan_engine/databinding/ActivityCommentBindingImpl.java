/*
 * Binds the comment-screen layout. It finds the root, the profile container and three views looked
 * up by id in the inflated tree, and it connects the toolbar, profile and action-bar sub-bindings.
 * All pending work sits in one mDirtyFlags mask guarded by synchronized(this). Change callbacks OR
 * in a bit per sub-binding, and invalidateAll sets the 0x8 bit. executeBindings empties the mask,
 * then refreshes the toolbar, the profile and the action bar in that order. The public constructor
 * must run mapBindings before any field can be filled, so it passes the resulting array to the
 * private constructor.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.CustomEditText;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the mapBindings count. Slot 1 (profileRelativeLayout) hosts the profile
        // include at slot 3, and slot 0 (the root) hosts the toolbar at slot 2 and the action bar
        // at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {3},
            new int[] {R.layout.include_profile});
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_action_bar"},
            new int[] {2, 4},
            new int[] {R.layout.include_toolbar,
                R.layout.include_action_bar});
        // Views found by id fill slots 5 to 7, which become whiteRelativeLayout, nameTextView and
        // commentEditText in the superclass call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteRelativeLayout, 5);
        sViewsWithIds.put(R.id.nameTextView, 6);
        sViewsWithIds.put(R.id.commentEditText, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Every bit is set, so the object counts as dirty until the constructor's invalidateAll
     * narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (IncludeActionBarBinding) bindings[4]
            , (CustomEditText) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (IncludeProfileBinding) bindings[3]
            , (IncludeToolbarBinding) bindings[2]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tag that mapBindings used to locate this view, which leaves the tag free.
        this.profileRelativeLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No field stands behind 0x8. Any nonzero mask keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        profileView.invalidateAll();
        bottomActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this mask first, then each sub-binding, and returns on the first one with
            // work. The result is false only when all four are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (bottomActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included layout observes with the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        bottomActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 select profileView, bottomActionBar and toolbar. Any other id changes nothing
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((IncludeProfileBinding) object, fieldId);
            case 1 :
                return onChangeBottomActionBar((IncludeActionBarBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(IncludeProfileBinding ProfileView, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. For example, with the mask at 0, a
        // profile change gives 0x1 and returns true, which asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomActionBar(IncludeActionBarBinding BottomActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives during the
            // refresh sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each call runs only the work that sub-binding still has pending.
        executeBindingsOn(toolbar);
        executeBindingsOn(profileView);
        executeBindingsOn(bottomActionBar);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): profileView
        flag 1 (0x2L): bottomActionBar
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
