/*
 * Concrete binding for cell_messaging_select_user. Its constructor walks the inflated tree once,
 * picks out the root card and the three views that have ids, and passes them to the parent class.
 * The class declares no variables or observed fields, so the rebind cycle only tracks a dirty
 * flag. invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;

public class CellMessagingSelectUserBindingImpl extends CellMessagingSelectUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array holds the root, so the ids take slots 1 to 3 and
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.userLayout, 1);
        sViewsWithIds.put(R.id.profileImageView, 2);
        sViewsWithIds.put(R.id.nameText, 3);
    }

    public CellMessagingSelectUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellMessagingSelectUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts depend on the slot map: 0 is the CardView root, 3 the name text, 2 the image
        // and 1 the user layout.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears the tag that mapBindings used to recognise the root, then setRootTag stores this
        // binding on the root so a later bind on that view finds it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initialisers run before this constructor body, so the flags start with
                // every bit set. This line narrows them to a single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view is written here. Taking and zeroing the flags under the lock is what makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
