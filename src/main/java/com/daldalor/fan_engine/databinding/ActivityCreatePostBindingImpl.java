/*
 * Binds the create-post layout. It pulls thirteen entries from the inflated tree, passes twelve to
 * the base class and keeps the root view for itself. It also drives four included sub-bindings.
 * One mDirtyFlags mask, guarded by synchronized(this), records pending work. Bits 0x1 to 0x8 mark
 * whole-object changes of profileView, socialShareButtons, bottomActionBar and toolbar, and 0x10
 * marks a full invalidation. executeBindings empties the mask and refreshes the sub-bindings in
 * toolbar, profile, share, action-bar order. The public constructor must map the tree first, so it
 * delegates to the private one.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daldalor.fan_engine.views.CustomImageButton;

public class ActivityCreatePostBindingImpl extends ActivityCreatePostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The root (0) hosts the toolbar at 3 and the action bar at 6. inputLayout
        // (2) hosts the share buttons at 5, and profileRelativeLayout (1) hosts the profile at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_action_bar"},
            new int[] {3, 6},
            new int[] {R.layout.include_toolbar,
                R.layout.include_action_bar});
        sIncludes.setIncludes(2, 
            new String[] {"include_social_share"},
            new int[] {5},
            new int[] {R.layout.include_social_share});
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {4},
            new int[] {R.layout.include_profile});
        // Views located by id fill slots 7 to 12, which the private constructor casts to their
        // field types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteRelativeLayout, 7);
        sViewsWithIds.put(R.id.nameTextView, 8);
        sViewsWithIds.put(R.id.textEntry, 9);
        sViewsWithIds.put(R.id.photoRelativeLayout, 10);
        sViewsWithIds.put(R.id.contentImageView, 11);
        sViewsWithIds.put(R.id.removePhotoImageButton, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreatePostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per onFieldChange case. Arguments follow the base
        // constructor's order, not slot order, which is why slot 6 comes first.
        super(bindingComponent, root, 4
            , (IncludeActionBarBinding) bindings[6]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (IncludeProfileBinding) bindings[4]
            , (CustomImageButton) bindings[12]
            , (IncludeSocialShareBinding) bindings[5]
            , (CustomEditText) bindings[9]
            , (IncludeToolbarBinding) bindings[3]
            , (RelativeLayout) bindings[7]
            );
        // Clears the tags the mapping used on the three tagged views kept here.
        this.inputLayout.setTag(null);
        this.profileRelativeLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, so hasPendingBindings is true until the next
                // executeBindings even when no sub-binding has changed.
                mDirtyFlags = 0x10L;
        }
        // Invalidating each sub-binding makes a full refresh reach the included layouts as well.
        toolbar.invalidateAll();
        profileView.invalidateAll();
        socialShareButtons.invalidateAll();
        bottomActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this mask, then the toolbar, profile, share and action bar, and stops at the
        // first one with work.
        synchronized(this) {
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
        if (socialShareButtons.hasPendingBindings()) {
            return true;
        }
        if (bottomActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All four sub-bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        socialShareButtons.setLifecycleOwner(lifecycleOwner);
        bottomActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the profile, 1 the share buttons, 2 the action bar and 3 the toolbar. Unmatched
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((IncludeProfileBinding) object, fieldId);
            case 1 :
                return onChangeSocialShareButtons((IncludeSocialShareBinding) object, fieldId);
            case 2 :
                return onChangeBottomActionBar((IncludeActionBarBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(IncludeProfileBinding ProfileView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialShareButtons(IncludeSocialShareBinding SocialShareButtons, int fieldId) {
        // For example, with 0x1 already pending, a whole-object share change makes the mask 0x3
        // and returns true. A narrower field id leaves the mask alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomActionBar(IncludeActionBarBinding BottomActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock keeps any later change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four refreshes run in the same order that invalidateAll uses.
        executeBindingsOn(toolbar);
        executeBindingsOn(profileView);
        executeBindingsOn(socialShareButtons);
        executeBindingsOn(bottomActionBar);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): profileView
        flag 1 (0x2L): socialShareButtons
        flag 2 (0x4L): bottomActionBar
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): null
    flag mapping end*/
}
