/*
 * Order bar for the rewards store that shows either a login prompt or the user's coin balance, the
 * order total and an order button. Text built from app strings with the coin name is set once on
 * inflation. After that, callers pick a state with setLoggedOut or refreshUi; refreshUi compares
 * the current balance from UserManager with the price to enable, dim or flag the button. setHidden
 * shows or hides every part at once.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.LayoutRewardsStoreOrderBtnBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.Locale;

public class BottomPlaceOrderLayout extends LinearLayout {

    private Context context;

    private LayoutRewardsStoreOrderBtnBinding binding;

    /**
     * Holds the balance read on the last refreshUi call; it is not updated between calls.
     */
    private double coinBalance;
    
    public BottomPlaceOrderLayout(Context context) {
        super(context);
        init(context);
    }

    public BottomPlaceOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomPlaceOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_rewards_store_order_btn, this, true);

        this.context = context;

        // The coin name fills the placeholder in both strings, and the insufficient-funds message
        // is two strings joined by a space.
        String coinsFull = FanEngine.getFanEngineStrings().getCoinsFull();
        binding.bucksBalanceTitleTextView.setText(AppStringManager.INSTANCE.getString("rewards.store.balance.label", new Object[]{coinsFull}));
        String insufficientFundsText = AppStringManager.INSTANCE.getString("rewards.insufficient.funds");
        insufficientFundsText += " " + AppStringManager.INSTANCE.getString("rewards.insufficient.earn.more", new Object[]{coinsFull});
        binding.insufficientFundsTextView.setText(insufficientFundsText);
    }

    /**
     * The order button stays visible and enabled so it can act as the login action; the listener
     * set by setOrderClickListener receives that tap too.
     */
    public void setLoggedOut() {
        binding.loginTextView.setVisibility(VISIBLE);
        binding.balanceContainer.setVisibility(GONE);
        binding.loginButtonTextView.setVisibility(VISIBLE);
        binding.priceContainer.setVisibility(GONE);
        binding.placeOrderTextView.setVisibility(GONE);
        binding.insufficientFundsTextView.setVisibility(GONE);
        binding.orderButton.setVisibility(VISIBLE);
        setOrderButtonEnabled(true);
    }

    /**
     * Example: a balance of 50 and a price of 75 turns the balance red, shows the
     * insufficient-funds note and disables the button. A balance of 100 and a price of 0 hides the
     * price and also disables the button, as nothing is payable.
     */
    public void refreshUi(String buttonText, double price) {


        binding.loginTextView.setVisibility(GONE);
        binding.loginButtonTextView.setVisibility(GONE);
        binding.priceContainer.setVisibility(VISIBLE);
        binding.balanceContainer.setVisibility(VISIBLE);
        binding.placeOrderTextView.setText(buttonText);
        binding.placeOrderTextView.setVisibility(VISIBLE);
        binding.bucksBalanceTitleTextView.setVisibility(VISIBLE);
        binding.orderButton.setVisibility(VISIBLE);
        coinBalance = UserManager.getInstance().getRewardsBalance();
        binding.bucksBalanceTextView.setText(Utils.getFormattedRewardsBalance(coinBalance));

        // Locale.US keeps a dot as the decimal separator, so 12.5 shows as 12.50 on any device.
        if (price > 0) {
            binding.priceContainer.setVisibility(VISIBLE);
            binding.totalTextView.setText(String.format(Locale.US, "%.2f", price));
        } else {
            binding.priceContainer.setVisibility(GONE);
            binding.totalTextView.setText("");
        }


        if (coinBalance < price) {
            int errorColor = ContextCompat.getColor(context, R.color.error_text);
            binding.bucksBalanceTitleTextView.setTextColor(errorColor);
            binding.bucksBalanceTextView.setTextColor(errorColor);
            binding.insufficientFundsTextView.setVisibility(VISIBLE);
            setOrderButtonEnabled(false);

        } else {
            binding.bucksBalanceTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.payment_gray_1));
            binding.bucksBalanceTextView.setTextColor(ContextCompat.getColor(context, R.color.payment_gray_1));
            binding.insufficientFundsTextView.setVisibility(GONE);
            setOrderButtonEnabled(price > 0);
        }
    }

    /**
     * Every part gets the same visibility, so showing again makes the login parts and the balance
     * parts visible together; a following setLoggedOut or refreshUi restores a consistent state.
     */
    public void setHidden(boolean hidden) {
        int value = hidden ? GONE : VISIBLE;

        binding.loginTextView.setVisibility(value);
        binding.balanceContainer.setVisibility(value);
        binding.loginButtonTextView.setVisibility(value);
        binding.priceContainer.setVisibility(value);
        binding.placeOrderTextView.setVisibility(value);
        binding.insufficientFundsTextView.setVisibility(value);
        binding.orderButton.setVisibility(value);
        binding.bucksBalanceTitleTextView.setVisibility(value);
    }

    /**
     * Half alpha gives the disabled state a visible cue, since the enabled flag and the alpha are
     * always changed together here.
     */
    private void setOrderButtonEnabled(boolean enable) {
        binding.orderButton.setEnabled(enable);

        if (enable) {
            binding.orderButton.setAlpha(1);
        } else {
            binding.orderButton.setAlpha(0.5f);
        }
    }

    public void setOrderClickListener(final View.OnClickListener onClickListener) {
        binding.orderButton.setOnClickListener(onClickListener);
    }
}
