/*
 * Implements the ranking cell binding, which has one included profile layout and no variables of
 * its own. sIncludes records that the root in slot 0 contains include_profile in slot 1, and
 * sViewsWithIds puts the three text views in slots 2 to 4; mapBindings fills a five-slot array
 * from both tables. Bit 0x1 of mDirtyFlags marks a change reported by the included binding and 0x2
 * marks a full invalidate. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to profileView, so the child is refreshed together with its parent.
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

public class CellRankingBindingImpl extends CellRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the array size. setIncludes(0, ...) places the include under the view in slot 0,
        // with its tag name, target slot 1 and layout id given in matching arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_profile"},
            new int[] {1},
            new int[] {R.layout.include_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rankingTextView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.pointsTextView, 4);
    }

    private long mDirtyFlags = -1L;

    public CellRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes profileView, so its changes arrive in onFieldChange
        // with localFieldId 0. Here the root in slot 0 is the card RelativeLayout itself.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (IncludeProfileBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because a full rebind of the parent alone would not
        // refresh the profile views.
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
        // A pending child counts as pending for the parent, so flushing the parent also covers the
        // profile views.
        if (profileView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the included layout follow the same lifecycle owner.
        profileView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((IncludeProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(IncludeProfileBinding ProfileView, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind;
        // any other field id is ignored.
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
        // Runs the included profile binding within this parent's pass, after the parent's flags
        // have been cleared.
        executeBindingsOn(profileView);
    }
}
