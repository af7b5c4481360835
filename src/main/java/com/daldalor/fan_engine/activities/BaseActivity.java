package com.daldalor.fan_engine.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All Activities must inherit from this base
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final Logger log = LoggerFactory.getLogger(BaseActivity.class);

    // connection re-check interval and its upper bound
    private static final int RETRY_TIME_MS = 5000;
    /**
     * Back-off for the offline re-check: the first wait is 5000 ms, then each still-offline check
     * adds 5000 ms (10000, 15000, …) until the delay reaches 60000 ms, where it stays.
     */
    private static final int MAX_RETRY_TIME_MS = 60000;

    /**
     * request codes to start activityForResult
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 1001;
    /**
     * request codes to start activityForResult
     */
    public static final int REQUEST_CODE_CONNECTION_SETTINGS = 1002;
    /**
     * request codes to start activityForResult
     */
    public static final int REQUEST_CODE_APP_INFO_SETTINGS = 1003;

    /**
     * Transition types to use.
     */
    public enum ScreenType {
        /**
         * Normal full screen with translucent status bar.
         */
        SCREEN_TYPE_NORMAL,

        /**
         * full screen going under the status bar.
         */
        SCREEN_TYPE_FULL,

        /**
         * slide up transition.
         */
        SCREEN_TYPE_SLIDE_UP_X,

        /**
         * No Activity transitions.
         */
        SCREEN_TYPE_NO_TRANSITION
    }

    protected ProgressDialog progressDialog;
    protected Handler handler;
    public Handler getHandler() {
        return handler;
    }

    /**
     * action bar of this activity.
     */
    protected ActionBar actionBar;

    /**
     * toolbar used in this activity.
     */
    protected Toolbar toolbar;

    /**
     * toolbarTextView used to set the title of activity in this base activity.
     */
    protected TextView toolbarTextView;

    /**
     * Image view in the toolbar used for the home screen image.
     */
    protected ImageView toolbarImageView;

    /**
     * false once the instance state has been saved, until the activity resumes again.
     */
    protected boolean canPerformFragmentTransactions;

    // config
    private int connectionCheckMs;

    // status
    protected boolean isResumed;

    /**
     * The stored flags start true, so the first problem found shows its error, and a first check
     * that finds everything fine shows no "reconnected" message.
     */
    private boolean isConnected = true;
    private boolean isLocationServicesEnabled = true;
    private boolean isLocationPermission = true;

    // event handling
    protected Bus bus;
    public Object busObject;

    /**
     * Snackbar used to show messages along the bottom of the screen.  Some messages can be persistent and some should
     * auto-hide.  Childs can dismiss or access this if they want.
     */
    private Snackbar snackbar;

    /**
     * Implement this in your activity if you need to handle options menu item clicks.
     */
    public interface OptionsDialogListener {
        /**
         * Callback for when an option item is selected in the options menu.
         *
         * @param tag      unique key to identify the item that was clicked.
         * @param position index of the item that was clicked.
         */
        void onOptionSelected(String tag, int position);
    }

    /**
     * interface to be passed when creating a dialog with data entry field.
     */
    public interface InputClickListener {
        /**
         * called when onSubmit button is clicked.
         * @param data Data entered by the user.
         */
        void onSubmit(String data);

        /**
         * called when the cancelled button is clicked.
         */
        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built with no argument uses the current thread's Looper. Since onCreate runs
        // on the main thread, posted runnables run on the UI thread.
        handler = new Handler();
        bus = MainBus.getBus();
        baseContext = this;

        // This runs inside super.onCreate of the subclass, so getScreenType is called before the
        // subclass's own onCreate body. An override must not depend on fields that body sets.
        setTransition(true);
        canPerformFragmentTransactions = true;
    }

    @Override
    public void setContentView(@LayoutRes int res) {
        super.setContentView(res);

        // status bar color
        ScreenType mType = getScreenType();
        // Full-screen layouts keep the window's status bar as is.
        if (mType != ScreenType.SCREEN_TYPE_FULL) {
            setStatusBarColor(R.color.colorPrimaryDark);
        }

        // init toolbar
        toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar get no support action bar from here, and the toolbar fields
        // stay null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After onSaveInstanceState, popping the back stack through onBackPressed can
                    // throw IllegalStateException in the FragmentManager. Navigation clicks are
                    // therefore ignored until the activity resumes again.
                    if (canPerformFragmentTransactions) {
                        onBackPressed();
                    } else {
                        log.warn("onClick: unable to go back!");
                    }
                }
            });

            toolbarTextView = toolbar.findViewById(R.id.toolbarTextView);
            toolbarImageView = toolbar.findViewById(R.id.homeImageView);

            actionReward = toolbar.findViewById(R.id.action_reward);
        }

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // This dereferences toolbar without a check, so SCREEN_TYPE_SLIDE_UP_X layouts must
        // contain R.id.toolbar.
        switch (mType) {
            // close icon
            case SCREEN_TYPE_SLIDE_UP_X:
                toolbar.setNavigationIcon(R.drawable.icon_close);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // 0 means no connection re-check is scheduled since this resume, which lets
        // showConnectionError start a fresh timer.
        connectionCheckMs = 0;

        baseContext = this;
        // Registering this means subclass @Subscribe methods get events only between onResume and
        // onPause.
        bus.register(this);
        registerBusNotifications();

        // Shows a dialog that was created while the activity was not resumed, or one that was left
        // referenced across a pause.
        if (progressDialog != null && !progressDialog.isShowing()) {
            log.debug("onResume: showing progress dialog..");
            progressDialog.show();
        }

        EventManager.getInstance().checkLocation(null);

        AnalyticsHelper.getInstance().logScreenViewed(getAnalyticsKey());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        bus.unregister(this);
        // busObject is always non-null here because registerBusNotifications creates it in
        // onResume.
        bus.unregister(busObject);

        dismissSnackbar();
        stopConnectionCheckTimer();
        // Passing null clears every runnable and message on this handler, including ones
        // subclasses posted through getHandler(). Anything still needed must be posted again after
        // resume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baseContext == this) {
            baseContext = null;
        }
        if (toolbar != null && actionReward == toolbar.findViewById(R.id.action_reward)) {
            actionReward = null;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        canPerformFragmentTransactions = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        canPerformFragmentTransactions = true;
    }

    @Override
    public void onBackPressed() {
        // Called after super so the override applies to the exit started there.
        super.onBackPressed();

        setTransition(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        log.trace("onActivityResult:{}: requestCode:{}, resultCode:{}, intent:{}", getClass().getSimpleName(),
                requestCode, resultCode, Utils.intentToString(intent));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // From here until onResumeFragments or onPostResume, toolbar back clicks and
        // dismissProgressDialog do nothing.
        canPerformFragmentTransactions = false;
    }

    /**
     * call this if you override this method.
     */
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final @NonNull String[] permissions,
            final @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // per documentation, if the arrays are empty, the request was cancelled.  (happens rarely)
        if (permissions.length == 0 && grantResults.length == 0) {
            log.info("onRequestPermissionsResult: permission request was canceled! requestCode:{}",
                    requestCode);
            // location permission request
            if (requestCode == 5001) {
                UserLocationManager.getInstance().setLocationPermissionAsked(false);
            }
            return;
        }

        boolean isGranted = UiUtils.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
        onPermissionResult(requestCode, isGranted);
    }

    /**
     * called after permission request made.
     *
     * @param requestCode request code
     * @param isGranted   true if permission granted
     */
    protected void onPermissionResult(int requestCode, boolean isGranted) {
        // childs should override if they asked for permission.
        // location permission request
        if (requestCode == 5001) {
            if (isGranted) {
                // request the location from all kinds of methods (GPS / Network)
                UserLocationManager.getInstance().connectLocationServices(this);
            } else {
                /*
                 * If the user checks "Never ask again" the request is usually denied immediately.  In that case
                 * send them to the settings screen for this app to re-enable the permission.
                 */
                long permissionAskedMs = UiUtils.getPermissionAskedMs();
                long respMs = System.currentTimeMillis();

                log.info("onPermissionResult: DENIED REQUEST_PERMISSION_LOCATION: respMs{}", respMs - permissionAskedMs);

                // A denial within 500 ms of the request is taken as an automatic one and sends the
                // user to this app's settings screen. e.g. asked at t and denied at t+200 opens
                // settings; denied at t+3000 does nothing more.
                if (System.currentTimeMillis() - permissionAskedMs <= 500) {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse("package:" + this.getPackageName()));
                    // If no activity can handle the intent, the exception is logged and nothing
                    // else happens.
                    try {
                        startActivityForResult(i, REQUEST_CODE_APP_INFO_SETTINGS);
                    } catch (Exception e) {
                        log.error("onPermissionResult: ", e);
                    }
                }
            }
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);

        if (toolbarTextView != null) {
            toolbarTextView.setText(text);
        }
    }

    @Override
    public void setTitle(@StringRes int res) {
        super.setTitle(res);

        if (toolbarTextView != null) {
            toolbarTextView.setText(res);
        }
    }

    /**
     * Both ids stay 0 for SCREEN_TYPE_NO_TRANSITION, and overridePendingTransition(0, 0) turns the
     * animation off. Going back plays the reverse of the forward pair.
     */
    private void setTransition(boolean isForward) {
        ScreenType mType = getScreenType();
        int mAnimIn = 0;
        int mAnimOut = 0;

        if (isForward) {
            switch (mType) {
                case SCREEN_TYPE_NO_TRANSITION:
                    break;

                case SCREEN_TYPE_SLIDE_UP_X:
                    mAnimIn = R.anim.slide_up;
                    mAnimOut = R.anim.stay;
                    break;

                default:
                    mAnimIn = R.anim.slide_in_right;
                    mAnimOut = R.anim.slide_out_left;
                    break;
            }
        } else {
            switch (mType) {
                case SCREEN_TYPE_NO_TRANSITION:
                    break;

                case SCREEN_TYPE_SLIDE_UP_X:
                    mAnimIn = R.anim.stay;
                    mAnimOut = R.anim.slide_down;
                    break;

                default:
                    mAnimIn = R.anim.slide_in_left;
                    mAnimOut = R.anim.slide_out_right;
                    break;
            }
        }

        overridePendingTransition(mAnimIn, mAnimOut);
    }

    /**
     * Enables a click handle for the title of the activity.
     * @param listener on click listener.
     */
    protected void setTitleClickHandler(View.OnClickListener listener) {
        if (toolbarTextView != null) {
            toolbarTextView.setOnClickListener(listener);
        }
    }

    /**
     * Displays/hides the arrow next to the title in the toolbar.
     *
     * @param isShow true if the arrow should be shown.
     */
    protected void showToolbarDropdownArrow(boolean isShow) {
        if (toolbarTextView != null) {
            // 0 removes the arrow. The 5 dp padding applies only while the arrow is shown.
            int drawableId = isShow ? R.drawable.dropdown_arrow : 0;
            toolbarTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
            toolbarTextView.setCompoundDrawablePadding(isShow ? Utils.dpToPx(this, 5.0f) : 0);
        }

    }

    /**
     * Handles hiding or showing the image view in HomeScreen.
     *
     * @param isShow          show is show.
     * @param drawabableResId image to show.
     */
    protected void showHomeScreenImage(boolean isShow, int drawabableResId) {
        if (toolbarImageView != null) {
            if (isShow) {
                toolbarImageView.setImageResource(drawabableResId);
                toolbarImageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image's space in the toolbar layout.
                toolbarImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * call this to configure your transition type before being created.
     *
     * @return transition type
     */
    protected ScreenType getScreenType() {
        // Read from onCreate, setContentView, onBackPressed and the app bar listener, so an
        // override must return the same value throughout.
        return ScreenType.SCREEN_TYPE_NORMAL;
    }

    /**
     * shows the progress dialog.
     *
     * @param defaultStringResId resource id of the string to show
     */
    public ProgressDialog showProgressDialog(int defaultStringResId) {
        String defaultText = AppStringManager.INSTANCE.getString(defaultStringResId);
        return showProgressDialog(null, defaultText, true);
    }

    /**
     * shows the progress dialog.
     *
     * @param defaultText text to show
     */
    public ProgressDialog showProgressDialog(String defaultText) {
        return showProgressDialog(null, defaultText, true);
    }

    /**
     * shows the progress dialog with the title.
     *
     * @param title       title
     * @param defaultText text to show
     */
    public ProgressDialog showProgressDialog(String title, String defaultText) {
        return showProgressDialog(title, defaultText, true);
    }

    /**
     * shows the progress dialog with the title.
     *
     * @param title       title
     * @param defaultText text to show
     * @param isCancelled whether the dialog is cancelable
     */
    public ProgressDialog showProgressDialog(String title, String defaultText, boolean isCancelled) {
        // Only one progress dialog is tracked at a time.
        if (!dismissProgressDialog() && progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(defaultText);
        progressDialog.setCancelable(isCancelled);

        progressDialog.setCanceledOnTouchOutside(false);

        // When not resumed, the dialog is built and stored but not shown, and null is returned, so
        // callers must accept null. onResume shows the stored dialog later.
        if (!isResumed) {
            log.warn("showProgressDialog: not running: {}, msg:{}", this.getClass().getSimpleName(), defaultText);
            return null;
        }
        progressDialog.show();

        return progressDialog;
    }

    /**
     * dismisses the current progress dialog.
     *
     * @return returns dialog status.
     */
    public boolean dismissProgressDialog() {
        // While state is saved, the dialog is neither dismissed nor released and false is
        // returned. Because the reference is kept, onResume will show it again.
        if (progressDialog != null && canPerformFragmentTransactions) {
            progressDialog.dismiss();
            progressDialog = null;

            return true;
        }

        return false;
    }

    /**
     * sets the status bar color.
     *
     * @param resourceId color
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status must be cleared and system bar backgrounds enabled for
            // setStatusBarColor to take effect. Below Lollipop this method does nothing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, resourceId));
        }
    }

    /**
     * shows error toast.
     *
     * @param resStringId res string id
     */
    public void showToast(int resStringId) {
        String toastText = AppStringManager.INSTANCE.getString(resStringId);
        showToast(toastText);
    }

    /**
     * shows the toast with the custom message.
     *
     * @param toastText text of the toast
     */
    public void showToast(String toastText) {
        Toast toast = Toast.makeText(this, toastText, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * shows the passed message in a snackbar object.
     *
     * @param resId       string to show.
     * @param isPermanent is not auto-dismiss?
     */
    public void showSnackbar(int resId, boolean isPermanent) {
        showSnackbar(AppStringManager.INSTANCE.getString(resId), isPermanent);
    }

    /**
     * auto dismiss snackbar.
     *
     * @param resId string
     */
    public void showSnackbar(int resId) {
        showSnackbar(AppStringManager.INSTANCE.getString(resId), false);
    }

    /**
     * auto dismiss snackbar.
     *
     * @param message message to show
     */
    public void showSnackbar(String message) {
        showSnackbar(message, false);
    }

    /**
     * Shows a snack bar with a message.
     *
     * @param message     message to show
     * @param isPermanent dismiss?
     */
    public void showSnackbar(String message, boolean isPermanent) {
        // Only one snackbar is referenced at a time; the previous one is dismissed first.
        dismissSnackbar();
        snackbar = UiUtils.showSnackbar(this, message, isPermanent);
    }

    /**
     * dismiss snack bar.
     */
    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * shows the yes no dialog.
     *
     * @param message  message to show
     * @param listener click listener
     */
    public void showYesNoAlert(String message, final DialogInterface.OnClickListener listener) {
        showYesNoAlert(null, message, listener);
    }

    /**
     * shows the yes no dialog.
     *
     * @param titleResid resource id of the title string
     * @param message    message to show
     * @param listener   click listener.
     */
    public void showYesNoAlert(int titleResid, String message, final DialogInterface.OnClickListener listener) {
        showYesNoAlert(AppStringManager.INSTANCE.getString(titleResid), message, listener);
    }

    /**
     * shows the yes no dialog.
     *
     * @param title    dialog title
     * @param message  message to show
     * @param listener click listener.
     */
    public void showYesNoAlert(String title, String message, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The same listener serves both buttons and must tell them apart by the which argument.
        builder.setMessage(message).setPositiveButton(com.daldalor.fan_engine.managers.AppStringManager.INSTANCE.getString(R.string.yes), listener).
                setNegativeButton(AppStringManager.INSTANCE.getString(R.string.no), listener);

        if (title != null) {
            builder.setTitle(title);
        }

        builder.show();
    }

    /**
     * shows alert dialog with default buttons.
     *
     * @param message message to show.
     */
    protected void showAlertDialog(String message) {
        showAlertDialog(null, message);
    }

    /**
     * shows alert dialog with default buttons.
     *
     * @param messageStringId message to show.
     */
    protected void showAlertDialog(int messageStringId) {
        String msg = AppStringManager.INSTANCE.getString(messageStringId);
        showAlertDialog(null, msg);
    }

    /**
     * shows alert dialog with default buttons.
     *
     * @param title   title of dialog
     * @param message message to show.
     */
    protected void showAlertDialog(String title, String message) {
        showAlertDialog(title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * shows alert dialog with default buttons.
     *
     * @param message  message to show.
     * @param listener click listener.
     */
    protected void showAlertDialog(final String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        // The only button is the negative one. The dialog is shown even when the activity is not
        // resumed; that case is only logged.
        builder.setNegativeButton(AppStringManager.INSTANCE.getString("login.canceled.alert.ok"), listener);
        AlertDialog dialog = builder.create();

        if (!isResumed) {
            log.warn("showAlertDialog: activity not ready! {}", message);
        }
        dialog.show();
    }

    /**
     * Displays a dialog that prompts the user to enter some data.
     *
     * @param title       title of dialog
     * @param message     message
     * @param isNumeric   is only numbers allowed in the edit box.
     * @param inputClickListener listener
     */
    protected void showInputDialog(final String title, final String message, final boolean isNumeric,
                                   final InputClickListener inputClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        final EditText input = new EditText(this);
        input.setSingleLine();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp.
        lp.setMargins(50, 5, 50, 5);
        input.setLayoutParams(lp);

        if (isNumeric) {
            // Digits only, with no sign or decimal point. An empty entry can still be submitted.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Annoying. Have to wrap this in a FrameLayout with some padding to make it look not terrible
        FrameLayout container = new FrameLayout(this);
        container.addView(input);

        builder.setView(container);
        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                dialog.dismiss();
                // The text is read at click time and may be empty.
                inputClickListener.onSubmit(input.getText().toString());
            }
        };

        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.dismiss();
                inputClickListener.onCancel();
            }
        };

        builder.setPositiveButton(AppStringManager.INSTANCE.getString("login.canceled.alert.ok"), listener1);
        builder.setNegativeButton(AppStringManager.INSTANCE.getString("notification.alert.cancel"), listener2);

        AlertDialog dialog = builder.create();
        dialog.show();

        //open keyboard
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, so both buttons
            // hide it before dismissing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * called when internet gets reconnected.
     * @param event event
     */
    private void handleNetworkChangedEvent(SystemEvent.NetworkChangedEvent event) {
        // Reloads only on the change from offline to online. It must run before
        // checkNetworkAndLocation overwrites the stored isConnected it reads.
        if (!isConnected && event.isConnected) {
            reloadData();
        }
        checkNetworkAndLocation("handleNetworkChangedEvent");
    }

    /**
     * Checks location and network status and shows a snackbar with message if there are problems.
     * @param tag tag for popup source
     */
    protected void checkNetworkAndLocation(final String tag) {
        // When popups are disabled the stored flags are not updated either, so changes during that
        // time are not tracked.
        if (!canShowPopups()) {
            // ignore
            return;
        }

        boolean isConnected = Utils.isConnectedToInternet(this);
        boolean isLocationServicesEnabled = Utils.isLocationEnabled(this, false);
        boolean isLocationPermission = Utils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (!isConnected || !isLocationServicesEnabled || !isLocationPermission) {
            log.warn("checkNetworkAndLocation: {}, isConnected:{}, isLocationServicesEnabled:{}, isLocationPermission:{}",
                    tag, isConnected, isLocationServicesEnabled, isLocationPermission);
        }

        // Only one message is shown, by priority: location services, then location permission,
        // then connection. A "reconnected" message appears only when all three are fine now and
        // one was false at the previous check.
        if (!isLocationServicesEnabled) {
            showLocationServicesError(tag);
        } else if (!isLocationPermission) {
            // privacy permission
            showLocationPermissionError(tag);
        } else if (!isConnected) {
            // connection
            isConnected = showConnectionError(tag);
        } else if (!this.isLocationServicesEnabled || !this.isLocationPermission) {
            // reconnection
            snackbar = UiUtils.showSnackbar(this, R.string.toast_gps_reconnected, false);
        } else if (!this.isConnected) {
            // reconnection
            snackbar = UiUtils.showSnackbar(this, R.string.toast_internet_reconnected, false);
        }

        // Stored after messaging so the next call compares against this call's readings. On the
        // connection path the value stored is the result of showConnectionError's second check.
        this.isConnected = isConnected;
        this.isLocationServicesEnabled = isLocationServicesEnabled;
        this.isLocationPermission = isLocationPermission;
    }

    /**
     * Shows location services error on the snackbar.
     * @param tag tag
     */
    private void showLocationServicesError(final String tag) {
        snackbar = UiUtils.showSnackbar(this, AppStringManager.INSTANCE.getString(R.string.no_location_permission), R.string.toast_action_settings,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        log.info("showLocationPermissionError:onClick: {}, isConnected:{}, isLocationServicesEnabled:{}, isLocationPermission:{}", tag, isConnected, isLocationServicesEnabled, isLocationPermission);
                        // handle position service
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                    }
                },
                UiUtils.SnackbarType.TYPE_FATAL
        );
    }

    /**
     * Shows location permission error on the snackbar.
     * @param tag tag
     */
    private void showLocationPermissionError(final String tag) {
        snackbar = UiUtils.showSnackbar(this, AppStringManager.INSTANCE.getString(R.string.no_location_permission), R.string.toast_action_settings,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        log.info("showLocationPermissionError:onClick: {}, isConnected:{}, isLocationServicesEnabled:{}, isLocationPermission:{}", tag, isConnected, isLocationServicesEnabled, isLocationPermission);
                        // request the location permission.
                        UiUtils.requestPermission(getActivity(), 5001);
                    }
                },
                UiUtils.SnackbarType.TYPE_FATAL
        );
    }

    /**
     * Shows connection error in the snackbar.
     * @param tag error
     * @return true if connected
     */
    private boolean showConnectionError(final String tag) {
        // handle connection
        boolean isConnected = Utils.isConnectedToInternet(this, true);
        if (!isConnected) {
            snackbar = UiUtils.showSnackbar(this, AppStringManager.INSTANCE.getString(R.string.toast_no_internet), R.string.toast_action_settings,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            log.info("showConnectionError:onClick: {}, isConnected:{}, isLocationServicesEnabled:{}, isLocationPermission:{}", tag, BaseActivity.this.isConnected, isLocationServicesEnabled, isLocationPermission);
                            // this will take them to the settings where they can enable wifi
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_CONNECTION_SETTINGS);
                        }
                    },
                    UiUtils.SnackbarType.TYPE_ERROR
            );
        } else {
            log.debug("showConnectionError: isConnecting.. will re-try..");
        }

        // check again later
        if (connectionCheckMs == 0) {
            startConnectionCheckTimer();
        }

        return isConnected;
    }
    /**
     * Indicates whether your screen may display snackbar popups.
     * @return true if snackbar/popups can be shown.
     */
    protected boolean canShowPopups() {
        // Subclasses returning false suppress the network and location snackbars and the welcome
        // screen.
        return true;
    }

    /**
     * Gets the color from the resources using ContextCompat.getColor.
     *
     * @param colorId resource for a color
     * @return the color resource integer
     */
    public int getColor2(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /**
     * Checks connection in case it drops.
     */
    private final Runnable checkConnectionRunnable = new Runnable() {
        @Override
        public void run() {
            // if online, this will send a notification which will stop us
            boolean isConnected = Utils.isConnectedToInternet(getActivity());
            if (!isConnected) {
                log.trace("checkConnectionRunnable: still offline");
                // e.g. 55000 becomes 60000 and is then held at 60000 on later passes.
                connectionCheckMs += RETRY_TIME_MS;
                if (connectionCheckMs >= MAX_RETRY_TIME_MS) {
                    connectionCheckMs = MAX_RETRY_TIME_MS;
                }

                handler.postDelayed(this, connectionCheckMs);
            } else {
                log.trace("checkConnectionRunnable: back online!");
                // Stops rescheduling. The posted event reaches handleNetworkChangedEvent, which
                // reloads data and re-checks status.
                bus.post(new SystemEvent.NetworkChangedEvent(true));
            }
        }
    };

    private void stopConnectionCheckTimer() {
        handler.removeCallbacks(checkConnectionRunnable);
    }

    private void startConnectionCheckTimer() {
        // Removing first keeps at most one pending instance of the runnable.
        stopConnectionCheckTimer();

        connectionCheckMs = RETRY_TIME_MS;
        handler.postDelayed(checkConnectionRunnable, connectionCheckMs);
    }

    /**
     * the app bar layout sets a scroll listener the AppBarLayout.OnOffsetChangedListener.  At 0, the title is not shown in
     * the toolbar, but is shown as a large title underneath the parallax image.
     *
     * @param appBarLayout the app bar layout.
     */
    protected void addAppBarListener(AppBarLayout appBarLayout) {
        if (toolbar == null || toolbarTextView == null) {
            log.error("addAppBarListener: toolbar:{}, titleView:{}", toolbar, toolbarTextView);
            return;
        }

        toolbar.setBackgroundColor(getColor2(android.R.color.transparent));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Vertical offset == 0 indicates appBar is fully expanded.
                boolean isCollapsed = verticalOffset != 0 && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                // Acts only when the collapsed state changes, not on every scroll frame.
                boolean isChanged = isCollapsed != (toolbarTextView.getVisibility() == View.VISIBLE);
                if (!isChanged) {
                    return;
                }

                toolbarTextView.setVisibility(!isCollapsed ? View.GONE : View.VISIBLE);
                toolbar.setBackgroundColor(getColor2(isCollapsed ? R.color.colorPrimary : android.R.color.transparent));
                if (getScreenType() == ScreenType.SCREEN_TYPE_FULL) {
                    // Only full-screen layouts recolour the status bar, because the others keep
                    // colorPrimaryDark from setContentView.
                    setStatusBarColor(isCollapsed ? R.color.colorPrimaryDark : android.R.color.transparent);
                }
            }
        });
    }

    /**
     * start welcome activity?
     */
    protected void checkWelcomeScreen() {
        Fan fan = UserManager.getInstance().getFan();
        if (canShowPopups() && fan != null && !fan.isNameSet() && UserManager.getInstance().isEmailLogin()) {
            // This is the case when user uses email to register, but has not entered name/email yet.
            log.debug("onResume: fan.name not set - showing welcome screen: {}", fan);
            startActivity(WelcomeActivity.getIntent(this));
        }

    }

    /**
     * requests the user to verify account.
     * @param email fan email.
     */
    protected void showAccountConfirmationScreen(String email) {
        startActivity(VerifyAccountActivity.getIntent(this, email));
    }

    /**
     * reloads whatever data needs to be refreshed; called when the internet connection comes back.
     */
    protected void reloadData() {
    }

    /**
     * refreshes the ui; childs may override.
     */
    protected void refreshUi() {
    }

    private void registerBusNotifications() {
        // Created once per activity and reused, so the same instance that is registered on resume
        // is the one unregistered on pause.
        if (busObject == null) {
            busObject = new Object() {

                @Subscribe
                public void onNetworkChangedEvent(SystemEvent.NetworkChangedEvent event) {
                    handleNetworkChangedEvent(event);
                }

                @Subscribe
                public void onLocationProviderChangedEvent(SystemEvent.LocationProviderChangedEvent event) {
                    log.debug("onLocationProviderChangedEvent: {}", event);
                    checkNetworkAndLocation("onLocationProviderChangedEvent");
                }

                @Subscribe
                public void onProfileFetched(UserEvent.ProfileFetched event) {
                    log.debug("onProfileFetched: {}", event.fan);
                    checkWelcomeScreen();
                }
            };
        }

        bus.register(busObject);
    }

    /**
     * Static and shared by all activities. setContentView overwrites it from the current toolbar,
     * and it becomes null if that toolbar has no R.id.action_reward.
     */
    private static ImageView actionReward;

    /**
     * Set in onCreate and again in every onResume, so it refers to the most recently created or
     * resumed BaseActivity. animateBalanceChange looks up its views in that activity, not in
     * whichever activity calls it.
     */
    private static Context baseContext;

    public static void animateBalanceChange(String val) {
        // Runs on the activity found through baseContext. If that screen has no R.id.rewardBalance
        // the method returns before changing anything.
        if (baseContext == null) return;
        TextView textView = ((AppCompatActivity) baseContext).findViewById(R.id.rewardBalance);
        TextView bucksTextView = ((AppCompatActivity) baseContext).findViewById(R.id.bucksTextView);
        if (textView == null) return;
        if (actionReward == null)
            actionReward = ((AppCompatActivity) baseContext).findViewById(R.id.action_reward);



        // An empty string is shown as is; any other value is parsed as a double and rounded for
        // the badge, e.g. "12.6" shows "13" and "12.4" shows "12". A value Double.valueOf cannot
        // parse throws NumberFormatException. bucksTextView gets the raw, unrounded value.
        if ("".equals(val)){
            textView.setText(val);
        }else {
            textView.setText(String.valueOf(Math.round(Double.valueOf(val))));
        }

        if (bucksTextView != null) {
            bucksTextView.setText(val);
        }

        // Animates TextView.setTextSize from 12 to 18 over 300 ms and does not reverse, so the
        // text stays at 18. The reward icon shows the filled variant for the length of the
        // animation and switches back at the end.
        ObjectAnimator fontAnimator = ObjectAnimator
                .ofFloat(textView, "textSize", 12, 18);
        fontAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                actionReward.setImageDrawable(ContextCompat.getDrawable(FanEngine.getContext(), R.drawable.tab_rewards_filled_white));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (actionReward == null && baseContext != null)
                    actionReward = ((AppCompatActivity) baseContext).findViewById(R.id.action_reward);
                if (actionReward != null)
                    actionReward.setImageDrawable(ContextCompat.getDrawable(FanEngine.getContext(), R.drawable.tab_rewards));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        textView.setTextColor(Color.WHITE);
        fontAnimator.setDuration(300);
        fontAnimator.start();
    }

    /**
     * @return analytics page identifier
     */
    protected String getAnalyticsKey() {
        return "None";
    }

    /**
     * @return activity context.
     */
    protected Activity getActivity() {
        // Lets anonymous inner classes reach the activity without qualifying this.
        return this;
    }
}
