/*
 * Maps a ranking view tree into twenty slots, exposes them through the parent class, and
 * coordinates three nested profile bindings. A full invalidation sets bit 0x8 and invalidates each
 * child. A child that reports a change sets its own bit through onFieldChange. hasPendingBindings
 * checks this binding's flags and then each child in turn. executeBindings clears the flags and
 * runs each child's pending bindings. Lifecycle owners are forwarded to the children, so all four
 * bindings share one owner.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class IncludeRankingTop3BindingImpl extends IncludeRankingTop3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots in all. Slots 0 to 3 hold LinearLayouts, slots 4 to 6 hold the
        // three nested profile bindings, and slots 7 to 19 hold the thirteen views mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The LinearLayout in slot 1 contains an include of the profile layout, and that include's
        // binding goes into slot 4. In the same way, the includes in slots 2 and 3 are bound into
        // slots 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {4},
            new int[] {R.layout.include_profile});
        sIncludes.setIncludes(2, 
            new String[] {"include_profile"},
            new int[] {5},
            new int[] {R.layout.include_profile});
        sIncludes.setIncludes(3, 
            new String[] {"include_profile"},
            new int[] {6},
            new int[] {R.layout.include_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftArrowImageView, 7);
        sViewsWithIds.put(R.id.fanRelativeLayout2, 8);
        sViewsWithIds.put(R.id.fanRankImageView2, 9);
        sViewsWithIds.put(R.id.fanRankText2, 10);
        sViewsWithIds.put(R.id.fanRelativeLayout, 11);
        sViewsWithIds.put(R.id.fanRankImageView, 12);
        sViewsWithIds.put(R.id.fanRankTextMiddle, 13);
        sViewsWithIds.put(R.id.fanRelativeLayout3, 14);
        sViewsWithIds.put(R.id.fanRankImageView3, 15);
        sViewsWithIds.put(R.id.fanRankText3, 16);
        sViewsWithIds.put(R.id.rightArrowImageView, 17);
        sViewsWithIds.put(R.id.top3NameTextView, 18);
        sViewsWithIds.put(R.id.top3PtsTextView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IncludeRankingTop3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IncludeRankingTop3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observed slot to each nested profile binding. The nested
        // bindings are not passed in slot order. profile1View comes from slot 5, the include
        // inside the layout at slot 2. profile2View comes from slot 4, the include inside slot 1.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // The four LinearLayouts have no public field, so they are held privately here. Each one's
        // mapping tag is cleared after the lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's full-rebind bit. Assigning it, rather than OR-ing it in,
                // drops any child bits already set; each child is then invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        // The calls follow slot order 4, 5, 6, so profile2View comes before profile1View.
        // hasPendingBindings and executeBindings use the same order.
        profile2View.invalidateAll();
        profile1View.invalidateAll();
        profile3View.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first. A child with unbound changes also counts, so
        // this returns true even when its own flags are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profile2View.hasPendingBindings()) {
            return true;
        }
        if (profile1View.hasPendingBindings()) {
            return true;
        }
        if (profile3View.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding gives the nested bindings the same owner as this binding, so any
        // lifecycle-aware observation in them follows that owner.
        super.setLifecycleOwner(lifecycleOwner);
        profile2View.setLifecycleOwner(lifecycleOwner);
        profile1View.setLifecycleOwner(lifecycleOwner);
        profile3View.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to profile1View, profile2View and profile3View. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile1View((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
            case 1 :
                return onChangeProfile2View((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
            case 2 :
                return onChangeProfile3View((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile1View(com.daldalor.fan_engine.databinding.IncludeProfileBinding Profile1View, int fieldId) {
        // BR._all means the whole child binding changed. Only then is bit 0x1 set and true
        // returned, which requests a rebind. A change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile2View(com.daldalor.fan_engine.databinding.IncludeProfileBinding Profile2View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile3View(com.daldalor.fan_engine.databinding.IncludeProfileBinding Profile3View, int fieldId) {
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
        // Snapshotting and zeroing the flags under the lock lets a change that arrives during this
        // pass set a bit for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately, in the same order that
        // invalidateAll uses.
        executeBindingsOn(profile2View);
        executeBindingsOn(profile1View);
        executeBindingsOn(profile3View);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile1View
        flag 1 (0x2L): profile2View
        flag 2 (0x4L): profile3View
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
