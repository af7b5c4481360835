/*
 * Connects the message layout's views to the fields of its base binding and keeps the included
 * profile binding in step. The static tables tell mapBindings where each view goes in a 25-slot
 * array. The constructor reads those slots into fields, clears the layout tags and schedules the
 * first rebind. Pending work is a bit mask guarded by this object's lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to profileView, and
 * a change reported by the profile sets its own bit so the next rebind covers it.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class LayoutMessageBindingImpl extends LayoutMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 25 slots: the root at 0, the FrameLayout at 1, the included binding at 2,
        // and 22 id views at 3 to 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include_profile layout sits inside the view in slot 1, and its binding goes to slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {2},
            new int[] {R.layout.include_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id views fill slots 3 to 24. The constructor reads them back by these same numbers, so
        // both places must change together.
        sViewsWithIds.put(R.id.profileImageLayout, 3);
        sViewsWithIds.put(R.id.profileModifierImage, 4);
        sViewsWithIds.put(R.id.nameTextView, 5);
        sViewsWithIds.put(R.id.timeTextView, 6);
        sViewsWithIds.put(R.id.bannerWinnerImage, 7);
        sViewsWithIds.put(R.id.challengeTitleTextView, 8);
        sViewsWithIds.put(R.id.contentTextView, 9);
        sViewsWithIds.put(R.id.messageMediaView, 10);
        sViewsWithIds.put(R.id.fanStreamFooterView, 11);
        sViewsWithIds.put(R.id.fanStreamLikeButton, 12);
        sViewsWithIds.put(R.id.likesTextView, 13);
        sViewsWithIds.put(R.id.commentButton, 14);
        sViewsWithIds.put(R.id.commentsTextView, 15);
        sViewsWithIds.put(R.id.shareButton, 16);
        sViewsWithIds.put(R.id.detailFooterView, 17);
        sViewsWithIds.put(R.id.iconLikeTextView, 18);
        sViewsWithIds.put(R.id.iconCommentTextView, 19);
        sViewsWithIds.put(R.id.challengeFooterView, 20);
        sViewsWithIds.put(R.id.detailVoteButton, 21);
        sViewsWithIds.put(R.id.detailVoteImageView, 22);
        sViewsWithIds.put(R.id.voteCountTextView, 23);
        sViewsWithIds.put(R.id.noFooterView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The FrameLayout in slot 1 holds the included profile layout. It is kept privately because
     * the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 25 must equal the IncludedLayouts size and cover every slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, id 0, for profileView. Arguments follow the base
        // constructor's order, not slot order; for example, bannerWinnerImage from slot 7 comes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.daldalor.fan_engine.views.MessageMediaView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        // The root and the FrameLayout are cleared of the tags mapBindings used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. It replaces any earlier bits rather than adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the next pass rebinds the profile section as
        // well.
        profileView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the profile binding still has work left.
        if (profileView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        profileView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile binding, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(com.daldalor.fan_engine.databinding.IncludeProfileBinding ProfileView, int fieldId) {
        // Only a BR._all change marks the profile dirty. For example, right after invalidateAll
        // the mask is 0x2, and this OR makes it 0x3. Other field ids return false, meaning no
        // rebind is requested.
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
            // The mask is swapped to 0 under the lock, so a change that arrives during the rebind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the profile binding's pending bindings as part of this pass.
        executeBindingsOn(profileView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
