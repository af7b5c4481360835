/*
 * Common base for the app's fragments. It holds the shared event bus and tracks whether the
 * fragment is the selected one, sending analytics when it becomes selected. It also forwards
 * progress dialogs, snackbars and yes/no alerts to the host activity. The bus is fetched in
 * onCreate, and the fragment is subscribed only between onResume and onPause. Subclasses adjust
 * behaviour by overriding the analytics key, sponsor type, sponsor visibility and refreshUi hooks.
 * The dialog, snackbar and alert helpers work only when the host is a BaseActivity; otherwise they
 * log a warning.
 */
package com.daldalor.fan_engine.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Bus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseFragment extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(BaseFragment.class);

    /**
     * Assigned in onCreate, so it is already set by the time onResume registers with it.
     */
    protected Bus bus;
    /**
     * Last value passed to setSelected; starts false.
     */
    protected boolean isSelected;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bus = MainBus.getBus();
    }

    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps subclass @Subscribe methods active
        // only while resumed. The two calls must stay paired, and events posted while the fragment
        // is paused are not delivered to it.
        bus.register(this);
    }

    public void onPause() {
        super.onPause();

        bus.unregister(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        log.trace("onActivityResult:{}: requestCode:{}, resultCode:{}, intent:{}",
                getClass().getSimpleName(), requestCode, resultCode, Utils.intentToString(data));
    }

    protected Sponsor.SponsorType getSponsorByType() {
        return Sponsor.SponsorType.NONE;
    }

    public void setSelected(boolean selected) {
        // Repeating the current value does nothing, so a screen view is not logged twice. The flag
        // is still updated while the fragment is not visible, but the callback is then skipped and
        // is not replayed later.
        if(isSelected == selected)
            return;
        isSelected = selected;
        if(isVisible())
            onSelectedStateChanged(selected);
    }

    /**
     * Only a change to selected logs anything: a screen view under getAnalyticsKey, plus a banner
     * impression for the sponsor of getSponsorByType when a subclass reports the sponsor as
     * visible. Deselection has no effect here.
     */
    protected void onSelectedStateChanged(boolean selected) {
        if (selected) {
            AnalyticsHelper.getInstance().logScreenViewed(getAnalyticsKey());

            if(sponsorIsVisible()) {
                Sponsor bannerSponsor = AccountManager.getInstance().getSponsorByType(getSponsorByType());
                AnalyticsHelper.getInstance().logSponsorBannerVisible(bannerSponsor);
            }
        }
    }

    protected String getAnalyticsKey() { return "None"; }

    protected void refreshUi() {

    }

    /**
     * Returns false whenever no event is current; otherwise the answer comes from the location
     * check in Utils.
     */
    protected boolean isInStadium() {
        if(EventManager.getInstance().getCurrentEvent() == null)
            return false;
        return Utils.isLocationEnabled(getContext(), true);
    }

    protected boolean sponsorIsVisible() { return false; }

    @ColorInt
    public int getColor(int colorId) {
        // Resolves the colour through the fragment's context, so it should be called only while
        // attached.
        return ContextCompat.getColor(getContext(), colorId);
    }

    protected ProgressDialog showProgressDialog(int messageId) {
        // The shorter overloads pass no title and a cancelable dialog.
        return showProgressDialog(null, getString(messageId), true);
    }

    protected ProgressDialog showProgressDialog(String message) {
        return showProgressDialog(null, message, true);
    }

    protected ProgressDialog showProgressDialog(String title, String message) {
        return showProgressDialog(title, message, true);
    }

    /**
     * Delegates to the host BaseActivity. When the host is another type, or the fragment is
     * detached (getActivity returns null and instanceof fails), it logs and returns null, so
     * callers must handle a null dialog.
     */
    protected ProgressDialog showProgressDialog(String title, String message, boolean cancelable) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity)
            return ((BaseActivity)activity).showProgressDialog(title, message, cancelable);
        log.warn("showProgressDialog: invalid activity:{}, fragment:{}", activity,
                getClass().getSimpleName());
        return null;
    }

    /**
     * Returns false without dismissing anything when the host is not a BaseActivity; otherwise
     * returns what the activity reports.
     */
    protected boolean dismissProgressDialog() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity)
            return ((BaseActivity)activity).dismissProgressDialog();
        log.warn("dismissProgressDialog: invalid activity:{}, fragment:{}", activity,
                getClass().getSimpleName());
        return false;
    }

    protected void showSnackbar(int messageId, boolean isLong) {
        showSnackbar(getString(messageId), isLong);
    }

    protected void showSnackbar(String message) {
        // Defaults to the short snackbar length.
        showSnackbar(message, false);
    }

    protected void showSnackbar(String message, boolean isLong) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity)
            ((BaseActivity)activity).showSnackbar(message, isLong);
        else
            log.warn("showSnackbar: invalid activity:{}, fragment:{}", activity,
                    getClass().getSimpleName());
    }

    protected void showYesNoAlert(String message, DialogInterface.OnClickListener listener) {
        // With no title given, a null title is passed on to the activity.
        showYesNoAlert(null, message, listener);
    }

    protected void showYesNoAlert(int titleId, String message,
                                  DialogInterface.OnClickListener listener) {
        showYesNoAlert(getString(titleId), message, listener);
    }

    protected void showYesNoAlert(String title, String message,
                                  DialogInterface.OnClickListener listener) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity)
            ((BaseActivity)activity).showYesNoAlert(title, message, listener);
        else
            log.warn("showYesNoAlert: invalid activity:{}, fragment:{}", activity,
                    getClass().getSimpleName());
    }
}
