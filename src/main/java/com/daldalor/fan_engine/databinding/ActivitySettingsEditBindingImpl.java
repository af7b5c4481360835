/*
 * Implements the settings edit binding: it finds every view and included layout once, then tracks
 * which parts need rebinding through a bit mask. The static tables tell the base class's
 * mapBindings where each included layout and each view with an id sits, and this yields a 15-slot
 * array that the constructor unpacks into the typed fields. invalidateAll, the field-change
 * handlers and executeBindings share mDirtyFlags under this object's lock. Invalidation and change
 * callbacks set bits, and executeBindings reads and clears them, then runs pending work on the
 * seven included bindings in a fixed order. The layout has no variables of its own, so all of the
 * rebinding work happens in the included bindings.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;

public class ActivitySettingsEditBindingImpl extends ActivitySettingsEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 4 are tagged containers (0 is the root, 1 is editProfileButton, 2 to
        // 4 are the LinearLayouts holding the edit fields), 5 to 11 are included bindings, and 12
        // to 14 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Each call gives the container slot, the include tags inside it, the slots they fill and
        // their layout ids; here the profile include inside slot 1 becomes slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {6},
            new int[] {com.daldalor.fan_engine.R.layout.include_profile});
        // Container 2 holds two edit fields: slot 7 becomes firstNameField and slot 8
        // lastNameField, which matches the casts in the private constructor.
        sIncludes.setIncludes(2, 
            new String[] {"include_edit_field", "include_edit_field"},
            new int[] {7, 8},
            new int[] {com.daldalor.fan_engine.R.layout.include_edit_field,
                com.daldalor.fan_engine.R.layout.include_edit_field});
        sIncludes.setIncludes(3, 
            new String[] {"include_edit_field"},
            new int[] {9},
            new int[] {com.daldalor.fan_engine.R.layout.include_edit_field});
        sIncludes.setIncludes(4, 
            new String[] {"include_edit_field"},
            new int[] {10},
            new int[] {com.daldalor.fan_engine.R.layout.include_edit_field});
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "include_primary_color_button"},
            new int[] {5, 11},
            new int[] {com.daldalor.fan_engine.R.layout.include_toolbar,
                com.daldalor.fan_engine.R.layout.include_primary_color_button});
        // Views that carry an id but no binding tag are located through this map; for example
        // loggedInView lands in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.loggedInView, 12);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.headerLabel, 13);
        sViewsWithIds.put(com.daldalor.fan_engine.R.id.profileEditText, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These field containers (slots 2 to 4), like the root in mboundView0, are held privately
     * because the base class exposes no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivitySettingsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root a single time and returns the 15-slot array that
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, one per included binding, matching cases 0 to
        // 6 in onFieldChange; for example bindings[9] becomes emailAddressField because sIncludes
        // put that include inside container 3 at slot 9.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[9]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.daldalor.fan_engine.databinding.IncludeProfileBinding) bindings[6]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[11]
            , (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[5]
            );
        // Clearing the lookup tags frees the views' tags for other uses; setRootTag then stores
        // this binding on root so it can be found again from the view.
        this.editProfileButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit after the seven per-include bits (0x1 to 0x40), so it marks the
                // whole layout dirty without flagging any single include.
                mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated as well, because the parent's bit alone does not
        // rebind the children's views; requestRebind then schedules the pass.
        toolbar.invalidateAll();
        profileView.invalidateAll();
        firstNameField.invalidateAll();
        lastNameField.invalidateAll();
        emailAddressField.invalidateAll();
        phoneNumberField.invalidateAll();
        saveButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own mask is clean, and the first
        // dirty one ends the search, so the order affects cost but not the result.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (firstNameField.hasPendingBindings()) {
            return true;
        }
        if (lastNameField.hasPendingBindings()) {
            return true;
        }
        if (emailAddressField.hasPendingBindings()) {
            return true;
        }
        if (phoneNumberField.hasPendingBindings()) {
            return true;
        }
        if (saveButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to every include so that any lifecycle-aware observation inside
        // them follows the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        profileView.setLifecycleOwner(lifecycleOwner);
        firstNameField.setLifecycleOwner(lifecycleOwner);
        lastNameField.setLifecycleOwner(lifecycleOwner);
        emailAddressField.setLifecycleOwner(lifecycleOwner);
        phoneNumberField.setLifecycleOwner(lifecycleOwner);
        saveButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a slot registered with the base class (0 to 6), and any other id reports
        // no change; a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileView((com.daldalor.fan_engine.databinding.IncludeProfileBinding) object, fieldId);
            case 1 :
                return onChangeSaveButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 2 :
                return onChangePhoneNumberField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 3 :
                return onChangeFirstNameField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 4 :
                return onChangeEmailAddressField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 5 :
                return onChangeLastNameField((com.daldalor.fan_engine.databinding.IncludeEditFieldBinding) object, fieldId);
            case 6 :
                return onChangeToolbar((com.daldalor.fan_engine.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileView(com.daldalor.fan_engine.databinding.IncludeProfileBinding ProfileView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) on the included profile binding sets bit 0x1; a
            // change to a single property returns false and is ignored.
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSaveButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding SaveButton, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhoneNumberField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding PhoneNumberField, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstNameField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding FirstNameField, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailAddressField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding EmailAddressField, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLastNameField(com.daldalor.fan_engine.databinding.IncludeEditFieldBinding LastNameField, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The toolbar takes the highest per-include bit, 0x40, so the bits 0x1 to 0x40 map one to one
     * onto local slots 0 to 6.
     */
    private boolean onChangeToolbar(com.daldalor.fan_engine.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case (BR._all) : {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask inside the lock means that a change arriving while the
        // views update sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included bindings are flushed in layout order (toolbar, profile, the four fields,
        // then the save button), and each executeBindingsOn call runs that child's pending
        // bindings at once.
        executeBindingsOn(toolbar);
        executeBindingsOn(profileView);
        executeBindingsOn(firstNameField);
        executeBindingsOn(lastNameField);
        executeBindingsOn(emailAddressField);
        executeBindingsOn(phoneNumberField);
        executeBindingsOn(saveButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileView
        flag 1 (0x2L): saveButton
        flag 2 (0x4L): phoneNumberField
        flag 3 (0x8L): firstNameField
        flag 4 (0x10L): emailAddressField
        flag 5 (0x20L): lastNameField
        flag 6 (0x40L): toolbar
        flag 7 (0x80L): null
    flag mapping end*/
}
