/*
 * Concrete binding for activity_in_seat_order_status that locates the layout's views once and
 * hands them to the abstract parent. The static tables assign the included toolbar and each view
 * that has an id to a slot in a 28-entry array. mapBindings fills that array from the root view,
 * and the private constructor casts each slot into the parent's matching field. No variables are
 * accepted, so the only state tracked is a dirty-flag word: bit 0 is set when the toolbar reports
 * a change and bit 1 by invalidateAll. executeBindings clears that word and forwards rebinding to
 * the toolbar.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.BR;

public class ActivityInSeatOrderStatusBindingImpl extends ActivityInSeatOrderStatusBinding {

    /**
     * Describes the one included layout: under the root in slot 0 sits an include_toolbar layout
     * whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 28 is the size of the bindings array: slot 0 is the root RelativeLayout, slot 1 the
        // toolbar binding, and slots 2 to 27 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {com.daldalor.fan_engine.R.layout.include_toolbar});
        // Maps each view id to its array slot; the private constructor reads these same slots,
        // e.g. contactButton at 24 becomes bindings[24], so any change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberLayout, 2);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberHeader, 3);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderNumberTextView, 4);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderPayRelaxLayout, 5);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.onTheWay, 6);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.seatSelectionLayout, 7);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.sectionLabel, 8);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.sectionNumber, 9);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rowLabel, 10);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.rowNumber, 11);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.seatLabel, 12);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.seatNumber, 13);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderStatusImagesContainer, 14);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderReceivedImageView, 15);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderReceivedLabel, 16);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.firstLine, 17);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledLayout, 18);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderEnRouteImageView, 19);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderEnRouteTextView, 20);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.secondLine, 21);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledImageView, 22);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.orderFulfilledTextView, 23);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.contactButton, 24);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.contactNumberTextView, 25);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.newOrderButtonContainer, 26);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.newOrderButton, 27);
    }
    /**
     * The root RelativeLayout from slot 0 has no public field, so it is kept here, where its tag
     * is cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityInSeatOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once and returns the 28 filled slots, which
        // the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityInSeatOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, one observed slot numbered 0 for the toolbar; the arguments
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag left on the root element after mapping; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only bit 1 remains and a pending toolbar bit is
                // dropped, while the toolbar itself is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings through the library's rebind mechanism rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word or a pending toolbar rebind both count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0 and returns true; any other field id
        // returns false.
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
        // Copies and clears the flags under the lock, so changes that arrive while bindings run
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout binds nothing of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
