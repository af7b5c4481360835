/*
 * Binds the dialog_login layout by filling a nine-slot array in one scan of the view tree and
 * handing the slots to the parent constructor. The four included bindings are the only observed
 * fields, and each has its own dirty bit that is set when the include reports a whole change.
 * Invalidation, pending checks, lifecycle owner and executeBindings are all passed to the four
 * includes in the same order: title, facebookButton, emailButton, phoneButton. There are no
 * variables, so no values of its own are written to views.
 */
package com.daldalor.fan_engine.databinding;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class DialogLoginBindingImpl extends DialogLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 outer LinearLayout, 1 inner LinearLayout, 2 title, 3 facebookButton, 4
        // emailButton, 5 phoneButton, 6 logo, 7 header, 8 privacy; the title is included directly
        // under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_dialog_title"},
            new int[] {2},
            new int[] {R.layout.include_dialog_title});
        // The three button includes sit under the inner LinearLayout at slot 1; the two light-gray
        // buttons share one layout and differ only by slot, 4 for email and 5 for phone.
        sIncludes.setIncludes(1, 
            new String[] {"include_facebook_login_button", "include_light_gray_button", "include_light_gray_button"},
            new int[] {3, 4, 5},
            new int[] {R.layout.include_facebook_login_button, R.layout.include_light_gray_button, R.layout.include_light_gray_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo, header and privacy views are found by id and take slots 6, 7 and 8.
        sViewsWithIds.put(R.id.teamLogoImageView, 6);
        sViewsWithIds.put(R.id.loginHeaderTextView, 7);
        sViewsWithIds.put(R.id.privacyTextView, 8);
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

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One mapBindings scan of the tree fills all nine slots before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the included bindings observed in onFieldChange; the array slots go to
        // parameters in this order: 4 email, 3 facebook, 7 header, 5 phone, 8 privacy, 6 logo, 2
        // title.
        super(bindingComponent, root, 4
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[4]
            , (com.daldalor.fan_engine.databinding.IncludeFacebookLoginButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Neither LinearLayout has a public field; their tags are cleared, and setRootTag then
        // attaches this binding to the root.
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
                // Bit 0x10 has no field of its own; assignment clears the four include bits,
                // because each include is invalidated directly just below.
                mDirtyFlags = 0x10L;
        }
        // All four includes are invalidated, so one requestRebind refreshes every included view.
        titleLayout.invalidateAll();
        facebookButton.invalidateAll();
        emailButton.invalidateAll();
        phoneButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as its own flags or any of the four includes has pending work,
            // checked in the same order as invalidateAll; false only when all five are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (facebookButton.hasPendingBindings()) {
            return true;
        }
        if (emailButton.hasPendingBindings()) {
            return true;
        }
        if (phoneButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        facebookButton.setLifecycleOwner(lifecycleOwner);
        emailButton.setLifecycleOwner(lifecycleOwner);
        phoneButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 stand for emailButton, facebookButton, phoneButton and titleLayout, which set
        // bits 0x1, 0x2, 0x4 and 0x8; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 1 :
                return onChangeFacebookButton((com.daldalor.fan_engine.databinding.IncludeFacebookLoginButtonBinding) object, fieldId);
            case 2 :
                return onChangePhoneButton((com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding) object, fieldId);
            case 3 :
                return onChangeTitleLayout((com.daldalor.fan_engine.databinding.IncludeDialogTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding EmailButton, int fieldId) {
        // Only BR._all marks the email button dirty; any narrower field id returns false, so no
        // rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacebookButton(com.daldalor.fan_engine.databinding.IncludeFacebookLoginButtonBinding FacebookButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneButton(com.daldalor.fan_engine.databinding.IncludeLightGrayButtonBinding PhoneButton, int fieldId) {
        // For example, a whole change to phoneButton when the flags are 0x8 makes them 0xC and
        // returns true.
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
        // The flags are read and cleared as one step under the lock, so bits set by a change
        // arriving mid-rebind stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four includes rebind on every pass whatever bits were set, in the same order they
        // are invalidated.
        executeBindingsOn(titleLayout);
        executeBindingsOn(facebookButton);
        executeBindingsOn(emailButton);
        executeBindingsOn(phoneButton);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailButton
        flag 1 (0x2L): facebookButton
        flag 2 (0x4L): phoneButton
        flag 3 (0x8L): titleLayout
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
