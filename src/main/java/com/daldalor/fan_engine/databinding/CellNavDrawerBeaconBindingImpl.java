/*
 * Concrete binding for cell_nav_drawer_beacon. The constructor maps the root and three id'd views
 * into an array, passes the id'd ones to the parent in its parameter order, and keeps the unnamed
 * root privately. With no variables or observed fields, the only rebind state is a dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.views.BeaconView;

public class CellNavDrawerBeaconBindingImpl extends CellNavDrawerBeaconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLinearLayout, 1);
        sViewsWithIds.put(R.id.beaconLayout, 2);
        // The root sits in slot 0 and the ids take 1 to 3, which is why mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(R.id.beaconTextView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CellNavDrawerBeaconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellNavDrawerBeaconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the beacon view, the text view, then the root layout field, so the
        // slots are read as 2, 3, 1.
        super(bindingComponent, root, 0
            , (BeaconView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding there for later bind
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones starting value with a single dirty bit, then schedules a
                // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Only the flags change here; reading and zeroing them under the lock ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
