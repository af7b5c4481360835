/*
 * Shows the fan's rewards coin balance and lets them redeem rewards codes, either typed into a
 * dialog or scanned as a QR code. Every path that can change what is shown ends in
 * checkIfConnectedAndUpdate, which reads balance and login state from UserManager and switches
 * containers between balance, empty and sign-in states. These paths are view creation, resume,
 * becoming visible in a pager, a successful login, a successful redeem and a balance fetch. Typed
 * and scanned codes both go through submitRewardsCode, and its outcome comes back later as an
 * event on the @Subscribe handlers. Login and the scanner both report back through
 * onActivityResult and are told apart by request code.
 */
package com.daldalor.fan_engine.fragments.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.RewardsBalanceHelper;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.CoinsEvent;
import com.daldalor.fan_engine.api.events.rewardscode.RedeemRewardsCodeErrorEvent;
import com.daldalor.fan_engine.api.events.rewardscode.RewardsCodeEvent;
import com.daldalor.fan_engine.api.models.rewardscode.RedeemRewardsCodeRequest;
import com.daldalor.fan_engine.api.models.user.Balance;
import com.daldalor.fan_engine.databinding.FragmentBalanceBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.fragments.statusdialog.FailureStatusDialogFragment;
import com.daldalor.fan_engine.fragments.statusdialog.SuccessStatusDialogFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Implements both dialog listener interfaces so the input-method dialog and the manual-entry
 * dialog call straight back into this fragment.
 */
public class BalanceFragment extends BaseFragment implements
        SelectRewardsCodeInputMethodDialog.SelectRewardsCodeInputMethodDialogListener,
        ManuallyEnterRewardsCodeDialog.ManuallyEnterRewardsCodeDialogListener {

    /**
     * Set in onCreateView. Every UI method dereferences it, so none of them may run before the
     * view is created.
     */
    private FragmentBalanceBinding binding;

    /**
     * Stays false until the binding exists. setUserVisibleHint can be called before onCreateView,
     * and this flag keeps that call from refreshing a null binding.
     */
    private boolean fragmentCanBeSelectedFromPager;

    /**
     * Marks the login activity's result so onActivityResult can tell it apart from a scanner
     * result.
     */
    private static final int REQUEST_CODE_LOGIN = 1001;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false);

        // Set only after inflation, which opens the visibility-hint path to refresh the view.
        fragmentCanBeSelectedFromPager = true;

        updateUi();

        String coinsName = FanEngine.getFanEngineStrings().getCoinsFull();
        // The literal "3" and the coin name are passed as format arguments to the minimum-balance
        // label string.
        binding.earn2TextView.setText(AppStringManager.INSTANCE.getString("rewards.balance.minimum.label", "3", coinsName));
        binding.coinsLabel.setText(coinsName);

        String logoUrl = FanEngine.getFanEngineImages().getLargeLogoUrl();
        // Without a logo URL the image view keeps whatever the layout gives it.
        if (logoUrl != null) {
            ImageHelper.loadImage(getContext(), logoUrl, binding.teamLogoImageView);
        }

        binding.signInButton.textView.setText(R.string.sign_in_label);
        binding.signInButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSignInClicked();
            }
        });

        binding.redeemRewardsButton.textView.setText(AppStringManager.INSTANCE.getString("rewards.code.redeem.rewards.button"));
        binding.redeemRewardsButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fragment is passed as the listener, so the user's choice arrives in
                // onRewardsCodeInputMethodSelected.
                SelectRewardsCodeInputMethodDialog dialog = SelectRewardsCodeInputMethodDialog.Companion.newInstance(BalanceFragment.this);
                FragmentManager manager = getFragmentManager();
                // getFragmentManager returns null when the fragment is not attached, and then no
                // dialog is shown.
                if (manager != null) {
                    dialog.show(manager, "selectRewardsCodeInputMethodDialog");
                }
            }
        });

        binding.balanceLabel.setText(AppStringManager.INSTANCE.getString("rewards.balance.label"));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may report visibility before the view exists, so the refresh also requires the
        // flag set in onCreateView.
        if (isVisibleToUser && fragmentCanBeSelectedFromPager) {
            updateUi();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful login only needs a refresh, and it returns before the scanner parsing. Any
        // other login result falls through to that parsing.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            updateUi();
            return;
        }

        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A null result, or null contents such as from a cancelled scan, submits nothing.
        if (result != null) {
            String contents = result.getContents();
            if (contents != null) {
                submitRewardsCode(contents);
            }
        }
    }

    /**
     * The single refresh entry point used by lifecycle callbacks and the redeem handler.
     */
    private void updateUi() {
        checkIfConnectedAndUpdate();
    }

    // region Event Handlers

    public void handleSignInClicked() {
        Intent intent = FanEngine.getLoginIntent(getContext());
        // getLoginIntent may return null, and then the click does nothing.
        if (intent != null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setEarnText() {
        String textToHighlight1 = AppStringManager.INSTANCE.getString("rewards.balance.minimum.description2");
        // Joins description1, description2 and description3 with single spaces. With parts "A",
        // "B", "C" the text is "A B C", indexOf gives 2, and the span covers [2,3).
        String textToHighlight = AppStringManager.INSTANCE.getString("rewards.balance.minimum.description1") + " " + textToHighlight1 + " " + AppStringManager.INSTANCE.getString("rewards.balance.minimum.description3");
        SpannableString str = new SpannableString(textToHighlight);

        // indexOf finds the first occurrence, so when description2 also appears inside
        // description1, that earlier copy is the one colored.
        int i1 = textToHighlight.indexOf(textToHighlight1);
        if (i1 >= 0) {
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), i1, i1 + textToHighlight1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.earnTextView.setText(str);
    }

    // region Rewards Code Input Method

    @Override
    public void onRewardsCodeInputMethodSelected(@NotNull SelectRewardsCodeInputMethodDialog.RewardsCodeInputMethod inputMethod) {
        // There is no default branch, so any other enum value does nothing.
        switch(inputMethod) {
            case MANUAL_ENTRY:
                showManuallyEnterRewardsCodeDialog();
                break;
            case SCAN_CODE:
                showQRCodeRewardsCodeDialog();
                break;
        }
    }

    private void showManuallyEnterRewardsCodeDialog() {
        ManuallyEnterRewardsCodeDialog dialog = ManuallyEnterRewardsCodeDialog.Companion.newInstance(this);

        FragmentManager manager = getFragmentManager();
        dialog.show(manager, "manuallyEnterRewardsCodeDialog");
    }

    // endregion Rewards Code Input Method

    // region Manually Enter Rewards Code Dialog

    @Override
    public void onRewardsCodeManuallyEntered(@NotNull String rewardsCode) {
        submitRewardsCode(rewardsCode);
    }

    // endregion Manually Enter Rewards Code Dialog

    // region QR Code

    private void showQRCodeRewardsCodeDialog() {
        // forSupportFragment routes the scan result to this fragment's onActivityResult rather
        // than the activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setOrientationLocked(false);  // To allow auto rotation.
        integrator.initiateScan();
    }

    // endregion QR Code

    private void submitRewardsCode(@NotNull String rewardsCode) {
        // The request goes out without waiting. Its outcome arrives as a RewardsCodeRedeemed event
        // handled by onRewardsCodeSubmitted.
        String fanId = UserManager.getInstance().getFanId();
        RedeemRewardsCodeRequest redeemRewardsCodeRequest = new RedeemRewardsCodeRequest(fanId, rewardsCode);
        NetworkManager.getRewardsCodeService().redeemRewardsCode(redeemRewardsCodeRequest);
    }

    // endregion Event Handlers

    // region Event Listeners

    @Subscribe
    public void onRewardsCodeSubmitted(RewardsCodeEvent.RewardsCodeRedeemed event) {
        RedeemRewardsCodeErrorEvent errorEvent = (RedeemRewardsCodeErrorEvent) event.getError();
        Integer coinsAmount = event.getRewardsPointsEarned();
        Balance balance = event.getBalance();

        // An error takes priority. Success needs both the earned amount and the new balance, and
        // if neither branch applies the event changes nothing.
        if (errorEvent != null) {
            showOnRedeeemRewardsCodeError(errorEvent);
        } else if (coinsAmount != null && balance != null) {
            showOnRedeemRewardsCodeSuccess(coinsAmount);
            // The balance is stored before updateUi because the refresh reads it from UserManager,
            // not from the event.
            UserManager.getInstance().setBalance(balance);
            updateUi();
        }
    }

    private void showOnRedeeemRewardsCodeError(@NotNull RedeemRewardsCodeErrorEvent event) {
        String message;
        // The two known error types use app strings, and every other type falls back to a local
        // string resource.
        switch (event.getRedeemRewardsCodeErrorType()) {
            case INVALID:
                message = AppStringManager.INSTANCE.getString("rewards.code.redeem.error");
                break;
            case ALREADY_USED:
                message = AppStringManager.INSTANCE.getString("rewards.code.redeem.error.already.redeemed");
                break;
            default:
                message = getString(R.string.rewards_redeem_unknown_error);
                break;
        }

        FailureStatusDialogFragment dialog = FailureStatusDialogFragment.Companion.newInstance(message);
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            dialog.show(manager, "onRewardsCodeSubmittedFailure");
        }
    }

    private void showOnRedeemRewardsCodeSuccess(@NotNull Integer coinsAmount) {
        // The earned coin amount is the format argument of the success message.
        String message = AppStringManager.INSTANCE.getString("rewards.code.redeem.success.message", coinsAmount);
        BaseActivity.animateBalanceChange(UserManager.getInstance().getFormattedRewardsBalance());

        SuccessStatusDialogFragment dialog = SuccessStatusDialogFragment.Companion.newInstance(message);
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            dialog.show(manager, "onRewardsCodeSubmittedSuccess");
            // The dialog dismisses itself after a delay of 3L, and only when it was actually
            // shown.
            dialog.dismissAfterDelay(3L);
        }
    }

    @Subscribe
    public void onBalanceFetched(CoinsEvent.BalanceFetched event) {
        // Events with a null balance are ignored. The refresh itself reads the balance from
        // UserManager, not from this event.
        if (event.balance != null) {
            checkIfConnectedAndUpdate();
        }
    }
    // endregion Event Listeners

    private void checkIfConnectedAndUpdate() {
        Balance balance = UserManager.getInstance().getBalance();
        boolean isLoggedIn =  UserManager.getInstance().isLoggedIn();

        // A balance only counts once it exists and is activated, so a fetched but inactive balance
        // is treated like no balance.
        boolean hasBalance = balance != null && balance.activated;

        // Logged in with an active balance shows the balance and the redeem button. Logged in
        // without one shows only the empty container. Logged out shows the sign-in text and
        // button, plus the balance if one is active.
        binding.bucksContainer.setVisibility(hasBalance ? View.VISIBLE : View.GONE);
        binding.emptyBucksContainer.setVisibility(!hasBalance && isLoggedIn ? View.VISIBLE : View.GONE);

        binding.signInTextView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        binding.signInButton.buttonView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);

        binding.redeemRewardsButton.buttonView.setVisibility(hasBalance ? View.VISIBLE : View.GONE);

        if (hasBalance) {
            binding.bucksTextView.setText(UserManager.getInstance().getFormattedRewardsBalance());
            BaseActivity.animateBalanceChange(UserManager.getInstance().getFormattedRewardsBalance());

            // Runs on every refresh that shows a balance, so the socket connect is requested
            // repeatedly.
            RewardsBalanceHelper.getInstance().connectToSocket();

        } else {
            // The highlighted earn text is only rebuilt when no active balance is shown.
            setEarnText();
        }
    }

    @Override
    protected String getAnalyticsKey() {
        // A fixed key that identifies this screen to BaseFragment's analytics.
        return "Rewards balance";
    }
}
