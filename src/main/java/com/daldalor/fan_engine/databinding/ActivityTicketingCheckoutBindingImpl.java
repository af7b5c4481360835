/*
 * Builds the checkout binding from an inflated view tree and keeps its included layout bindings in
 * step. Two static tables describe the layout: sIncludes lists which parent slot hosts which
 * include, and sViewsWithIds maps view ids to slots. The public constructor has mapBindings walk
 * the tree once into a 28-slot array, and the private constructor casts each slot into the
 * matching superclass field. Binding has no variables or expressions of its own, so
 * executeBindings only clears mDirtyFlags under the lock and forwards execution to the five
 * included bindings. mDirtyFlags starts as all ones, invalidateAll sets it to 0x10, and each child
 * that reports a whole-object change ORs in its own bit.
 */
package com.daldalor.fan_engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalor.fan_engine.BR;
import com.daldalor.fan_engine.R;

public class ActivityTicketingCheckoutBindingImpl extends ActivityTicketingCheckoutBinding {

    /**
     * Sized to 28, the same length as the bindings array; each setIncludes call gives the parent
     * slot, the include tag names, the slots their bindings fill and their layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Slot 4, passed up as userLoggedInView, hosts two includes: the payment method binding at
        // slot 8 and the button binding at slot 9, which becomes purchaseButton.
        sIncludes.setIncludes(4, 
            new String[] {"include_payment_method", "include_primary_color_button"},
            new int[] {8, 9},
            new int[] {R.layout.include_payment_method,
                R.layout.include_primary_color_button});
        // Slot 1, the app bar, hosts the toolbar include at slot 5, which ends up in the private
        // mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"include_ticketing_event_details"},
            new int[] {6},
            new int[] {R.layout.include_ticketing_event_details});
        // Slot 3, passed up as userLoggedOutView, hosts the button include at slot 7, which
        // becomes loginButton.
        sIncludes.setIncludes(3, 
            new String[] {"include_primary_color_button"},
            new int[] {7},
            new int[] {R.layout.include_primary_color_button});
        // Slots 10 to 27 are filled by looking up these view ids, while slots 0 to 4 are views
        // that mapBindings finds by their binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fieldImageView, 10);
        sViewsWithIds.put(R.id.sectionTextView, 11);
        sViewsWithIds.put(R.id.numberTicketsTextView, 12);
        sViewsWithIds.put(R.id.logoImageView, 13);
        sViewsWithIds.put(R.id.deliveryMethodLabel, 14);
        sViewsWithIds.put(R.id.mobileTextView, 15);
        sViewsWithIds.put(R.id.deliveryMethodMobileOnly, 16);
        sViewsWithIds.put(R.id.ticketPriceLabel, 17);
        sViewsWithIds.put(R.id.ticketPriceTextView, 18);
        sViewsWithIds.put(R.id.totalFeesLabel, 19);
        sViewsWithIds.put(R.id.totalFeesQuestionImageView, 20);
        sViewsWithIds.put(R.id.totalFeesTextView, 21);
        sViewsWithIds.put(R.id.orderTotalLabel, 22);
        sViewsWithIds.put(R.id.orderTotalTextView, 23);
        sViewsWithIds.put(R.id.signInLabel, 24);
        sViewsWithIds.put(R.id.receiptSentToLabel, 25);
        sViewsWithIds.put(R.id.emailTextView, 26);
        sViewsWithIds.put(R.id.changeEmailTextView, 27);
    }
    /**
     * Toolbar binding from slot 5; no public field exposes it, yet it is still invalidated,
     * checked, executed and given the lifecycle owner like the other included bindings.
     */
    @Nullable
    private final com.daldalor.fan_engine.databinding.IncludeToolbarBinding mboundView1;
    /**
     * LinearLayout at slot 2 that hosts the event details include; it is kept only so that its tag
     * can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * The count 28 must equal the highest slot used, 27, plus one, or a cast below would read past
     * the array.
     */
    public ActivityTicketingCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTicketingCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, matching onFieldChange cases 0 to 3. The order of
        // the casts must follow the superclass parameter order exactly, for example bindings[4]
        // then bindings[3] for the logged-in and logged-out views.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (com.daldalor.fan_engine.views.CustomTextView) bindings[23]
            , (com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) bindings[8]
            , (com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags read during mapping so that the tag on these views is free
        // again.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.daldalor.fan_engine.databinding.IncludeToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.userLoggedInView.setTag(null);
        this.userLoggedOutView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs all included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        eventDetailsLayout.invalidateAll();
        loginButton.invalidateAll();
        paymentMethodLayout.invalidateAll();
        purchaseButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (eventDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodLayout.hasPendingBindings()) {
            return true;
        }
        if (purchaseButton.hasPendingBindings()) {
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
        eventDetailsLayout.setLifecycleOwner(lifecycleOwner);
        loginButton.setLifecycleOwner(lifecycleOwner);
        paymentMethodLayout.setLifecycleOwner(lifecycleOwner);
        purchaseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
            case 1 :
                return onChangeEventDetailsLayout((com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding) object, fieldId);
            case 2 :
                return onChangePaymentMethodLayout((com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding) object, fieldId);
            case 3 :
                return onChangePurchaseButton((com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding LoginButton, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true; a change to a
        // single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDetailsLayout(com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding EventDetailsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMethodLayout(com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding PaymentMethodLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseButton(com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding PurchaseButton, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(eventDetailsLayout);
        executeBindingsOn(loginButton);
        executeBindingsOn(paymentMethodLayout);
        executeBindingsOn(purchaseButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginButton
        flag 1 (0x2L): eventDetailsLayout
        flag 2 (0x4L): paymentMethodLayout
        flag 3 (0x8L): purchaseButton
        flag 4 (0x10L): null
    flag mapping end*/
}
