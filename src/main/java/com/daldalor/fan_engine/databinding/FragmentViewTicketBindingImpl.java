/*
 * Concrete binding for the ticket screen. A ScrollView root wraps a LinearLayout, which holds the
 * id'd views and two include tags. Those includes become child bindings in slots 2 and 3 of the
 * mapBindings array. Their changes reach this binding through onFieldChange, where they set bits
 * 0x1 and 0x2. invalidateAll sets bit 0x4 for the whole binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to both children, so
 * the two levels stay in step.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentViewTicketBindingImpl extends FragmentViewTicketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 17 slots: slot 0 is the ScrollView, slot 1 the LinearLayout, slots 2
        // and 3 the includes, and slots 4 to 16 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include tags sit inside the view in slot 1. The two arrays are parallel: the first
        // include name goes with slot 2 and the first layout id, and the second with slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_ticketing_event_details", "include_light_gray_button"},
            new int[] {2, 3},
            new int[] {R.layout.include_ticketing_event_details, R.layout.include_light_gray_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor later reads. For example, barcodeText is put in
        // slot 10, and bindings[10] is the first view argument passed to super.
        sViewsWithIds.put(R.id.upgradeDetail, 4);
        sViewsWithIds.put(R.id.sectionTextView, 5);
        sViewsWithIds.put(R.id.rowTextView, 6);
        sViewsWithIds.put(R.id.ticketCountTextView, 7);
        sViewsWithIds.put(R.id.ticketNumberTextView, 8);
        sViewsWithIds.put(R.id.ticketImageView, 9);
        sViewsWithIds.put(R.id.barcodeText, 10);
        sViewsWithIds.put(R.id.expandButton, 11);
        sViewsWithIds.put(R.id.sharedTicketLayout, 12);
        sViewsWithIds.put(R.id.sharedWithTextView, 13);
        sViewsWithIds.put(R.id.shareNumberTextView, 14);
        sViewsWithIds.put(R.id.sharePendingTextView, 15);
        sViewsWithIds.put(R.id.takeBackSharedTicketsTextView, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentViewTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must get the same count (17) as the include table. A slot beyond that size
        // would fail when the array is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentViewTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives ids 0 and 1, which onFieldChange uses for the two includes.
        // The view arguments follow the superclass's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both container views have their tags cleared after mapping, so only the slotted views
        // and includes are used after that.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding bit. Children are invalidated separately below,
                // so bits 0x1 and 0x2 do not need to be set here.
                mDirtyFlags = 0x4L;
        }
        // Each child marks its own views dirty. Because the children are contained, their rebind
        // requests go through this binding.
        eventDetailsLayout.invalidateAll();
        sendSmsReminderButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending work while this binding's flags are 0, so both children are
        // checked before false is returned.
        if (eventDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (sendSmsReminderButton.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData-style bindings inside the includes follow the same
        // lifecycle.
        eventDetailsLayout.setLifecycleOwner(lifecycleOwner);
        sendSmsReminderButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the local fields: 0 is eventDetailsLayout and 1 is
        // sendSmsReminderButton. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEventDetailsLayout((com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) object, fieldId);
            case 1 :
                return onChangeSendSmsReminderButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventDetailsLayout(com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding EventDetailsLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks the base
        // class for a rebind. Changes to a single property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendSmsReminderButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SendSmsReminderButton, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then each child runs its pending bindings at once, so the
        // includes are updated in the same pass as this binding.
        executeBindingsOn(eventDetailsLayout);
        executeBindingsOn(sendSmsReminderButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventDetailsLayout
        flag 1 (0x2L): sendSmsReminderButton
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
