/*
 * Runs the checkout screen for a table-service order. It takes the shared cart from
 * TableServiceStoreDataManager, lists its products, and lets the user pick a tip, apply rewards,
 * choose payment and enter a phone number, name and table. It then hands the order to the base
 * class's placeOrder. Totals are recomputed in refreshTotals from the cart and from which tip
 * checkbox is checked, and refreshUi rebuilds the contact, name/table and totals views from saved
 * preferences. While resumed, a self-reposting runnable on the inherited handler refetches the
 * store, and Otto-annotated methods refresh the screen when store data arrives.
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
import com.daldalor.fan_engine.adapters.TableServiceOrderAdapter;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityTableServiceCheckoutBinding;
import com.daldalor.fan_engine.databinding.DialogEnterNumberBinding;
import com.daldalor.fan_engine.databinding.IncludeInSeatTipOptionBinding;
import com.daldalor.fan_engine.databinding.IncludeTableServiceTableSelectionBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.TableServiceStoreDataManager;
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
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableServiceCheckoutActivity extends BaseOrderActivity {

    private static final Logger log = LoggerFactory.getLogger(TableServiceCheckoutActivity.class);

    /**
     * Label passed to showPaymentDialog together with the amount computed in
     * handleSelectPaymentClicked.
     */
    private static final String ANDROID_PAY_IN_SEAT_DESC = "Tabke-Service Order";
    /**
     * Used as the initial text of the custom tip field and as the fallback when that field is
     * emptied; the text watcher turns it into "$0.00".
     */
    private static final String DEFAULT_SEAT_VALUE = "0";
    /**
     * Strict threshold on the cart subtotal: 10.00 gets the fixed $1/$2/$3 options, while 10.01
     * gets the 15/18/20 percent options.
     */
    private static final double TIP_PERCENT_THRESHOLD = 10;
    /**
     * Fractions of the subtotal stored as tags on the preset options; refreshTotals multiplies
     * them by the subtotal.
     */
    private static final double TIP_AMOUNT_PERCENT_1 = 0.15;
    private static final double TIP_AMOUNT_PERCENT_2 = 0.18;
    private static final double TIP_AMOUNT_PERCENT_3 = 0.20;
    /**
     * Dollar amounts stored as tags when the subtotal is at or below the threshold; they are used
     * as the tip unchanged.
     */
    private static final double TIP_AMOUNT_FIXED_1 = 1.00;
    private static final double TIP_AMOUNT_FIXED_2 = 2.00;
    private static final double TIP_AMOUNT_FIXED_3 = 3.00;
    private static final int MAX_TIP_ALLOWED_DIGITS = 4;
    /**
     * Milliseconds that the phone number section stays in error colours after an order attempt
     * without a phone number.
     */
    private static final int NO_PHONE_NUMBER_ERROR_LENGTH = 750;

    /**
     * Request code for InSeatSelectionActivity; onActivityResult refreshes the screen only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_SEAT = 1019;

    private ActivityTableServiceCheckoutBinding layout;

    /**
     * Taken from the cart in onCreate and handed to the adapter on every refreshUi.
     */
    private List<com.daldalor.fan_engine.api.models.order.Product> productList;

    private TableServiceOrderAdapter adapter;

    /**
     * Set once in setupTipLayout from the subtotal at that moment. It decides whether the tags on
     * preset options are fractions to multiply or dollar amounts, and it is not recomputed when
     * quantities change later.
     */
    private boolean isTipPercent;
    /**
     * US-dollar formatter shared by the totals and the custom tip field; getSelectedTip strips its
     * symbol again before parsing.
     */
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Recomputed in refreshUi from the saved phone number preference; handlePlaceOrderClicked
     * refuses to order while it is false.
     */
    private boolean hasSetPhoneNumber = false;
    /**
     * Briefly true after a rejected order attempt so that refreshUi paints the phone section in
     * error colours.
     */
    private boolean showPhoneNumberError = false;
    /**
     * Both flags are reset and re-evaluated each time OK is pressed in the table dialog; the
     * dialog closes only when both are true.
     */
    private boolean isTableNumberSet = false;
    private boolean isNameSet = false;

    /**
     * Carries no extras, because the screen reads its cart and store from
     * TableServiceStoreDataManager.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TableServiceCheckoutActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_table_service_checkout);

        setTitle(AppStringManager.INSTANCE.getString("inseat.checkout.title"));

        // Assigns the base class's cart field, so placeOrder and the other base methods work on
        // the same shared cart shown here.
        cart = TableServiceStoreDataManager.getInstance().getCart();

        productList = cart.getProducts();

        layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Quantity edits only recompute totals; the product list and contact views are left as
        // they are.
        adapter = new TableServiceOrderAdapter(this, cart, false, new TableServiceOrderAdapter.TableServiceOrderListener() {

            @Override
            public void onQuantityChanged(com.daldalor.fan_engine.api.models.order.Product product, int quantity) {
                refreshTotals();
            }

            @Override
            public void onCategoryFilterClicked() {

            }
        });
        layout.recyclerView.setAdapter(adapter);

        layout.purchaseButton.textView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.place.order"));

        // The rewards icon is loaded only when a URL is configured; otherwise the layout keeps its
        // default image.
        String iconUrl = FanEngine.getFanEngineImages().getRewardsIconUrl();
        if (iconUrl != null) {
            ImageHelper.loadImage(this, iconUrl, layout.rewardsIconImageView);
        }

        layout.purchaseButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlaceOrderClicked();
            }
        });

        layout.paymentMethodLayout.changePaymentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectPaymentClicked();
            }
        });

        layout.rewardsApplyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleApplyRewardsClicked();
            }
        });

        layout.phoneNumberView.changePhoneNumberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSelectPhoneNumberClicked();
            }
        });

        // Must run after cart and adapter are set, because it reads the subtotal and its setText
        // on the custom field fires the text watcher, which calls refreshTotals.
        setupTipLayout();

        layout.rewardsHeader.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.heading"));
        layout.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.rewards.apply"));

        layout.subtotal.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.subtotal.heading"));

        layout.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        layout.rewardsLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.rewards.heading"));
        layout.totalLabel.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.total.heading"));

        layout.tipLayout.addTipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip"));
        layout.tipLayout.addTipErrorTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.error"));
        layout.tipLayout.noTipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.add.tip.no.tip"));

        layout.phoneNumberView.addPhoneNumberTitle.setText(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone"));
        layout.phoneNumberView.addPhoneNumberDetail.setText(AppStringManager.INSTANCE.getString("inseat.contact.description"));
        // Placeholder state until onResume's refreshUi replaces it with the saved number, if there
        // is one.
        layout.phoneNumberView.phoneNumberValueView.setText(AppStringManager.INSTANCE.getString("inseat.contact.selection.empty"));
        layout.phoneNumberView.changePhoneNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.button.add"));
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a current event the screen closes before polling, the balance request or any
        // refresh starts.
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        if (currentEvent == null) {
            log.debug("onResume: not at event");
            showToast(getString(R.string.must_be_at_event));
            finish();
            return;
        }

        layout.eventTitleView.setText(currentEvent.name);

        // Starts the store refresh loop right away; the runnable reposts itself and onPause
        // removes it.
        handler.post(refreshStoreRunnable);

        Team currentTeam = DataManager.getInstance().getTeam();
        // The rewards balance is requested only for a logged-in user with a known team.
        if (UserManager.getInstance().isLoggedIn() && currentTeam != null) {
            NetworkManager.getUserService().getBalance(currentTeam.id);
        }

        refreshOrderStatusDialog();

        refreshUi();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the repeating store fetch so no requests are made while the screen is paused.
        handler.removeCallbacks(refreshStoreRunnable);
    }

    @Override
    protected String getAnalyticsKey() {
        return "Tatble Service Checkout";
    }

    @Override
    protected String getAnalyticsStoreName() {
        return "Table-Service";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or other results leave the screen unchanged.
        if (requestCode == REQUEST_CODE_SELECT_SEAT) {
            if (resultCode == RESULT_OK) {
                refreshUi();
            }
        }
    }

    @Override
    protected void onOrderComplete() {
        // The status screen opens only when onOrderPlaced stored an order, but the result is set
        // to OK and the screen finishes in either case.
        if (order != null) {
            startActivity(TableServiceOrderStatusActivity.getIntent(getActivity(), order.id, order));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPaymentSelected(PaymentMethodNonce paymentNonce, boolean isGooglePay) {
        // refreshUi reaches refreshPaymentMethod through refreshTotals, so the payment row shows
        // the new selection.
        refreshUi();
    }

    @Override
    protected void onOrderPlaced(Object result) {
        super.onOrderPlaced(result);

        // A non-null result must be an Order; any other type makes this cast throw
        // ClassCastException.
        if (result != null) {
            order = (Order) result;
        } else {
            order = null;
        }

        // Runs after the order field is updated, so the status dialog sees the new order or null.
        refreshOrderStatusDialog();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        adapter.setProducts(productList);

        // The preference is the single source of the phone number; an empty or missing value
        // counts as not set.
        String phoneNumberString = PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER");
        hasSetPhoneNumber = !StringUtils.isEmpty(phoneNumberString);

        layout.phoneNumberView.phoneNumberValueView.setText(!hasSetPhoneNumber ? AppStringManager.INSTANCE.getString("inseat.contact.selection.empty") : phoneNumberString);
        layout.phoneNumberView.phoneNumberValueView.setTextColor(getColor2(hasSetPhoneNumber ? R.color.black : R.color.light_gray));
        layout.phoneNumberView.changePhoneNumberTextView.setText(hasSetPhoneNumber ? AppStringManager.INSTANCE.getString("inseat.contact.button.change") : AppStringManager.INSTANCE.getString("inseat.contact.button.add"));

        // These colours follow showPhoneNumberError, which handlePlaceOrderClicked turns on and
        // later off again.
        layout.phoneNumberView.addPhoneNumberDetail.setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layout.phoneNumberView.addPhoneNumberTitle.setTextColor(getColor2(showPhoneNumberError ? R.color.error_text : R.color.black));
        layout.phoneNumberView.getRoot().setBackgroundColor(getColor2(showPhoneNumberError ? R.color.error_background : R.color.white));

        // The name/table include's checkout label is hidden on this screen even though its text is
        // set below.
        layout.nameAndTableLayout.checkout.setVisibility(View.GONE);
        layout.nameAndTableLayout.btnChange.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.button.change"));
        layout.nameAndTableLayout.checkout.setText(AppStringManager.INSTANCE.getString("inseat.checkout.title"));
        // Name and table come from the preferences that the table dialog's OK handler writes.
        layout.nameAndTableLayout.name.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME"));
        layout.nameAndTableLayout.table.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS"));
        layout.nameAndTableLayout.userName.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.name"));
        layout.nameAndTableLayout.tableNUmber.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.table"));
        // The listener is assigned again on each refresh; each new one replaces the previous one.
        layout.nameAndTableLayout.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTableDialog();
            }
        });

        // Totals are refreshed here so that every refreshUi caller also updates the tip, rewards
        // and payment rows.
        refreshTotals();

        List<String> invalidProductNames = cart.getInvalidProducts();
        // Unavailable product names are joined with commas, so ["Fries","Soda"] gives "Fries,Soda"
        // in the toast, and then the cart is asked to remove them.
        if (invalidProductNames != null && invalidProductNames.size() > 0) {
            String invalidMessageString = TextUtils.join(",", invalidProductNames);
            showToast(getString(R.string.products_unavailable, invalidMessageString));
            cart.removeInvalidProducts();
        }
    }

    /**
     * Builds the figures from the cart and the tip selection. For example, with a subtotal of
     * 20.00, the 18% option checked and 5.00 rewards applied: tip = 20.00 * 0.18 = 3.60 and total
     * = 20.00 + 3.60 - 5.00 = 18.60.
     */
    private void refreshTotals() {
        double subtotal = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double tipAmount = getSelectedTip();
        // A custom tip is already a dollar amount, so only preset percentage options are
        // multiplied by the subtotal.
        if (isTipPercent && !layout.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tipAmount = subtotal * tipAmount;
        }
        double total = subtotal + tipAmount - rewardsApplied;

        Store store = TableServiceStoreDataManager.getInstance().getStore();
        // The rewards rows appear only when the store is loaded, allows coins and the user is
        // logged in.
        boolean showCoinsLayout = store != null && store.allowsCoins && UserManager.getInstance().isLoggedIn();

        layout.rewardsApplyLayout.setVisibility(showCoinsLayout ? View.VISIBLE : View.GONE);
        layout.rewardsLineItemLayout.setVisibility(showCoinsLayout ? View.VISIBLE : View.GONE);

        // With rewards applied the balance shows the deducted amount and the button offers undo;
        // otherwise it shows the user's balance and offers apply.
        if (rewardsApplied > 0) {
            layout.rewardsBalanceTextView.setText("-" + Utils.getFormattedRewardsBalance(rewardsApplied));
            layout.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.undo.rewards"));
        } else {
            String formattedRewards = UserManager.getInstance().getFormattedRewardsBalance();
            layout.rewardsBalanceTextView.setText(formattedRewards);
            layout.rewardsApplyTextView.setText(AppStringManager.INSTANCE.getString("inseat.menu.apply.rewards"));
        }

        String selectedTipString = getSelectedTipLabel();
        // A null label means neither a tip option nor no-tip is checked, and the plain heading is
        // shown.
        if (selectedTipString == null) {
            layout.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        } else if (selectedTipString.contains("$")) {
            layout.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading.blank"));
        } else {
            layout.tipLabelTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading", selectedTipString));
        }

        layout.tipTextView.setText(currencyFormatter.format(tipAmount));
        layout.subtotalTextView.setText(currencyFormatter.format(subtotal));
        layout.rewardsLineItemTextView.setText(currencyFormatter.format(rewardsApplied));
        layout.rewardsLineItemTextView.setTextColor(getColor2(rewardsApplied > 0 ? R.color.success_green : R.color.gray_6E6E6E));
        layout.totalTextView.setText(currencyFormatter.format(total));

        // The missing-tip error shows only after a failed order attempt has set showInputErrors
        // and while no tip choice exists.
        boolean showError = showInputErrors && selectedTipString == null;
        layout.tipLayout.addTipErrorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        layout.tipLayout.addTipLabelTextView.setEnabled(!showError);

        // The payment row receives the full total, including the tip and minus rewards.
        refreshPaymentMethod(layout.paymentMethodLayout, total);
    }

    private void setupTipLayout() {
        layout.tipLayout.noTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNoTipSelected();
            }
        });

        // Chooses the option style from the subtotal at creation time; the labels are not rebuilt
        // later.
        isTipPercent = cart.getTotalPrice() > TIP_PERCENT_THRESHOLD;
        if (isTipPercent) {
            setTipPercentOption(layout.tipLayout.tipOption1, TIP_AMOUNT_PERCENT_1);
            setTipPercentOption(layout.tipLayout.tipOption2, TIP_AMOUNT_PERCENT_2);
            setTipPercentOption(layout.tipLayout.tipOption3, TIP_AMOUNT_PERCENT_3);
        } else {
            setTipFixedOption(layout.tipLayout.tipOption1, TIP_AMOUNT_FIXED_1);
            setTipFixedOption(layout.tipLayout.tipOption2, TIP_AMOUNT_FIXED_2);
            setTipFixedOption(layout.tipLayout.tipOption3, TIP_AMOUNT_FIXED_3);
        }

        layout.tipLayout.tipOptionCustom.tipTextView.setText(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom"));
        layout.tipLayout.tipOptionCustom.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipOptionClicked(layout.tipLayout.tipOptionCustom.tipLayout);
            }
        });

        layout.tipLayout.customEditField.textInputLayout.setHint(AppStringManager.INSTANCE.getString("inseat.checkout.tip.custom.hint"));
        CustomEditText editText = layout.tipLayout.customEditField.editText;
        // Digits only: the watcher treats the digits as cents typed from the right.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Turns the raw digits into a currency string. Typing 1, 2, 5 in turn gives
                // "$0.01", then "$0.012" → "0012" → "$0.12", then "$0.125" → "125" → "$1.25".
                String fullString = s.toString();

                if (fullString.isEmpty()) {
                    fullString = DEFAULT_SEAT_VALUE;
                }

                // Without removing the watcher first, the setText below would call
                // afterTextChanged again without end.
                editText.removeTextChangedListener(this);

                // Strips the "$", "," and "." added by the previous formatting, so only the digit
                // sequence remains.
                fullString = fullString.replaceAll("[^\\d]", "");
                BigDecimal decimal;
                try {
                    decimal = new BigDecimal(fullString);
                    // setScale(2) gives 125.00, and divide with a rounding mode keeps that scale,
                    // giving 1.25.
                    decimal = decimal.setScale(2, BigDecimal.ROUND_FLOOR);
                    decimal = decimal.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                } catch (NumberFormatException e) {
                    log.error("afterTextChanged: NumberFormatException: {}", fullString);
                    decimal = new BigDecimal(0.0);
                }
                String formatted = currencyFormatter.format(decimal);

                editText.setText(formatted);
                // Moves the caret to the end so the next typed digit is appended after the
                // formatted amount.
                editText.setSelection(formatted.length());

                editText.addTextChangedListener(this);

                // Runs on every edit, so the totals follow the custom amount as it is typed.
                refreshTotals();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only hides the keyboard and drops focus; returning false lets the default
                // editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    hideKeyboard();
                }
                return false;
            }
        });

        // Fires the watcher, which formats the field to "$0.00" and calls refreshTotals.
        layout.tipLayout.customEditField.editText.setText(DEFAULT_SEAT_VALUE);

        // Checks option 1 directly rather than through handleTipOptionClicked, so its background
        // is not changed and the custom field's visibility is not set here.
        layout.tipLayout.tipOption1.checkBox.setChecked(true);
    }

    /**
     * Labels the option with the truncated whole percentage, e.g. 0.15 → "15%", and stores the
     * fraction in the view tag for getSelectedTip.
     */
    private void setTipPercentOption(IncludeInSeatTipOptionBinding tipOption, double amount) {
        String tipString = ((int) (100 * amount)) + "%";
        tipOption.tipTextView.setText(tipString);
        tipOption.tipLayout.setTag(amount);
        tipOption.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipOptionClicked(tipOption.tipLayout);
            }
        });
    }

    private void setTipFixedOption(IncludeInSeatTipOptionBinding tipOption, double amount) {
        // A separate formatter is built so that removing the cents does not change the shared
        // currencyFormatter.
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        // Whole amounts drop their cents, so 2.00 is shown as "$2", while a value such as 2.50
        // would keep "$2.50".
        if (amount == (int) amount) {
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumFractionDigits(0);
        }
        String tipString = numberFormat.format(amount);
        tipOption.tipTextView.setText(tipString);
        tipOption.tipLayout.setTag(amount);
        tipOption.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                handleTipOptionClicked(tipOption.tipLayout);
            }
        });
    }

    /**
     * Returns the first checked option in the order 1, 2, 3, custom. The result is a fraction for
     * a percentage option and dollars for a fixed or custom option, and it is 0 when nothing is
     * checked, which covers no-tip.
     */
    private double getSelectedTip() {
        for (IncludeInSeatTipOptionBinding tipOption : new IncludeInSeatTipOptionBinding[] {layout.tipLayout.tipOption1, layout.tipLayout.tipOption2, layout.tipLayout.tipOption3, layout.tipLayout.tipOptionCustom}) {
            if (tipOption.checkBox.isChecked()) {
                if (tipOption == layout.tipLayout.tipOptionCustom) {
                    // Custom
                    String text = layout.tipLayout.customEditField.editText.getText().toString();
                    // Removes the currency symbol, commas and whitespace, e.g. "$1,234.50" →
                    // "1234.50", before parsing.
                    text = text.replaceAll(String.format("[%s,\\s]", currencyFormatter.getCurrency().getSymbol()), "");
                    double value = 0.0;
                    try {
                        value = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        log.error("getSelectedTip: NumberFormatException: {}", text);
                    }
                    return value;
                }  else {
                    // Unboxes the Double that setTipPercentOption or setTipFixedOption stored as
                    // the tag.
                    return (double) tipOption.tipLayout.getTag();
                }
            }
        }

        return 0;
    }

    /**
     * Returns the label shown on the checked option, or the no-tip label, or null when neither is
     * chosen; refreshTotals uses null to detect a missing tip choice.
     */
    private String getSelectedTipLabel() {
        for (IncludeInSeatTipOptionBinding tipOption : new IncludeInSeatTipOptionBinding[] {layout.tipLayout.tipOption1, layout.tipLayout.tipOption2, layout.tipLayout.tipOption3, layout.tipLayout.tipOptionCustom}) {
            if (tipOption.checkBox.isChecked()) {
                return tipOption.tipTextView.getText().toString();
            }
        }

        if (layout.tipLayout.noTipCheckBox.isChecked()) {
            return layout.tipLayout.noTipTextView.getText().toString();
        }

        return null;
    }

    private void handleApplyRewardsClicked() {
        // Toggles rewards on the cart, and refreshUi then redraws the balance and totals with the
        // new amount.
        cart.setRewardsApplied(!cart.isRewardsApplied());
        refreshUi();
    }

    private void showChangeSeatDialog() {
        startActivityForResult(InSeatSelectionActivity.getIntent(this), REQUEST_CODE_SELECT_SEAT);
    }

    /**
     * Recomputes the total the same way refreshTotals does, then checks in order for an empty
     * cart, a missing payment method when something is owed, and a missing phone number. Each
     * failed check returns before placeOrder.
     */
    private void handlePlaceOrderClicked() {
        double subtotal = cart.getTotalPrice();
        double rewardsApplied = cart.getRewardsApplied();
        double tipAmount = getSelectedTip();
        if (isTipPercent && !layout.tipLayout.tipOptionCustom.checkBox.isChecked()) {
            tipAmount = subtotal * tipAmount;
        }
        double total = subtotal + tipAmount - rewardsApplied;

        if (cart.getTotalQuantity() == 0) {
            showSnackbar(R.string.order_select_product, true);
            showInputErrors = true;
            refreshUi();
            return;
        }

        // A total of zero or less, e.g. when rewards cover the whole order, needs no payment
        // method.
        if (total > 0 && paymentNonce == null) {
            showInputErrors = true;
            handleSelectPaymentClicked();
            return;
        }

        if (!hasSetPhoneNumber) {
            showPhoneNumberError = true;
            refreshUi();

            // Clears the error colours again after NO_PHONE_NUMBER_ERROR_LENGTH milliseconds, so
            // the section flashes instead of staying red.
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

        // Passes the tip already converted to dollars, so a percentage option arrives as e.g. 3.60
        // and not 0.18.
        placeOrder(StoreType.TABLE_SERVICE, tipAmount);
    }

    /**
     * Checks exactly the option whose layout matches and unchecks all others. A null argument
     * unchecks every option, hides the custom field and triggers no refreshTotals.
     * The no-tip box is always cleared here.
     */
    public void handleTipOptionClicked(View tipLayout) {

        IncludeInSeatTipOptionBinding[] allOptions = {layout.tipLayout.tipOption1, layout.tipLayout.tipOption2, layout.tipLayout.tipOption3, layout.tipLayout.tipOptionCustom};

        layout.tipLayout.noTipCheckBox.setChecked(false);

        boolean isCustom = false;
        for (IncludeInSeatTipOptionBinding tipOption : allOptions) {
            // Compares the views by identity; the null passed by handleNoTipSelected matches no
            // option.
            boolean isChecked = tipOption.tipLayout == tipLayout;

            tipOption.checkBox.setChecked(isChecked);
            tipOption.tipLayout.setBackgroundResource(isChecked ? R.drawable.selector_rounded_primary_border : R.drawable.selector_rounded_white_grey_border);

            if (isChecked) {
                if (tipOption == layout.tipLayout.tipOptionCustom) {
                    isCustom = true;
                }
            }
        }

        // For the null case the caller, handleNoTipSelected, refreshes after setting the no-tip
        // box.
        if (tipLayout != null) {
            refreshTotals();
        }

        // The custom amount field is visible only while the custom option is the checked one.
        layout.tipLayout.customEditField.textInputLayout.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        if (isCustom) {
            // after a delay,
            Utils.runOnMainThread(200, new Runnable() {
                @Override
                public void run() {
                    // Scroll to the custom edit field,
                    layout.tipLayout.tipScrollView.smoothScrollTo(layout.tipLayout.tipOptionCustom.tipLayout.getLeft(), 0);
                    // and focus it,
                    layout.tipLayout.customEditField.editText.requestFocus();
                    // and show the soft keyboard, after a slight delay,
                    Utils.runOnMainThread(100, new Runnable() {
                        @Override
                        public void run() {
                            showKeyboard();
                        }
                    });
                }
            });
        } else {
            // otherwise hide the keyboard.
            hideKeyboard();
        }
    }

    /**
     * Targets the custom tip field, so the keyboard opens for that field.
     */
    private void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(layout.tipLayout.customEditField.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the custom field's window token, which belongs to the activity window, to close the
     * keyboard.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(layout.tipLayout.customEditField.editText.getWindowToken(), 0);
    }

    /**
     * The order matters: handleTipOptionClicked clears the no-tip box, so it must be checked
     * afterwards, and refreshUi then recomputes with a tip of 0.
     */
    private void handleNoTipSelected() {
        handleTipOptionClicked(null);
        layout.tipLayout.noTipCheckBox.setChecked(true);
        refreshUi();
    }

    private void handleSelectPaymentClicked() {
        // The amount offered to the payment dialog is the subtotal minus rewards, e.g. 20.00 -
        // 5.00 = 15.00, without the tip.
        double total = cart.getTotalPrice() - cart.getRewardsApplied();
        showPaymentDialog(total, ANDROID_PAY_IN_SEAT_DESC);
    }

    private void handleSelectPhoneNumberClicked() {

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // This local binding shadows the activity's layout field, so "layout" inside this method
        // refers to the dialog views.
        DialogEnterNumberBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_enter_number, null, false);
        dialog.setContentView(layout.getRoot());

        layout.titleLayout.titleTextView.setText(AppStringManager.INSTANCE.getString("inseat.contact.title"));
        layout.customEditField.editText.setHint(AppStringManager.INSTANCE.getString("inseat.contact.enter.phone.hint"));

        // Prefills the field with the saved number when one exists, so it can be edited.
        if (hasSetPhoneNumber) {
            layout.customEditField.editText.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_PHONE_NUMBER"));
        }

        layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layout.customEditField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        layout.buttonLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the text as typed, even if empty; an empty value makes refreshUi treat the
                // phone number as not set again.
                PreferenceUtils.setPreference("PREF_SAVED_PHONE_NUMBER", layout.customEditField.editText.getText().toString());
                dialog.dismiss();

                refreshUi();
            }
        });

        UiUtils.keepDialogExpanded(dialog, true);

        UiUtils.showDialog(dialog, layout.getRoot());
    }

    private void loadStoreData() {
        String storeId = TableServiceStoreDataManager.getInstance().getStoreId();
        // Without a store id no request is made, but the refresh loop keeps reposting.
        if (storeId != null) {
            NetworkManager.getStoreService().getStore(storeId, StoreType.TABLE_SERVICE);
        }
    }

    ///////////////////////////////////////////////////////////
    // Runnables
    ///////////////////////////////////////////////////////////

    private final Runnable refreshStoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run requests the store again; the results arrive through the Otto handlers
            // below.
            loadStoreData();

            // Reposting from inside run keeps a fixed STORE_REFRESH_INTERVAL gap after each request
            // is sent.
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    ///////////////////////////////////////////////////////////
    // Callbacks
    ///////////////////////////////////////////////////////////

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched storesFetchedEvent) {
        // With a known store id the single store is fetched and onStoreFetched refreshes later;
        // otherwise the screen refreshes immediately.
        String storeId = TableServiceStoreDataManager.getInstance().getStoreId();
        if (storeId != null) {
            loadStoreData();
        } else {
            refreshUi();
        }
    }

    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched storeFetched) {
        // A fetched store can change coin support and product validity, so the whole screen is
        // refreshed.
        refreshUi();
    }

    /**
     * Opens a non-cancelable bottom sheet to edit the table number and name, prefilled from
     * preferences. It closes only through the close icon, Cancel, or an OK press with both fields
     * valid.
     */
    public void showSelectTableDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final IncludeTableServiceTableSelectionBinding tb =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_table_service_table_selection, null, false);
        bottomSheetDialog.setContentView(tb.getRoot());
        // Back presses and outside touches do not dismiss the sheet.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

        tb.closeSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

            }
        });

        tb.buttonsLayout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        tb.tableNUmber.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.table"));
        tb.tableNumberInput.setHint(AppStringManager.INSTANCE.getString("store.tableservice.selection.table.hint"));
        tb.userName.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.name"));
        tb.userNameInput.setHint(AppStringManager.INSTANCE.getString("store.tableservice.selection.name.hint"));


        // The table number is stored under the delivery-instructions preference, which refreshUi
        // also reads for the table label.
        tb.tableNumberInput.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS"));
        tb.userNameInput.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME"));

        tb.buttonsLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validate the current input only
                isTableNumberSet = false;
                isNameSet = false;
                // Rejects input that is empty after trimming or is a single "-", "." or ","; e.g.
                // "12" is accepted, while "-" shows the table error.
                if (!tb.tableNumberInput.getText().toString().trim().isEmpty()&& !Pattern.matches("[-., ]", tb.tableNumberInput.getText().toString().trim())) {
                    isTableNumberSet = true;
                    // The untrimmed text is saved, and it is saved even if the name turns out to
                    // be invalid.
                    PreferenceUtils.setPreference("PREF_SAVED_DELIVERY_INSTRUCTIONS", tb.tableNumberInput.getText().toString());
                } else {
                    tb.tableNumberInput.setError(AppStringManager.INSTANCE.getString("store.tableservice.table.error"));
                }
                // A name only needs one non-whitespace character; a valid name is saved even if
                // the table number fails.
                if (!tb.userNameInput.getText().toString().trim().isEmpty()) {
                    isNameSet = true;
                    PreferenceUtils.setPreference("PREF_SAVED_NAME", tb.userNameInput.getText().toString());
                } else {
                    tb.userNameInput.setError(AppStringManager.INSTANCE.getString("store.tableservice.name.error"));
                }
                // The sheet stays open with the error messages until both fields pass in the same
                // press.
                if (isNameSet && isTableNumberSet) {
                    bottomSheetDialog.dismiss();
                    refreshUi();
                }

            }
        });
    }
}
