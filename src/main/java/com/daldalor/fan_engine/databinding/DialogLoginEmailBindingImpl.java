/*
 * Binds dialog_login_email by filling a thirteen-slot array in one scan of the view tree and
 * passing the slots to the parent constructor. Four included bindings, the email and phone edit
 * fields, the sign-in button and the title, are observed, and each has one dirty bit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to the four
 * includes in the order title, email, phone, sign-in. The layout has no variables, so it sets no
 * view values of its own.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class DialogLoginEmailBindingImpl extends DialogLoginEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 outer LinearLayout, 1 inner LinearLayout, 2 phoneNumberLayout, 3
        // title, 4 email field, 5 phone field, 6 sign-in, 7 to 12 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title include sits directly under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"include_dialog_title"},
            new int[] {3},
            new int[] {R.layout.include_dialog_title});
        // The email field and sign-in button are included under the inner LinearLayout at slot 1,
        // at slots 4 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_edit_field", "include_light_gray_button"},
            new int[] {4, 6},
            new int[] {R.layout.include_edit_field, R.layout.include_light_gray_button});
        // The phone field is included inside phoneNumberLayout at slot 2, which is why that row is
        // found by position rather than by id.
        sIncludes.setIncludes(2, 
            new String[] {"include_edit_field"},
            new int[] {5},
            new int[] {R.layout.include_edit_field});
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views are located by id: header 7, detail 8, dropdown 9, country code text 10,
        // dropdown text 11, go-back 12.
        sViewsWithIds.put(R.id.headerTextView, 7);
        sViewsWithIds.put(R.id.detailTextView, 8);
        sViewsWithIds.put(R.id.countryCodeDropdown, 9);
        sViewsWithIds.put(R.id.countryCodeTextView, 10);
        sViewsWithIds.put(R.id.dropdownTextView, 11);
        sViewsWithIds.put(R.id.goBackButton, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single mapBindings scan fills all thirteen slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the included bindings watched in onFieldChange; slots map to parameters in
        // this order: 9, 10, 8, 11, 4, 12, 7, 5, 2, 6, 3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // phoneNumberLayout has no entry in sViewsWithIds, so like the two anonymous LinearLayouts
        // its tag is cleared before setRootTag attaches this binding to the root.
        this.phoneNumberLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10, which maps to no field, is set; the include bits are dropped
                // because each include is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        // All four includes are invalidated so the requested rebind refreshes every included view.
        titleLayout.invalidateAll();
        emailAddressField.invalidateAll();
        phoneNumberField.invalidateAll();
        signInButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first source of pending work, its own flags or any include,
            // checked in the same order as invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (emailAddressField.hasPendingBindings()) {
            return true;
        }
        if (phoneNumberField.hasPendingBindings()) {
            return true;
        }
        if (signInButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner goes to each of the four includes.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        emailAddressField.setLifecycleOwner(lifecycleOwner);
        phoneNumberField.setLifecycleOwner(lifecycleOwner);
        signInButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are emailAddressField, phoneNumberField, signInButton and titleLayout, which
        // set bits 0x1, 0x2, 0x4 and 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailAddressField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 1 :
                return onChangePhoneNumberField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 2 :
                return onChangeSignInButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 3 :
                return onChangeTitleLayout((com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailAddressField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding EmailAddressField, int fieldId) {
        // Only BR._all marks the field dirty and asks for a rebind; a specific field id returns
        // false and the flags are unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneNumberField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding PhoneNumberField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding SignInButton, int fieldId) {
        // For example, with the flags at 0x1, a whole change to the sign-in button makes them 0x5
        // and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding TitleLayout, int fieldId) {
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
        // Reading and clearing under the lock means a change that comes in during the rebind sets
        // new bits that stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every pass rebinds all four includes regardless of which bits were set.
        executeBindingsOn(titleLayout);
        executeBindingsOn(emailAddressField);
        executeBindingsOn(phoneNumberField);
        executeBindingsOn(signInButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAddressField
        flag 1 (0x2L): phoneNumberField
        flag 2 (0x4L): signInButton
        flag 3 (0x8L): titleLayout
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
