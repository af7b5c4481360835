/*
 * Drives the checkout screen for an express pickup order held in the shared express cart. It lists
 * the cart's products, builds tip choices, shows subtotal, tip, rewards and total, and collects a
 * name, pickup instructions and a phone number before placing the order. onCreate binds the layout
 * and builds the tip options once; onResume checks there is a current event, starts a
 * self-rescheduling store poll that onPause cancels, and calls refreshUi, which redraws the
 * contact fields and passes the money figures to refreshTotals. Tip state lives in the checkboxes
 * of four option views plus a no-tip box, and refreshTotals and handlePlaceOrderClicked both read
 * it with the same formula. Store results arrive through Otto subscriptions and lead back to
 * refreshUi, while order placement and completion come back through base-class callbacks.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseOrderActivity;
import com.daldalor.fan_engine.adapters.ExpressOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityExpressPickupCheckoutBinding;
import com.daldalor.fan_engine.databinding.DialogEnterNumberBinding;
import com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.ExpressStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.CustomEditText;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity which shows the checkout screen for an express pickup order (express-pickup).
 */
public class ExpressPickupCheckoutActivity extends BaseOrderActivity {

    private static final Logger log = LoggerFactory.getLogger(ExpressPickupCheckoutActivity.class);

    private static final int MAX_TIP_ALLOWED_DIGITS = 4;
    /**
     * Compared against the cart subtotal once, in setupTipLayout. Only a subtotal strictly greater
     * than this gets the percentage options, so a subtotal of exactly 10.00 gets the fixed-dollar
     * options.
     */
    private static final double TIP_PERCENT_THRESHOLD = 10.0;

    /**
     * Fractions, not whole percents. Each is stored as its option's tag and multiplied by the
     * subtotal in refreshTotals, so 0.18 on a 20.00 subtotal gives a 3.60 tip.
     */
    private static final double TIP_AMOUNT_PERCENT_1 = 0.15;
    private static final double TIP_AMOUNT_PERCENT_2 = 0.18;
    private static final double TIP_AMOUNT_PERCENT_3 = 0.20;

    /**
     * Dollar amounts used unscaled when the subtotal is at or below the threshold; whole values
     * display without cents, e.g. "$2".
     */
    private static final double TIP_AMOUNT_FIXED_1 = 1.0;
    private static final double TIP_AMOUNT_FIXED_2 = 2.0;
    private static final double TIP_AMOUNT_FIXED_3 = 3.0;
    /**
     * Milliseconds the phone number block stays in error colours after a place-order attempt
     * without a saved number.
     */
    private static final int NO_PHONE_NUMBER_ERROR_LENGTH = 750;

    /**
     * Shared by the tip labels, the custom tip field and getSelectedTip, which strips this
     * formatter's currency symbol before parsing, so the field must be formatted and parsed with
     * the same formatter.
     */
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);

    private ActivityExpressPickupCheckoutBinding layoutBinding;
    private ExpressOrderAdapter adapter;
    /**
     * Taken once from the cart in onCreate and handed back to the adapter on every refreshUi.
     */
    private List<Product> productList;
    /**
     * Set only in setupTipLayout from the subtotal at that moment; later quantity changes do not
     * switch the options between percent and fixed.
     */
    private boolean isTipPercent;
    /**
     * Recomputed in refreshUi from the saved phone number preference; handlePlaceOrderClicked
     * refuses to submit while it is false.
     */
    private boolean hasSetPhoneNumber = false;

    /**
     * True only during the short flash started by handlePlaceOrderClicked; refreshUi reads it to
     * pick error or normal colours for the phone number block.
     */
    private boolean showPhoneNumberError = false;

    /**
     * Description handed to showPaymentDialog along with the amount due.
     */
    private static final String ANDROID_PAY_IN_SEAT_DESC = "Express-Pickup Order";

    /**
     * Returns the intent for launching this activity.
     */
    public static Intent getIntent(final Context context) {
        return new Intent(context, ExpressPickupCheckoutActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_express_pickup_checkout);

        setTitle(AppStringManager.INSTANCE.getString("inseat.checkout.title"));

        // The cart comes from ExpressStoreDataManager, so products and quantities chosen on
        // earlier screens appear here. setupTipLayout below reads the cart total, so this
        // assignment must come before it.
        cart = ExpressStoreDataManager.getInstance().getCart();
        productList = cart.getProducts();

        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Quantity changes only recompute the money figures; the contact fields and
        // invalid-product check in refreshUi are not rerun.
        adapter = new ExpressOrderAdapter(this, cart, false, new ExpressOrderAdapter.ExpressOrderListener() {

            @Override
            public void onQuantityChanged(final Product product, final int qty) {
                refreshTotals();
            }

            @Override
            public void onCategoryFilterClicked() {
                // N/A
            }
        });
        layoutBinding.recyclerView.setAdapter(adapter);

        layoutBinding.purchaseButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.place.order"));

        // The rewards icon is loaded only when an image URL is configured; otherwise the view
        // keeps what the layout gives it.
        String iconUrl = FanEngine.getFanEngineImages().getRewardsIconUrl();
        if (iconUrl != null) {
            ImageHelper.loadImage(this, iconUrl, layoutBinding.rewardsIconImageView);
        }

        layoutBinding.purchaseButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handlePlaceOrderClicked();
            }
        });

        layoutBinding.paymentMethodLayout.changePaymentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleSelectPaymentClicked();
            }
        });
        layoutBinding.rewardsApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleApplyRewardsClicked();
            }
        });
        layoutBinding.phoneNumberView.changePhoneNumberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleSelectPhoneNumberClicked();
            }
        });

        // Builds the tip options from the current subtotal and preselects the first one. It also
        // runs a first totals pass through the custom field watcher when it sets that field to
        // zero.
        setupTipLayout();

        layoutBinding.rewardsHeader.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.heading"));
        layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.apply"));
        layoutBinding.subtotal.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.subtotal.heading"));
        layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        layoutBinding.rewardsLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.rewards.heading"));
        layoutBinding.totalLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.total.heading"));
        layoutBinding.tipLayout.addTipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip"));
        layoutBinding.tipLayout.addTipErrorTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.error"));
        layoutBinding.tipLayout.noTipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.no.tip"));
        layoutBinding.phoneNumberView.addPhoneNumberTitle.setText(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone"));
        layoutBinding.phoneNumberView.addPhoneNumberDetail.setText(AppStringManager.INSTANCE.getString("inseat.contact.description"));
        layoutBinding.phoneNumberView.phoneNumberValueView.setText(AppStringManager.INSTANCE.getString("inseat.contact.selection.empty"));
        layoutBinding.phoneNumberView.changePhoneNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.button.add"));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // check that we're near the event
        Event event = EventManager.getInstance().getCurrentEvent();
        // Without a current event the screen closes at once, skipping the store poll, balance
        // request and UI refresh below.
        if (event == null) {
            log.debug("onResume: not at event");
            showToast(getString(R.string.must_be_at_event));
            finish();
            return;
        }

        layoutBinding.eventTitleView.setText(event.name);

        // start refreshing the store data
        handler.post(refreshStoreRunnable);

        // refresh rewards balance when resuming.
        final Team team = DataManager.getInstance().getTeam();
        // The rewards balance is requested only for a signed-in user with a known team;
        // refreshTotals later reads the balance text from UserManager.
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }
        refreshOrderStatusDialog();
        refreshUi();
    }

    @Override
    protected void onPause() {
        // Cancels the store poll posted in onResume so it stops while the screen is hidden. Each
        // resume posts it again after each pause removes it, so only one poll loop is pending at a
        // time.
        super.onPause();

        // stop refreshing store data
        handler.removeCallbacks(refreshStoreRunnable);
    }


    @Override
    protected void onOrderComplete() {
        // The status screen opens only when onOrderPlaced kept a parsed order; the result is
        // RESULT_OK either way and this screen closes.
        if (order != null) {
            startActivity(ExpressOrderStatusActivity.getIntent(getActivity(), order.id, order));
        }

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPaymentSelected(final PaymentMethodNonce nonce, final boolean saved) {
        // A new payment nonce changes what the payment row and place-order checks see, so the
        // whole UI is redrawn.
        refreshUi();
    }

    @Override
    protected void onOrderPlaced(final Object response) {
        super.onOrderPlaced(response);

        // A non-null response is cast to Order. A null response clears any earlier order, so
        // onOrderComplete will not open a status screen for it.
        if (response != null) {
            order = (Order) response;
        } else {
            order = null;
        }
        refreshOrderStatusDialog();
    }

    /**
     * Refreshes the user interface.
     */
    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Pushes the product list kept since onCreate back into the adapter so changed quantities
        // are redrawn.
        adapter.setProducts(productList);

        // A missing or empty saved number counts as not set. Saving an empty string from the phone
        // dialog therefore shows the grey placeholder again and blocks ordering.
        final String saved_number = PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER");
        hasSetPhoneNumber = !StringUtils.isEmpty(saved_number);
        layoutBinding.phoneNumberView.phoneNumberValueView
                .setText(!hasSetPhoneNumber ? AppStringManager.INSTANCE.getString("inseat.contact.selection.empty") : saved_number);
        layoutBinding.phoneNumberView.phoneNumberValueView.setTextColor(getColor2(hasSetPhoneNumber ? R.color.black : R.color.light_gray));
        TextView changeNumberTextView = layoutBinding.phoneNumberView.changePhoneNumberTextView;
        changeNumberTextView.setText(hasSetPhoneNumber ? AppStringManager.INSTANCE.getString("inseat.contact.button.change") : AppStringManager.INSTANCE.getString("inseat.contact.button.add"));
        // Title, detail text and background switch to error colours only while
        // showPhoneNumberError is set during the flash.
        layoutBinding.phoneNumberView.addPhoneNumberDetail
                .setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layoutBinding.phoneNumberView.addPhoneNumberTitle
                .setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layoutBinding.phoneNumberView.getRoot().setBackgroundColor(getColor2(showPhoneNumberError ? R.color.error_background : R.color.white));

        layoutBinding.nameDescription.addName.setText(AppStringManager.INSTANCE.getString("store.express.selection.name"));
        layoutBinding.nameDescription.userName.setHint(AppStringManager.INSTANCE.getString("store.express.selection.name.hint"));
        layoutBinding.nameDescription.addPickupDesc.setText(AppStringManager.INSTANCE.getString("store.express.selection.instructions"));
        layoutBinding.nameDescription.pickupDescr.setHint(AppStringManager.INSTANCE.getString("store.express.selection.instructions.hint"));

        // The saved name is written back only when it differs from the field, so a refresh does
        // not overwrite text that already matches.
        final String saved_name = PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME", null);
        if (saved_name != null && !saved_name.equals(layoutBinding.nameDescription.userName.getText().toString())) {
            layoutBinding.nameDescription.userName.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME", ""));
        }
        // Every keystroke writes the name to preferences, which is what the restore step above
        // reads on a later refresh or checkout.
        layoutBinding.nameDescription.userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {}

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                PreferenceUtils.setPreference("PREF_SAVED_NAME", charSequence.toString());
            }

            @Override
            public void afterTextChanged(final Editable editable) {}
        });

        // Pickup instructions are saved on every keystroke the same way; in this class they are
        // only written, never read back into the field.
        layoutBinding.nameDescription.pickupDescr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {}

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                PreferenceUtils.setPreference("PREF_SAVED_DELIVERY_INSTRUCTIONS", charSequence.toString());
            }

            @Override
            public void afterTextChanged(final Editable editable) {}
        });

        // update totals
        refreshTotals();

        // show toast if there are any invalid products
        final List<String> invalidArray = cart.getInvalidProducts();
        // Unavailable products are reported in one toast with their names joined by commas, then
        // removed from the cart after being reported.
        if (invalidArray != null && invalidArray.size() > 0) {
            final String invalid = TextUtils.join(",", invalidArray);
            showToast(getString(R.string.products_unavailable, invalid));
            cart.removeInvalidProducts();
        }
    }

    /**
     * Refreshes the subtotal and total amounts.
     */
    private void refreshTotals() {
        // get the current subtotal and rewards applied
        double subtotal = cart.getTotalPrice();
        double rewards = cart.getRewardsApplied();

        // get the tip
        double tipAmount = getSelectedTip();
        // Percentage options hold a fraction, so only they are scaled by the subtotal; the custom
        // field and fixed options are already dollars. Example: subtotal 20.00 with the 18% option
        // gives 0.18 × 20.00 = 3.60, and with 2.00 in rewards the total is 20.00 + 3.60 − 2.00 =
        // 21.60.
        if (isTipPercent && !layoutBinding.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tipAmount *= subtotal;
        }

        // calculate the total
        double total = subtotal + tipAmount - rewards;

        // should show rewards layout?
        Store store = ExpressStoreDataManager.getInstance().getStore();
        // Both rewards rows appear only when the store exists, allows coins and the user is signed
        // in.
        boolean showRewards = store != null && store.allowsCoins && UserManager.getInstance().isLoggedIn();
        layoutBinding.rewardsApplyLayout.setVisibility(showRewards ? View.VISIBLE : View.GONE);
        layoutBinding.rewardsLineItemLayout.setVisibility(showRewards ? View.VISIBLE : View.GONE);

        // With rewards applied, the balance line shows the applied amount as a negative figure and
        // the button offers to undo; otherwise it shows the user's balance and offers to apply it.
        if (rewards > 0) {
            layoutBinding.rewardsBalanceTextView.setText("-" + Utils.getFormattedRewardsBalance(rewards));
            layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
        } else {
            String rewardBalance = UserManager.getInstance().getFormattedRewardsBalance();
            layoutBinding.rewardsBalanceTextView.setText(rewardBalance);
            layoutBinding.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        }

        // set the tip label text
        String tip = getSelectedTipLabel();
        // No selection and fixed dollar labels such as "$2" both get the plain heading. Other
        // labels, such as "18%", are inserted into the heading text.
        if (tip == null) layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        else if (tip.contains("$")) layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        else layoutBinding.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading", tip));

        // refresh labels
        layoutBinding.tipTextView.setText(currencyFormatter.format(tipAmount));
        layoutBinding.subtotalTextView.setText(currencyFormatter.format(subtotal));
        layoutBinding.rewardsLineItemTextView.setText(currencyFormatter.format(rewards));
        // Green only when a reward amount is applied, grey otherwise.
        layoutBinding.rewardsLineItemTextView.setTextColor(getColor2(rewards > 0 ? R.color.success_green : R.color.gray_6E6E6E));
        layoutBinding.totalTextView.setText(currencyFormatter.format(total));

        // The tip error appears only after a failed place-order attempt set showInputErrors and
        // nothing, not even no tip, is selected.
        boolean showError = showInputErrors && tip == null;
        layoutBinding.tipLayout.addTipErrorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        layoutBinding.tipLayout.addTipLabelTextView.setEnabled(!showError);

        // refresh the payment method
        refreshPaymentMethod(layoutBinding.paymentMethodLayout, total);
    }

    /**
     * Sets up the tip layout.
     */
    private void setupTipLayout() {

        // setup "no tip" layout
        layoutBinding.tipLayout.noTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleNoTipSelected();
            }
        });

        // set tip options to percent or fixed based on the order amount
        double total = cart.getTotalPrice();
        // Decided once from the subtotal at screen creation: a 10.01 subtotal gives 15%, 18% and
        // 20%, while 10.00 gives $1, $2 and $3.
        isTipPercent = total > TIP_PERCENT_THRESHOLD;

        if (isTipPercent) {
            setTipPercentOption(layoutBinding.tipLayout.tipOption1, TIP_AMOUNT_PERCENT_1);
            setTipPercentOption(layoutBinding.tipLayout.tipOption2, TIP_AMOUNT_PERCENT_2);
            setTipPercentOption(layoutBinding.tipLayout.tipOption3, TIP_AMOUNT_PERCENT_3);
        } else {
            setTipFixedOption(layoutBinding.tipLayout.tipOption1, TIP_AMOUNT_FIXED_1);
            setTipFixedOption(layoutBinding.tipLayout.tipOption2, TIP_AMOUNT_FIXED_2);
            setTipFixedOption(layoutBinding.tipLayout.tipOption3, TIP_AMOUNT_FIXED_3);
        }

        layoutBinding.tipLayout.tipOptionCustom.tipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom"));
        // The custom option has no tag. getSelectedTip recognises it by identity and reads the
        // edit field instead.
        layoutBinding.tipLayout.tipOptionCustom.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleTipOptionClicked(layoutBinding.tipLayout.tipOptionCustom.tipLayout);
            }
        });

        // setup custom field
        layoutBinding.tipLayout.customEditField.textInputLayout.setHint(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom.hint"));
        final CustomEditText editText = layoutBinding.tipLayout.customEditField.editText;
        // Digits only; the watcher below treats the digits as a count of cents.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {

                // An emptied field is treated as zero, so it snaps back to a formatted zero
                // amount.
                String str = editable.toString();

                if (str.isEmpty()) {
                    str = "0";
                }

                // temp remove text change listener
                editText.removeTextChangedListener(this);

                // strip everything but digits
                str = str.replaceAll("[^\\d]", "");

                // convert to number with two decimal places
                BigDecimal amount;
                try {
                    // All typed digits form a count of cents. After typing 5 then 2 into "$0.00",
                    // the text "$0.052" strips to 0052, which becomes 52.00 and then 0.52 after
                    // dividing by 100 at scale 2. Text with no digits, such as "$", strips to an
                    // empty string, which BigDecimal rejects, so the amount falls back to zero.
                    amount = new BigDecimal(str);
                    amount = amount
                            .setScale(2, BigDecimal.ROUND_FLOOR)
                            .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                } catch (NumberFormatException e) {
                    log.error("afterTextChanged: NumberFormatException: {}", str);
                    amount = new BigDecimal(0.0);
                }

                // update the edittext
                final String formatted = currencyFormatter.format(amount);
                // setText fires text watchers. This watcher was removed above and is added again
                // below, so the formatted text is not fed back into it in a loop.
                editText.setText(formatted);
                // Keeps the cursor at the end, so each new digit shifts the amount one decimal
                // place to the left.
                editText.setSelection(formatted.length());

                // re-enable text listener
                editText.addTextChangedListener(this);

                // Totals follow every edit of the custom amount, even while another option is
                // checked.
                refreshTotals();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Done clears focus and hides the keyboard. Returning false leaves the event
                // unconsumed, so default editor action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    hideKeyboard();
                }
                return false;
            }
        });

        // Runs the watcher once, turning the field into "$0.00" and refreshing totals. The first
        // option is then checked directly through its checkbox.
        layoutBinding.tipLayout.customEditField.editText.setText("0");
        layoutBinding.tipLayout.tipOption1.checkBox.setChecked(true);
    }

    /**
     * Setups up a tip layout with a given percent value.
     */
    private void setTipPercentOption(final IncludeInSeatTipOptionBinding tipLayout, final double percent) {

        // convert to percent string
        final int tipInt = (int) (percent * 100);
        // The cast truncates: 0.15 × 100 comes out slightly above 15 in double arithmetic and
        // becomes 15, giving the label "15%".
        final String str = tipInt + "%";
        tipLayout.tipTextView.setText(str);

        // setup tag / clicked behavior
        tipLayout.tipLayout.setTag(percent);
        // The tag set above keeps the fraction, e.g. 0.15, which getSelectedTip unboxes before
        // refreshTotals scales it by the subtotal.
        tipLayout.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleTipOptionClicked(tipLayout.tipLayout);
            }
        });
    }

    /**
     * Setups up a tip layout with a given dollar value.
     */
    private void setTipFixedOption(final IncludeInSeatTipOptionBinding tipLayout, final double amount) {

        // convert amount to formatted dollar amount
        final DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        // Whole amounts drop the cents: 2.0 formats as "$2", while 2.5 would keep two digits and
        // show "$2.50".
        if (amount == (int) amount) {
            formatter.setMaximumFractionDigits(0);
            formatter.setMinimumFractionDigits(0);
        }
        final String str = formatter.format(amount);
        tipLayout.tipTextView.setText(str);

        // setup tag / clicked behavior
        tipLayout.tipLayout.setTag(amount);
        // The tag set above holds the dollar amount itself. refreshTotals uses it unscaled because
        // isTipPercent is false whenever these options are built.
        tipLayout.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleTipOptionClicked(tipLayout.tipLayout);
            }
        });
    }

    /**
     * Returns the currently selected tip.
     */
    private double getSelectedTip() {

        final IncludeInSeatTipOptionBinding[] options = new IncludeInSeatTipOptionBinding[] {
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        // Options are checked in array order, and the first checked one decides the tip.
        for (final IncludeInSeatTipOptionBinding option : options) {
            if (option.checkBox.isChecked()) {
                // The custom option is matched by reference. Its text, e.g. "$1,234.56", loses the
                // currency symbol, commas and spaces and parses as 1234.56; unparsable text gives
                // a zero tip.
                if (option == layoutBinding.tipLayout.tipOptionCustom) {
                    String str = layoutBinding.tipLayout.customEditField.editText.getText().toString();
                    final String regex = String.format("[%s,\\s]", currencyFormatter.getCurrency().getSymbol());
                    str = str.replaceAll(regex, "");
                    double amount = 0.0;
                    try {
                        amount = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        log.error("getSelectedTip: NumberFormatException: {}", str);
                    }
                    return amount;
                } else {
                    // Preset options return their tag: a fraction for percent options, dollars for
                    // fixed ones.
                    return (double) option.tipLayout.getTag();
                }
            }
        }

        // No checked option, which includes the no-tip choice, means a zero tip.
        return 0.0;
    }

    /**
     * Returns the visible label of the checked option, or the no-tip label when that box is
     * checked, or null when nothing is selected. refreshTotals treats null as the condition for
     * the tip error.
     */
    private String getSelectedTipLabel() {
        final IncludeInSeatTipOptionBinding[] options = new IncludeInSeatTipOptionBinding[] {
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        for (final IncludeInSeatTipOptionBinding option : options) {
            if (option.checkBox.isChecked()) {
                return option.tipTextView.getText().toString();
            }
        }

        // no tip was selected
        if (layoutBinding.tipLayout.noTipCheckBox.isChecked()) {
            return layoutBinding.tipLayout.noTipTextView.getText().toString();
        }

        return null;
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    /**
     * Toggles whether rewards are applied to the cart.
     */
    private void handleApplyRewardsClicked() {
        // Flips the cart's rewards flag; refreshUi then redraws the rewards figures and switches
        // between apply and undo wording.
        cart.setRewardsApplied(!cart.isRewardsApplied());
        refreshUi();
    }

    /**
     * Called when the place order button is clicked. Submit's the order to the server.
     */
    private void handlePlaceOrderClicked() {

        // Checks run in a fixed order and stop at the first failure: name, pickup instructions,
        // non-empty cart, payment method when money is due, then phone number.
        if (layoutBinding.nameDescription.userName.getText().toString().trim().isEmpty()) {
            showSnackbar(AppStringManager.INSTANCE.getString("store.express.name.error"), true);
            layoutBinding.nameDescription.userName.setError(layoutBinding.nameDescription.userName.getHint().toString());
            return;
        }

        if (layoutBinding.nameDescription.pickupDescr.getText().toString().trim().isEmpty()) {
            showSnackbar(AppStringManager.INSTANCE.getString("store.express.notes.error"), true);
            layoutBinding.nameDescription.pickupDescr.setError(layoutBinding.nameDescription.pickupDescr.getHint());
            return;
        }

        // get the current subtotal and rewards applied
        double subtotal = cart.getTotalPrice();
        // Tip and total use the same formula as refreshTotals, so the amount checked here and the
        // tip sent match what the screen shows.
        double rewards = cart.getRewardsApplied();

        // get the tip
        double tipAmount = getSelectedTip();
        if (isTipPercent && !layoutBinding.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tipAmount *= subtotal;
        }

        // calculate the total
        double totalAmount = subtotal + tipAmount - rewards;

        // An empty cart marks input errors and redraws, which also shows the tip error if no tip
        // is selected.
        if (cart.getTotalQuantity() == 0) {
            // must select an item
            showSnackbar(R.string.order_select_product, true);
            showInputErrors = true;
            refreshUi();
            return;
        } else if (totalAmount > 0 && paymentNonce == null) {
            // if there's a total, then need a payment method, get one now.
            showInputErrors = true;
            // A payment method is asked for only when the total is above zero; when rewards cover
            // it, ordering goes on without a nonce. A missing nonce opens the payment dialog
            // instead of placing the order.
            handleSelectPaymentClicked();
            return;
        } else {
            // Without a saved number, the phone block shows error colours for
            // NO_PHONE_NUMBER_ERROR_LENGTH milliseconds and is then redrawn normally.
            if (!hasSetPhoneNumber) {
                showPhoneNumberError = true;
                refreshUi();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPhoneNumberError = false;
                        refreshUi();
                    }
                }, NO_PHONE_NUMBER_ERROR_LENGTH);
                return;
            }


            showInputErrors = false;
            // The tip passed is the dollar amount after any percent scaling, e.g. 3.60 rather than
            // 0.18.
            placeOrder(StoreType.EXPRESS, tipAmount);
        }
    }

    /**
     * Called when a tip option is clicked.
     */
    public void handleTipOptionClicked(final View v) {

        final IncludeInSeatTipOptionBinding[] options = new IncludeInSeatTipOptionBinding[] {
                layoutBinding.tipLayout.tipOption1,
                layoutBinding.tipLayout.tipOption2,
                layoutBinding.tipLayout.tipOption3,
                layoutBinding.tipLayout.tipOptionCustom
        };

        // Choosing any option clears the no-tip box. For that reason handleNoTipSelected must
        // check that box after calling this method.
        boolean showCustomEditor = false;

        // uncheck "no tip" option
        layoutBinding.tipLayout.noTipCheckBox.setChecked(false);

        // Only the option whose layout is v stays checked and gets the highlighted border. Passing
        // null unchecks all four, which handleNoTipSelected relies on.
        for (final IncludeInSeatTipOptionBinding option : options) {
            final boolean isChecked = option.tipLayout == v;
            option.checkBox.setChecked(isChecked);

            option.tipLayout.setBackgroundResource(isChecked ?
                    R.drawable.selector_rounded_primary_border :
                    R.drawable.selector_rounded_white_grey_border);

            if (isChecked) {
                if (option == layoutBinding.tipLayout.tipOptionCustom) {
                    showCustomEditor = true;
                }
            }
        }

        // Totals are refreshed once every option, the custom one included, has its new state.
        if (v != null) {
            // With v null, totals are left for the refreshUi in handleNoTipSelected, which runs
            // after the no-tip box is checked.
            refreshTotals();
        }

        layoutBinding.tipLayout.customEditField.textInputLayout.setVisibility(showCustomEditor ? View.VISIBLE : View.GONE);

        if (showCustomEditor) {
            // Scrolling and focus wait 200 ms and the keyboard a further 100 ms, giving the custom
            // field just made visible time to lay out before it is scrolled to and focused.
            Utils.runOnMainThread(200, new Runnable() {
                @Override
                public void run() {
                    // delay scrolling a bit to account for when switching between custom tip and others
                    layoutBinding.tipLayout.tipScrollView.smoothScrollTo(layoutBinding.tipLayout.tipOptionCustom.tipLayout.getLeft(), 0);
                    layoutBinding.tipLayout.customEditField.editText.requestFocus();

                    Utils.runOnMainThread(100, new Runnable() {
                        @Override
                        public void run() {
                            showKeyboard();
                        }
                    });
                }
            });
        } else {
                // custom option is not selected
            hideKeyboard();
        }
    }

    /**
     * Shows the keyboard.
     */
    private void showKeyboard() {
        // Called only from the delayed runnable, after the custom tip field has requested focus.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(layoutBinding.tipLayout.customEditField.editText, 1);
    }

    /**
     * Hides the keyboard.
     */
    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(layoutBinding.tipLayout.customEditField.editText.getWindowToken(), 0);
    }

    /**
     * Called when the "no tip" option is selected.
     */
    private void handleNoTipSelected() {
        // Clears all four options and hides the custom editor first, then checks no tip. Reversing
        // the order would leave the box unchecked, because handleTipOptionClicked clears it.
        handleTipOptionClicked(null);
        layoutBinding.tipLayout.noTipCheckBox.setChecked(true);

        // A full refresh recomputes the totals with a zero tip and shows the no-tip label in the
        // tip heading.
        refreshUi();
    }

    /**
     * Called when the "select payment" button is clicked.
     */
    private void handleSelectPaymentClicked() {
        // The amount offered to the payment dialog is subtotal minus rewards, without the tip:
        // 20.00 with 2.00 in rewards asks for 18.00 whatever tip is chosen.
        final double amountDue = cart.getTotalPrice() - cart.getRewardsApplied();
        showPaymentDialog(amountDue, ANDROID_PAY_IN_SEAT_DESC);
    }

    /**
     * Called when the "select phone number" button is clicked.
     */
    private void handleSelectPhoneNumberClicked() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        final DialogEnterNumberBinding layout =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_enter_number, null, false);

        dialog.setContentView(layout.getRoot());
        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.title"));
        layout.customEditField.editText.setHint(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone.hint"));
        // An existing saved number is prefilled so the user can edit it.
        if (hasSetPhoneNumber) layout.customEditField.editText.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER"));

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        layout.customEditField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // OK saves the raw text, even when empty; refreshUi then recomputes
                // hasSetPhoneNumber from it.
                PreferenceUtils.setPreference(
                        "PREF_SAVED_PHONE_NUMBER", layout.customEditField.editText.getText().toString());
                dialog.dismiss();
                refreshUi();
            }
        });

        UiUtils.keepDialogExpanded(dialog, true);

        UiUtils.showDialog(dialog, layout.getRoot());


    }

    /**
     * Requests the store data if a store id is set.
     */
    private void loadStoreData() {
        // Without a store id no request is made, so the poll does nothing until an id is set.
        String storeId = ExpressStoreDataManager.getInstance().getStoreId();
        if (storeId != null) {
            NetworkManager.getStoreService().getStore(storeId, StoreType.EXPRESS);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onStoresFetched(final StoresEvent.StoresFetched event) {
        // A store-list result leads to a fetch of the selected store when an id is set; with no id
        // it only redraws.
        if (ExpressStoreDataManager.getInstance().getStoreId() != null) {
            loadStoreData();
        } else {
            refreshUi();
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onStoreFetched(final StoresEvent.StoreFetched event) {
        // A single-store result redraws, which updates the totals and rewards visibility from the
        // fetched store.
        refreshUi();
    }

    /**
     * Runnable for refreshing the store every 30 seconds.
     */
    private final Runnable refreshStoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Fetches the store, then reposts itself on the shared handler after
            // Constants.STORE_REFRESH_INTERVAL, until onPause removes it.
            loadStoreData();
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    @Override
    protected String getAnalyticsStoreName() {
        return "Express-Pickup";
    }

    @Override
    protected String getAnalyticsKey() {
        return "In seat checkout";
    }
}
