/*
 * Runs checkout for the rewards store. It shows the RewardsStoreDataManager cart, collects a
 * contact email and, when any product needs one, a shipping address, then submits through the
 * BaseOrderActivity flow. Email and address are stored in preferences under PREF_SAVED_EMAIL and
 * PREF_SAVED_SHIPPING. refreshUi rereads both to derive the flags and styling, so every edit path
 * writes the preference before calling refreshUi. onResume leaves unless the user is logged in,
 * the store is open and a cart exists, then starts a repeating store reload whose StoreFetched
 * events close the screen when the store is closed.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseOrderActivity;
import com.daldalor.fan_engine.adapters.RewardsOrderConfirmationAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityRewardsOrderBinding;
import com.daldalor.fan_engine.databinding.DialogEnterNumberBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardsOrderCheckoutActivity extends BaseOrderActivity {

    private static final Logger log = LoggerFactory.getLogger(RewardsOrderCheckoutActivity.class);

    private ActivityRewardsOrderBinding binding;

    /**
     * refreshUi recomputes hasSetEmailAddress from the saved email on every call, while
     * hasSetShippingAddress is recomputed only while shippingRequired is true.
     */
    private Boolean hasSetEmailAddress = false;
    private Boolean hasSetShippingAddress = false;
    /**
     * Starts false and is only ever set to true, when a cart product has addressRequirement
     * "required". It then stays true for the life of the activity.
     */
    private Boolean shippingRequired = false;
    /**
     * Read once, when the activity object is constructed, and used only to seed the saved email in
     * onCreate.
     */
    private Fan currentFan = UserManager.getInstance().getFan();
    private RewardsOrderConfirmationAdapter adapter;

    public static Intent getInstance(Context context) {
        return new Intent(context, RewardsOrderCheckoutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_order);
        setTitle(AppStringManager.INSTANCE.getString("rewards.store.placeorder.title"));

        // cart is inherited from BaseOrderActivity; the adapter below and refreshUi both read this
        // shared instance.
        cart = RewardsStoreDataManager.getInstance().getCart();

        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // A quantity change in any row reruns refreshUi so the total and the required-field checks
        // follow the new cart.
        adapter = new RewardsOrderConfirmationAdapter(this, cart, new RewardsOrderConfirmationAdapter.ProductsListener() {
            @Override
            public void onQuantityChanged(Product product, int quantity) {
                refreshUi();
            }
        });
        binding.listView.setAdapter(adapter);

        binding.bottomBarContainer.setOrderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleOrderButtonClicked();
            }
        });

        binding.emailAddressView.changeEmailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleEmailButtonClicked();
            }
        });

        // The close button appears only once the address field gains focus. Tapping it commits the
        // address through handleShippingAddressEntered, which hides the button again.
        binding.shippingAddressView.addShippingEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.shippingAddressView.closeButton.setVisibility(View.VISIBLE);
                    binding.shippingAddressView.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleShippingAddressEntered();
                        }
                    });
                }
            }
        });

        binding.shippingAddressView.addShippingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit overwrites the saved shipping address and reruns refreshUi, so the
                // error styling clears as soon as any text is present.
                PreferenceUtils.setPreference("PREF_SAVED_SHIPPING",
                        binding.shippingAddressView.addShippingEditText.getText().toString());
                refreshUi();
            }
        });

        // Seeds the saved email from the fan profile only when no email is saved yet, so an
        // address the user entered earlier is kept.
        if (currentFan != null && currentFan.email != null && StringUtils.isEmpty(PreferenceUtils.getPreferenceStr("PREF_SAVED_EMAIL"))) {
            PreferenceUtils.setPreference("PREF_SAVED_EMAIL", currentFan.email);
        }

        // Replaces the saved shipping address with whatever the field holds after inflation rather
        // than restoring an earlier value into the field.
        PreferenceUtils.setPreference("PREF_SAVED_SHIPPING", binding.shippingAddressView.addShippingEditText.getText().toString());

        refreshUi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each check finishes the activity and returns. The refresh, polling and balance request
        // below therefore run only for a logged-in user with an open store and a cart. The cart
        // check also comes before refreshUi, which dereferences cart.
        if (!UserManager.getInstance().isLoggedIn()) {
            showToast(AppStringManager.INSTANCE.getString(R.string.must_be_logged_in));
            finish();
            return;
        }

        if (!RewardsStoreDataManager.getInstance().isStoreOpen()) {
            showToast(AppStringManager.INSTANCE.getString("rewards.store.empty.title"));
            finish();
            return;
        }

        if (cart == null) {
            log.debug("onResume: no cart!");
            finish();
            return;
        }

        refreshUi();

        // Starts the periodic reload; each run reposts itself on handler, so one post keeps it
        // going.
        handler.post(refreshStoreRunnable);

        Team team = DataManager.getInstance().getTeam();
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }

        refreshOrderStatusDialog();
    }

    // Reloads the store every 30 seconds
    private final Runnable refreshStoreRunnable = new Runnable() {
        @Override
        public void run() {
            loadStoreData();
            // Rescheduling right after sending the request makes the interval count from each run,
            // not from the response.
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    @Override
    protected void onOrderComplete() {
        // Clears the selections on the manager's cart, then opens the status screen for the placed
        // order; RESULT_OK tells the caller that checkout succeeded.
        RewardsStoreDataManager.getInstance().getCart().clearSelectedItems();
        startActivity(RewardsOrderStatusActivity.getIntent(getActivity(), order));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onPaymentSelected(PaymentMethodNonce paymentMethod, boolean isDefault) {

    }

    @Override
    protected boolean isCreditCardOrderingSupported() {
        return false;
    }

    @Override
    protected void onOrderPlaced(Object extra) {
        super.onOrderPlaced(extra);

        // The extra is taken as the placed Order. A null extra clears any order held from before,
        // and then the status dialog is refreshed.
        if (extra != null) {
            order = (Order) extra;
        } else {
            order = null;
        }

        refreshOrderStatusDialog();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        adapter.setItems(cart.getProducts());

        double total = cart.getTotalPrice();
        binding.bottomBarContainer.refreshUi(
                AppStringManager.INSTANCE.getString("rewards.store.placeorder.title"), total);

        String savedEmail = PreferenceUtils.getPreferenceStr("PREF_SAVED_EMAIL");
        // The email counts as set when the saved preference is non-empty. Otherwise the view shows
        // the placeholder text in error colors, and handleOrderButtonClicked detects that
        // placeholder later.
        hasSetEmailAddress = !StringUtils.isEmpty(savedEmail);

        binding.emailAddressView.emailValueView.setText(!hasSetEmailAddress ?
                AppStringManager.INSTANCE.getString("rewards.contact.selection.empty") :
                savedEmail);
        binding.emailAddressView.emailValueView.setTextColor(getColor2(hasSetEmailAddress ? R.color.black : R.color.light_gray));
        binding.emailAddressView.changeEmailTextView.setText(hasSetEmailAddress ?
                AppStringManager.INSTANCE.getString("rewards.contact.button.change") :
                AppStringManager.INSTANCE.getString("rewards.contact.button.add"));
        binding.emailAddressView.addEmailDetail.setTextColor(getColor2(hasSetEmailAddress ? R.color.black : R.color.error_text));
        binding.emailAddressView.addEmailTitle.setTextColor(getColor2(hasSetEmailAddress ? R.color.black : R.color.error_text));
        binding.emailAddressView.getRoot().setBackgroundColor(getColor2(hasSetEmailAddress ? R.color.white : R.color.error_background));

        // Shipping styling runs only if shippingRequired was already true when this call began.
        // The loop below may set it, so on the call that first finds a required product only the
        // layout is shown. The styling then applies on the next refreshUi, for example from
        // onResume or a keystroke.
        if (shippingRequired) {
            String savedShippingAddress = PreferenceUtils.getPreferenceStr("PREF_SAVED_SHIPPING");
            hasSetShippingAddress = !StringUtils.isEmpty(savedShippingAddress);

            binding.shippingAddressView.addShippingDetailWhy.setText(
                    AppStringManager.INSTANCE.getString("rewards.shipping.description.why"));
            binding.shippingAddressView.addShippingDetailWhat.setText(
                    AppStringManager.INSTANCE.getString("rewards.shipping.description.what"));
            binding.shippingAddressView.addShippingTitle.setText(
                    AppStringManager.INSTANCE.getString("rewards.shipping.title"));
            binding.shippingAddressView.addShippingEditText.setHint(
                    AppStringManager.INSTANCE.getString("rewards.shipping.hint"));
            binding.shippingAddressView.addShippingDetailWhy.setTextColor(
                    getColor2(hasSetShippingAddress ? R.color.black : R.color.error_text));
            binding.shippingAddressView.addShippingDetailWhat.setTextColor(
                    getColor2(hasSetShippingAddress ? R.color.black : R.color.error_text));
            binding.shippingAddressView.addShippingTitle.setTextColor(
                    getColor2(hasSetShippingAddress ? R.color.black : R.color.error_text));
            binding.shippingAddressView.getRoot().setBackgroundColor(
                    getColor2(hasSetShippingAddress ? R.color.white : R.color.error_background));
        }

        // Example: with three products where only the second has addressRequirement "required",
        // the scan stops at the second product, shows the shipping section and sets
        // shippingRequired. The scan is skipped entirely once an address counts as set.
        if (!hasSetShippingAddress) {
            for (Product product : cart.getProducts()) {
                if (product.addressRequirement.equals("required")) {
                    binding.shippingAddressView.shippingLayout.setVisibility(View.VISIBLE);
                    shippingRequired = true;
                    break;
                }
            }
        }
    }

    /**
     * The checks run in order and each one exits early. An empty cart shows a toast, while a
     * missing required address or email only reruns refreshUi, which repaints those sections in
     * error colors.
     */
    private void handleOrderButtonClicked() {
        if (cart.getTotalQuantity() == 0){
            showToast(AppStringManager.INSTANCE.getString(R.string.order_select_product));
            return;
        } 
        
        if (shippingRequired && binding.shippingAddressView.addShippingEditText.getText().toString().isEmpty()) {
            refreshUi();
            return;
        }
        
        // Detects a missing email by comparing the shown text with the placeholder that refreshUi
        // writes when no email is saved.
        if (binding.emailAddressView.emailValueView.getText().equals(AppStringManager.INSTANCE.getString("rewards.contact.selection.empty"))) {
            refreshUi();
            return;
        }

        double total = cart.getTotalPrice();
        double rewards = cart.getRewardsApplied();

        // Only orders fully covered by applied rewards go ahead. For example, a total of 500 with
        // 300 applied logs an error and returns without placing anything or telling the user.
        if (rewards < total) {
            log.error("placeRewardsOrder: applied:{}, total:{}", rewards, total);
            return;
        }

        placeOrder(StoreType.REWARDS, 0.0);
    }

    /**
     * Reuses the enter-number dialog layout for email entry, so the input type is switched to
     * plain text. OK saves whatever was typed, even empty text, and refreshUi then decides whether
     * the email counts as set.
     */
    private void handleEmailButtonClicked() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogEnterNumberBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_enter_number, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("rewards.contact.title"));
        dialogBinding.customEditField.editText.setHint(AppStringManager.INSTANCE.getString("rewards.contact.enter.email.hint"));
        dialogBinding.descriptionLabel.setText(AppStringManager.INSTANCE.getString("rewards.contact.description"));

        // Prefills the saved email only when one exists; otherwise the hint shows.
        if (hasSetEmailAddress) {
            dialogBinding.customEditField.editText.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_EMAIL"));
        }

        dialogBinding.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogBinding.customEditField.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBinding.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogBinding.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtils.setPreference("PREF_SAVED_EMAIL",
                        dialogBinding.customEditField.editText.getText().toString());
                dialog.dismiss();
                refreshUi();
            }
        });

        UiUtils.keepDialogExpanded(dialog, true);
        UiUtils.showDialog(dialog, dialogBinding.getRoot());
    }

    /**
     * Commits the typed address by clearing focus, saving the address, hiding the soft keyboard
     * and hiding the close button. INVISIBLE keeps the button's space in the layout.
     */
    private void handleShippingAddressEntered() {
        binding.shippingAddressView.addShippingEditText.clearFocus();
        PreferenceUtils.setPreference("PREF_SAVED_SHIPPING",
                binding.shippingAddressView.addShippingEditText.getText().toString());
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.shippingAddressView.addShippingEditText.getWindowToken(), 0);
        binding.shippingAddressView.closeButton.setVisibility(View.INVISIBLE);
        refreshUi();
    }

    /**
     * Does nothing without a store id. The progress dialog is shown only while the store is not
     * already marked open, so routine reloads of an open store run silently; the result arrives
     * later as a StoreFetched event.
     */
    private void loadStoreData() {
        String storeId = RewardsStoreDataManager.getInstance().getStoreId();
        if (storeId != null) {
            if (!RewardsStoreDataManager.getInstance().isStoreOpen()) {
                showProgressDialog(R.string.loading_store);
            }

            NetworkManager.getStoreService().getStore(storeId, StoreType.REWARDS);
        }
    }

    /**
     * Otto delivers the store fetch result here. A missing or closed store finishes checkout,
     * while an open store only causes a repaint.
     */
    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched event) {
        if (event.store != null && event.store.open) {
            refreshUi();
        } else {
            log.debug("onStoreFetched: store closed:{}", event.store);
            finish();
        }
    }

    @Override
    protected String getAnalyticsStoreName() {
        return "Rewards-Store";
    }

    @Override
    protected String getAnalyticsKey() {
        return "Rewards checkout";
    }
}
