/*
 * Runs the checkout side of order screens: it gets a Braintree client token, lets the user pick or
 * reuse a payment method through the drop-in UI, sends the order and shows its progress in a
 * status dialog. onCreate restores the token and nonce and registers an event-bus subscriber that
 * stays active until onDestroy. onResume asks for a token if there is none, or looks up the last
 * used payment method if the type is unknown. A token that arrives through the bus triggers that
 * same lookup. placeOrder opens the status dialog and sends the request, and
 * refreshOrderStatusDialog turns the order field and isPlacingOrder into the dialog's icon, text
 * and buttons.
 */
package com.daldalor.fan_engine.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.order.CreateOrder;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.databinding.DialogOrderStatusBinding;
import com.daldalor.fan_engine.databinding.IncludePaymentMethodBinding;
import com.daldalor.fan_engine.databinding.IncludePrimaryColorButtonBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.Utils;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.LineItem;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply the completion, analytics-name and payment callbacks, and must set cart before
 * placeOrder is called, because placeOrder reads it without a null check.
 */
public abstract class BaseOrderActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(BaseOrderActivity.class);

    public static final int REQUEST_CODE_LOGIN = 1005;

    /**
     * Kept apart from REQUEST_CODE_LOGIN so the switch in onActivityResult can tell a drop-in
     * result from a login result.
     */
    private static final int DROP_IN_REQUEST = 1001;

    private static final String EXTRA_BRAINTREE_TOKEN = "EXTRA_BRAINTREE_TOKEN";
    private static final String EXTRA_PAYMENT_NONCE = "EXTRA_PAYMENT_NONCE";
    /**
     * Delay in milliseconds between showing a successful status and dismissing the dialog and
     * calling onOrderComplete.
     */
    private static final int ORDER_COMPLETE_DISMISS_MS = 5000;

    public static final String PREF_SAVED_SHIPPING = "PREF_SAVED_SHIPPING";
    public static final String PREF_SAVED_NAME = "PREF_SAVED_NAME";
    public static final String PREF_SAVED_EMAIL = "PREF_SAVED_EMAIL";
    public static final String PREF_SAVED_PHONE_NUMBER = "PREF_SAVED_PHONE_NUMBER";
    public static final String PREF_DELIVERY_INSTRUCTIONS = "PREF_SAVED_DELIVERY_INSTRUCTIONS";

    /**
     * While this is false, a missing payment method shows no error text and leaves the label
     * enabled.
     */
    protected boolean showInputErrors;
    protected ShoppingCart cart;
    protected Order order;
    /**
     * Set when a create-order request goes out and cleared by either order bus event; with no
     * order, refreshOrderStatusDialog uses it to choose PENDING (true) or CANCELLED_TRANSACTION
     * (false).
     */
    protected boolean isPlacingOrder;
    /**
     * The same subscriber instance must be passed to unregister, so it is kept here.
     */
    private Object busObject;

    // braintree
    protected String braintreeToken;
    /**
     * Only the nonce is saved in the instance state; paymentType is not, so after recreation
     * onResume finds it null and looks up the last payment method again.
     */
    protected PaymentMethodNonce paymentNonce;
    protected PaymentMethodType paymentType;

    /**
     * Cleared once the success dismissal is scheduled, which makes later refreshOrderStatusDialog
     * calls return early.
     */
    protected AlertDialog statusDialog;
    private DialogOrderStatusBinding statusLayout;

    // region: Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Values written by onSaveInstanceState; they stay null when none were saved.
            braintreeToken = savedInstanceState.getString(EXTRA_BRAINTREE_TOKEN);
            paymentNonce = savedInstanceState.getParcelable(EXTRA_PAYMENT_NONCE);
        }

        // Registered here and not in onResume, so bus events also arrive while paused; the token
        // handler checks isResumed before it looks anything up.
        registerBusHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no token, a request is sent and the result comes back through the bus; with a token
        // but no known type, drop-in is asked for the last method used.
        if (isCreditCardOrderingSupported()) {
            if (braintreeToken == null) {
                fetchBraintreeToken();
            } else if (paymentType == null) {
                fetchLastPaymentMethod();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterBusHandler();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null values are written, so a restore leaves the missing fields null.
        if (braintreeToken != null) {
            outState.putString(EXTRA_BRAINTREE_TOKEN, braintreeToken);
        }
        if (paymentNonce != null) {
            outState.putParcelable(EXTRA_PAYMENT_NONCE, paymentNonce);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Same keys as the single-bundle overload, written into outState and not into the
        // persistable bundle.
        if (braintreeToken != null) {
            outState.putString(EXTRA_BRAINTREE_TOKEN, braintreeToken);
        }
        if (paymentNonce != null) {
            outState.putParcelable(EXTRA_PAYMENT_NONCE, paymentNonce);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case DROP_IN_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The drop-in result is read by its raw extra key.
                    DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                    if (result != null) {
                        paymentType = result.getPaymentMethodType();
                        paymentNonce = result.getPaymentMethodNonce();
                        if (paymentNonce != null) {
                            log.debug("onActivityResult: GOT: type:{}, desc:{}", paymentNonce.getTypeLabel(), paymentNonce.getDescription());
                            // true marks a method the user just picked, as opposed to one restored
                            // by fetchLastPaymentMethod.
                            onPaymentSelected(paymentNonce, true);
                        } else {
                            log.debug("onActivityResult: No payment details! {}", result);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    log.debug("onActivityResult: CANCELED");
                } else {
                    // Any result code other than OK or CANCELED is treated as a drop-in error and
                    // only logged.
                    Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                    log.debug("onActivityResult: EXCEPTION: {}", error);
                }
                break;

            case REQUEST_CODE_LOGIN:
                // The UI is refreshed whatever the login result code is.
                refreshUi();
                break;
        }
    }

    // endregion

    protected boolean isCreditCardOrderingSupported() {
        // Returning false from an override stops onResume from fetching a token or the last
        // payment method.
        return true;
    }

    protected abstract void onOrderComplete();
    protected abstract String getAnalyticsStoreName();

    protected void onOrderPlaced(Object placedOrderObject) {

        // Analytics are logged only for Order instances; any other event payload is ignored.
        if (placedOrderObject instanceof Order) {
            AnalyticsHelper.getInstance().logOrderPlaced((Order) placedOrderObject, getAnalyticsStoreName());
        }
    }

    protected String getStoreId() {
        // null when no cart is set, and it is passed as-is to the token request.
        return cart != null ? cart.getDataManager().getStoreId() : null;
    }

    // region: Payment

    protected abstract void onPaymentSelected(PaymentMethodNonce nonce, boolean isNewPayment);

    protected void showPaymentDialog(double totalAmount, String description) {

        // Without a token the drop-in cannot be built, so the call does nothing.
        if (braintreeToken == null) {
            return;
        }

        DropInRequest dropInRequest = new DropInRequest()
                .clientToken(braintreeToken);

        dropInRequest.androidPayCart(getCart(totalAmount, description));

        Intent intent = dropInRequest.getIntent(this);
        startActivityForResult(intent, DROP_IN_REQUEST);
    }

    private String dollarsToString(double totalPrice) {
        // Locale.US fixes the separators whatever the device locale is, so 1234.5 becomes
        // "1,234.50".
        return String.format(Locale.US, "%,.2f", totalPrice);
    }

    /**
     * Builds a Google Pay cart with one line item of quantity "1", whose unit and total prices
     * both equal the order total.
     */
    private Cart getCart(double totalPrice, String description) {

        String currency = getCurrency();
        String price = dollarsToString(totalPrice);
        log.debug("getCart: total:{} -> {}, desc:{}, currency:{}", totalPrice, price, description, currency);

        return Cart.newBuilder()
                .setCurrencyCode(currency)
                .setTotalPrice(price)
                .addLineItem(LineItem.newBuilder()
                        .setCurrencyCode(currency)
                        .setDescription(description)
                        .setQuantity("1")
                        .setUnitPrice(price)
                        .setTotalPrice(price)
                        .build())
                .build();
    }

    private String getCurrency() {
        // The currency code comes from a string resource, so it is the same for every cart.
        return getString(R.string.currency);
    }

    protected void fetchBraintreeToken() {

        // isEmpty is true for both null and "", so only a missing or empty token leads to a
        // request; the bus handler onBraintreeTokenFetched stores a token when a
        // BraintreeTokenCreated event arrives.
        if (!StringUtils.isEmpty(braintreeToken)) {
            return;
        }

        String fanId = UserManager.getInstance().getFanId();
        String storeId = getStoreId();
        NetworkManager.getOrderService().getBraintreeToken(fanId, storeId);
    }

    protected void fetchLastPaymentMethod() {
        // Runs asynchronously with the current token; errors are only logged and leave the payment
        // fields unchanged.
        DropInResult.fetchDropInResult(this, braintreeToken, new DropInResult.DropInResultListener() {

            @Override
            public void onError(Exception exception) {
                log.warn("onError: {}", exception);
            }

            @Override
            public void onResult(DropInResult result) {
                if (result != null) {

                    // Both fields are overwritten, even with null, whenever a result comes back.
                    paymentType = result.getPaymentMethodType();
                    paymentNonce = result.getPaymentMethodNonce();

                    if (paymentNonce != null) {
                        log.debug("fetchLastPaymentMethod: onResult: GOT: type:{}, desc:{}", paymentNonce.getTypeLabel(), paymentNonce.getDescription());
                        // false tells the subclass this method was restored, not newly chosen.
                        onPaymentSelected(paymentNonce, false);
                    } else if (paymentType != null) {
                        log.debug("fetchLastPaymentMethod: onResult: GOT: type:{}", paymentType.getCanonicalName());
                    }
                }
            }
        });
    }

    // return true when valid payment data available
    protected boolean refreshPaymentMethod(IncludePaymentMethodBinding layout, double totalPrice) {

        // payment type image
        layout.paymentMethodTypeImageView.setVisibility(paymentType != null ? View.VISIBLE : View.GONE);
        // The icon uses the drawable that PaymentMethodType provides for that type.
        if (paymentType != null) {
            layout.paymentMethodTypeImageView.setImageResource(paymentType.getDrawable());
        }

        // payment data valid?
        boolean isValid = paymentNonce != null || totalPrice == 0;
        // A total of exactly 0 counts as valid with no nonce, so a free order needs no payment
        // method; a total of 3.0 with no nonce is invalid and shows the error once showInputErrors
        // is set.
        layout.paymentMethodLabelTextView.setEnabled(isValid || !showInputErrors);
        layout.paymentMethodErrorTextView.setVisibility(!isValid && showInputErrors ? View.VISIBLE : View.GONE);

        // change payment button text
        layout.changePaymentTextView.setText(isValid ? R.string.change_payment : R.string.select_payment);

        // payment label
        if (paymentNonce != null) {
            // Shown as the type label and the description, separated by " - ".
            String desc = paymentNonce.getTypeLabel() + " - " + paymentNonce.getDescription();
            layout.paymentMethodDescTextView.setText(desc);
        } else {
            layout.paymentMethodDescTextView.setText(R.string.select_payment_method);
        }

        return isValid;
    }

    // endregion

    // region: Log In/Register

    protected void setupLoginButton(IncludePrimaryColorButtonBinding signInLayout) {
        signInLayout.textView.setText(R.string.sign_in_label);
        signInLayout.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A login result comes back under REQUEST_CODE_LOGIN, and onActivityResult then
                // refreshes the UI.
                handleLoginClicked();
            }
        });
    }

    private void handleLoginClicked() {
        Intent loginIntent = FanEngine.getLoginIntent(this);
        // With no login intent available, the click does nothing.
        if (loginIntent != null) {
            startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
        }
    }

    // endregion

    // region: Order Status Dialog

    protected void showOrderStatusDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so it stays until the success timer or the Go Back
        // button dismisses it.
        builder.setCancelable(false);

        // The binding is kept so updateOrderStatusDialog can change the open dialog in place.
        statusLayout = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_order_status, null, false);
        builder.setView(statusLayout.getRoot());
        statusDialog = builder.create();
        statusDialog.show();
    }

    protected void updateOrderStatusDialog(String statusTitle, String statusDetail, Boolean success) {

        // Before showOrderStatusDialog has run there is nothing to update.
        if (statusLayout == null) {
            log.debug("updateOrderStatusDialog: layout is null!");
            return;
        }

        log.debug("updateOrderStatusDialog: {}, {}, success:{}", statusTitle, statusDetail, success);

        // pick icon and background for the current outcome
        int icon;
        int circleBackground;

        // A null success means still pending, shown as the success icon on gray; true uses the
        // primary color and false the error icon on red.
        if (success == null) {
            icon = R.drawable.order_status_success;
            circleBackground = R.drawable.circle_gray_color;
        } else if (success) {
            icon = R.drawable.order_status_success;
            circleBackground = R.drawable.circle_primary_color;
        } else {
            icon = R.drawable.order_status_error;
            circleBackground = R.drawable.circle_red_color;
        }

        statusLayout.statusImage.setImageResource(icon);
        statusLayout.statusImageBackground.setBackgroundResource(circleBackground);

        // title
        statusLayout.statusTitle.setText(statusTitle);

        // detail
        statusLayout.statusDetailText.setVisibility(statusDetail.length() > 0 ? View.VISIBLE : View.GONE);
        // statusDetail must not be null; an empty string hides the detail line.
        if (statusDetail.length() > 0) {
            statusLayout.statusDetailText.setText(statusDetail);
        }

        // if unsuccessful, enable "Go Back" button; while still pending, do nothing
        if (success != null && success) {

            // start timer to dismiss dialog when successful
            if (statusDialog != null) {

                // The delayed task keeps only a weak reference, so it does not keep the dialog
                // alive.
                final WeakReference<AlertDialog> dialogRef = new WeakReference<>(statusDialog);

                Utils.runOnMainThread(ORDER_COMPLETE_DISMISS_MS, new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog dialog = dialogRef.get();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // onOrderComplete runs after the delay even if the dialog has already been
                        // collected.
                        onOrderComplete();
                    }
                });
                // Clearing the field means the timer is scheduled only once, because later
                // refreshes return early.
                statusDialog = null;
            }

        } else if (success != null) {

            if (statusLayout != null) {
                // A failure shows the Go Back button, which dismisses the dialog; a pending state
                // adds no button.
                statusLayout.buttonView.setVisibility(View.VISIBLE);
                statusLayout.buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        statusDialog.dismiss();
                    }
                });
            }
        }
    }

    protected void placeOrder(StoreType storeType, Double tipAmount) {

        // Total is the subtotal, minus rewards, plus the tip: for example 10.00 − 2.00 + 1.50 =
        // 9.50.
        final double subTotal = cart.getTotalPrice();
        double totalAmount = subTotal - cart.getRewardsApplied();

        if (tipAmount == null) {
            // A null tip stops the order without any message.
            return;
        }

        totalAmount += tipAmount;

        // amounts above zero but not above the minimum charge are rejected

        if (totalAmount > 0 && totalAmount <= 0.5) {

            // For example, a total of 0.40 shows this alert and places nothing; 0 or 0.51 goes on
            // to the request.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.minimum_charge_message);
            builder.setPositiveButton(AppStringManager.INSTANCE.getString("fanengine.alert.ok.text"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();

        } else {

            // A missing nonce is passed as null, which is the case for a free order.
            String nonce = paymentNonce != null ? paymentNonce.getNonce() : null;
            CreateOrder createOrder = cart.createOrder(nonce, tipAmount);

            // The dialog opens before the request, so refreshOrderStatusDialog has a dialog to
            // update while the order is pending.
            showOrderStatusDialog();

            isPlacingOrder = true;
            NetworkManager.getOrderService().createOrder(createOrder, storeType);
        }
    }

    protected void refreshOrderStatusDialog() {

        // Without an open dialog, which includes after a success has been scheduled, nothing is
        // updated.
        if (statusDialog == null) {
            return;
        }

        // verify outcome of order placement and update status dialog
        Order.OrderStatus orderStatus = order != null ? order.status : (isPlacingOrder ? Order.OrderStatus.PENDING : Order.OrderStatus.CANCELLED_TRANSACTION);
        // Gson gives null for a status it does not know; it is shown as still processing too.
        if (orderStatus == null) orderStatus = Order.OrderStatus.PENDING;

        // Defaults: no detail and a null (pending) success unless a case below sets them.
        String statusTitle;
        String statusDetail = "";
        Boolean success = null;

        switch (orderStatus) {

            // PENDING and any status not listed below show the processing message and leave
            // success null.
            case PENDING:
            default:
                statusTitle = AppStringManager.INSTANCE.getString("ticket.place.order.processing");
                break;

            // Each of these four statuses counts as a submitted order and starts the success
            // dismissal.
            case OPEN:
            case CLOSED:
            case RERUN:
            case OUT:
                statusTitle = AppStringManager.INSTANCE.getString("inseat.submit.submitted");
                success = true;
                break;

            case CANCELLED_ORDER:
                statusTitle = AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.canceled");
                success = false;
                break;

            case CANCELLED_TRANSACTION:
                statusTitle = AppStringManager.INSTANCE.getString("inseat.submit.error");
                // The error detail is looked up from the order's message id only when an order
                // exists; otherwise it stays empty.
                statusDetail = order != null ? AppStringManager.INSTANCE.getString(order.getErrorMessageId()) : "";
                success = false;
                break;
        }

        // Called on every refresh, so the dialog keeps following status changes until success
        // clears statusDialog.
        updateOrderStatusDialog(statusTitle, statusDetail, success);
    }

    // endregion

    // region: Bus

    protected void registerBusHandler() {

        // Otto finds the @Subscribe methods on the registered object, so the handlers live on this
        // anonymous object and can reach the activity's fields.
        busObject = new Object() {

            @Subscribe
            public void onProfileFetched(UserEvent.ProfileFetched event) {
                log.trace("onProfileFetched: {}", event.fan);

                // A fetched profile makes the old token stale, because the token request depends
                // on the fan id; it is dropped and requested again.
                if (event.fan != null) {
                    braintreeToken = null;
                    fetchBraintreeToken();
                }
            }

            @Subscribe
            public void onBraintreeTokenFetched(OrdersEvent.BraintreeTokenCreated event) {
                if (event.authentication != null) {
                    log.trace("onBraintreeTokenFetched: {}", event.authentication);
                    braintreeToken = event.authentication.token;

                    // When not resumed, the next onResume does the lookup, because the token is
                    // set and paymentType is still null.
                    if (isResumed) {
                        fetchLastPaymentMethod();
                    }
                }
            }

            @Subscribe
            public void onOrderCreated(OrdersEvent.OrderCreated event) {
                // The flag is cleared before the subclass hook runs, so a refresh triggered from
                // it does not see a pending placement.
                isPlacingOrder = false;
                onOrderPlaced(event.order);
            }

            @Subscribe
            public void onTicketOrderPlaced(TicketingEvent.OrderPlaced event) {
                // Passed to an overridable method so subclasses can change how ticket orders are
                // handled.
                BaseOrderActivity.this.onTicketOrderPlaced(event);
            }
        };

        MainBus.getBus().register(busObject);
    }

    protected void onTicketOrderPlaced(TicketingEvent.OrderPlaced event) {
        isPlacingOrder = false;
        onOrderPlaced(event.order);
    }

    private void unregisterBusHandler() {
        // The null check and reset make a second call do nothing.
        if (busObject != null) {
            MainBus.getBus().unregister(busObject);
            busObject = null;
        }
    }

    // endregion
}
