/*
 * Concrete binding for a layout whose root directly holds three included bindings, a toolbar and
 * two light-gray buttons, plus one text view found by id. mDirtyFlags keeps one bit per included
 * binding in localFieldId order (0x1 add-contact button, 0x2 toolbar, 0x4 select-contacts button)
 * and uses 0x8 for a full invalidation. Every lifecycle, invalidation and execution call is
 * forwarded to the three children, so the screen rebinds as one unit.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityTicketingShareBindingImpl extends ActivityTicketingShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in 0, the three includes in 1 to 3 under parent slot 0, and the
        // text view in 4. The same layout name appears for slots 2 and 3, so the two buttons are
        // told apart only by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_light_gray_button", "include_light_gray_button"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_toolbar, R.layout.include_light_gray_button, R.layout.include_light_gray_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.purchasedTicketsTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTicketingShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTicketingShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 gives one observer slot per included binding; slot 2 goes to addContactButton and
        // slot 3 to selectContactsButton, following the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[3]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the three child bits, so a full reset can be told apart from a
                // single child's report; the children are then reset as well before a rebind is
                // requested.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        addContactButton.invalidateAll();
        selectContactsButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (addContactButton.hasPendingBindings()) {
            return true;
        }
        if (selectContactsButton.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        addContactButton.setLifecycleOwner(lifecycleOwner);
        selectContactsButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers do not follow field order: 0 is the add-contact button, 1 the toolbar and 2
        // the select-contacts button, and each sets bit 1 << id, so case 1 ORs in 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeAddContactButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeSelectContactsButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddContactButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding AddContactButton, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true to request a rebind; other field ids return
        // false without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectContactsButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SelectContactsButton, int fieldId) {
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
        // The flags are set to zero under the lock, so this binding's own part of
        // hasPendingBindings reports false once the pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the same order they are invalidated: toolbar, add-contact button,
        // select-contacts button.
        executeBindingsOn(toolbar);
        executeBindingsOn(addContactButton);
        executeBindingsOn(selectContactsButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addContactButton
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): selectContactsButton
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
