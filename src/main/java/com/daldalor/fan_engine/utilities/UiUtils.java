package com.daldalor.fan_engine.utilities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.CellSponsorBinding;
import com.daldalor.fan_engine.databinding.IncludeOrderStatusIconBinding;
import com.daldalor.fan_engine.databinding.IncludeProfileBinding;
import com.daldalor.fan_engine.databinding.IncludeTicketingEventDetailsBinding;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static UI helpers shared by the screens: permission requests, snackbars, choice and bottom
 * sheet dialogs, the small included layouts (profile avatar, sponsor banner, order status icon,
 * ticketing header), pager dots and animations, and screen metrics and colours.
 */
public class UiUtils {
    private static final Logger log = LoggerFactory.getLogger(UiUtils.class);

    // permission request codes
    private static final int REQUEST_PERMISSION_LOCATION = 5001;
    private static final int REQUEST_PERMISSION_GALLERY = 5002;
    private static final int REQUEST_PERMISSION_CAMERA_PHOTO = 5003;
    private static final int REQUEST_PERMISSION_CAMERA_VIDEO = 5004;
    private static final int REQUEST_PERMISSION_CONTACTS = 5006;

    private static final long EXPAND_COLLAPSE_DURATION_MS = 300;
    private static final long PEEK_START_DELAY_MS = 1000;
    private static final long PEEK_DURATION_MS = 500;
    private static final float PEEK_DISTANCE_DP = 80;
    private static final float PAGER_DOT_SIZE_DP = 8;
    private static final float PAGER_DOT_MARGIN_DP = 4;

    /**
     * Time of the last system permission request, so a denial that comes back at once can be told
     * apart from one the user made.
     */
    private static long permissionAskedMs;

    public enum SnackbarType {
        TYPE_NORMAL,
        TYPE_ERROR,
        TYPE_FATAL
    }

    public enum IconStatus {
        ICON_STATUS_SUCCESS,
        ICON_STATUS_ERROR,
        ICON_STATUS_PENDING
    }

    public interface FilterSelectionListener {
        void onChoiceSelected(String choice, int index);
    }

    private UiUtils() {
    }

    //region Permissions

    /**
     * Asks the system for the permissions behind a request code, unless all are granted already.
     * The answer arrives in the activity's onRequestPermissionsResult with the same code.
     *
     * @return true if a request was started (a permission is missing)
     */
    public static boolean requestPermission(Activity activity, int requestCode) {
        String[] permissions = getPermissions(requestCode);
        if (permissions == null) {
            log.error("requestPermission: unknown request code: {}", requestCode);
            return false;
        }

        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!Utils.isPermissionGranted(activity, permission)) {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            return false;
        }

        log.info("requestPermission: {} {}", requestCode, missing);
        permissionAskedMs = System.currentTimeMillis();
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        return true;
    }

    /**
     * @return true if every permission of the request was granted
     */
    public static boolean handleRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean isGranted = grantResults != null && grantResults.length > 0;
        if (isGranted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
        }

        log.info("handleRequestPermissionsResult: {}, granted:{}", requestCode, isGranted);
        return isGranted;
    }

    public static long getPermissionAskedMs() {
        return permissionAskedMs;
    }

    private static String[] getPermissions(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_LOCATION:
                // Android 12 ignores a fine location request without the coarse one.
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case REQUEST_PERMISSION_GALLERY:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                }
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case REQUEST_PERMISSION_CAMERA_PHOTO:
                return new String[]{Manifest.permission.CAMERA};
            case REQUEST_PERMISSION_CAMERA_VIDEO:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            case REQUEST_PERMISSION_CONTACTS:
                return new String[]{Manifest.permission.READ_CONTACTS};
            default:
                return null;
        }
    }
    //endregion

    //region Snackbar

    /**
     * A permanent snackbar stays until it is dismissed; otherwise it shows for a few seconds.
     */
    public static Snackbar showSnackbar(Activity activity, String message, boolean isPermanent) {
        Snackbar snackbar = Snackbar.make(getContentView(activity), StringUtils.defaultString(message),
                isPermanent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        styleSnackbar(activity, snackbar, SnackbarType.TYPE_NORMAL);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackbar(Activity activity, @StringRes int message, boolean isPermanent) {
        return showSnackbar(activity, AppStringManager.INSTANCE.getString(message), isPermanent);
    }

    /**
     * Shows a snackbar with an action button. It stays until the action is tapped or it is
     * dismissed.
     */
    public static Snackbar showSnackbar(Activity activity, String message, @StringRes int actionText,
                                        View.OnClickListener listener, SnackbarType type) {
        Snackbar snackbar = Snackbar.make(getContentView(activity), StringUtils.defaultString(message), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(AppStringManager.INSTANCE.getString(actionText), listener);
        styleSnackbar(activity, snackbar, type);
        snackbar.show();
        return snackbar;
    }

    private static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Errors get the light error background with error-coloured text; fatal errors the error
     * colour with white text. Normal snackbars keep the theme's look.
     */
    private static void styleSnackbar(Context context, Snackbar snackbar, SnackbarType type) {
        if (type == null || type == SnackbarType.TYPE_NORMAL) {
            return;
        }

        int backgroundColor;
        int textColor;
        if (type == SnackbarType.TYPE_FATAL) {
            backgroundColor = getResourceColor(context, R.color.error_text);
            textColor = getResourceColor(context, R.color.white);
        } else {
            backgroundColor = getResourceColor(context, R.color.error_background);
            textColor = getResourceColor(context, R.color.error_text);
        }

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(textColor);
        }
        snackbar.setActionTextColor(textColor);
    }
    //endregion

    //region Dialogs

    /**
     * Single-choice list. Tapping a choice closes the dialog and reports it; cancelling reports
     * nothing.
     *
     * @param selectedIndex the choice shown as selected, -1 for none
     */
    public static void showFilterDialog(Context context, String title, String[] choices, int selectedIndex,
                                        final FilterSelectionListener listener) {
        showFilterDialog(context, title, choices, null, selectedIndex, listener);
    }

    /**
     * Single-choice list with a confirm button. With a button label, tapping a choice only selects
     * it, and the button reports the selected choice (nothing is reported while none is
     * selected). Without one, tapping a choice reports it at once.
     *
     * @param selectedIndex the choice shown as selected, -1 for none
     */
    public static void showFilterDialog(Context context, String title, final String[] choices, String buttonLabel,
                                        int selectedIndex, final FilterSelectionListener listener) {
        final boolean hasButton = !StringUtils.isEmpty(buttonLabel);
        final int[] checkedIndex = {selectedIndex};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setSingleChoiceItems(choices, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedIndex[0] = which;
                if (!hasButton) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChoiceSelected(choices[which], which);
                    }
                }
            }
        });

        if (hasButton) {
            builder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int index = checkedIndex[0];
                    if (listener != null && index >= 0 && index < choices.length) {
                        listener.onChoiceSelected(choices[index], index);
                    }
                }
            });
        }

        builder.show();
    }

    /**
     * Opens the bottom sheet fully when it is shown and keeps it from stopping half way. Call it
     * before showDialog.
     *
     * @param adjustForKeyboard true for sheets with text input: the window resizes for the
     *                          keyboard so the fields stay visible
     */
    public static void keepDialogExpanded(final BottomSheetDialog dialog, boolean adjustForKeyboard) {
        if (adjustForKeyboard && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                // With the peek height at the full sheet, collapsed and expanded look the same.
                if (bottomSheet.getHeight() > 0) {
                    behavior.setPeekHeight(bottomSheet.getHeight());
                }
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * Sets the content (unless it is already the dialog's) and shows the dialog.
     */
    public static void showDialog(BottomSheetDialog dialog, View contentView) {
        if (contentView.getParent() == null) {
            dialog.setContentView(contentView);
        }
        dialog.show();
    }

    /**
     * Debug aid: shows an object as indented JSON.
     */
    public static void showDialogJson(Context context, String title, Object object) {
        // Text is shown as it is.
        String json = object instanceof String
                ? (String) object
                : GsonFactory.getInstance().newBuilder().setPrettyPrinting().create().toJson(object);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(json)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
    //endregion

    //region Included layouts

    public static void setupProfileView(IncludeProfileBinding binding, Fan fan) {
        setupProfileView(binding, fan, true);
    }

    /**
     * Shows the fan's photo as a round avatar or, without a photo, the fan's initials. Without a
     * fan (or initials) the default profile icon is shown.
     *
     * @param addBorder draw the white ring around the photo
     */
    public static void setupProfileView(IncludeProfileBinding binding, Fan fan, boolean addBorder) {
        Context context = binding.getRoot().getContext();

        String imageUrl = null;
        String initials = "";
        if (fan != null) {
            imageUrl = StringUtils.defaultIfEmpty(fan.getProfileUrl(), fan.profilePhoto);
            initials = fan.getInitials();
        }

        if (StringUtils.isEmpty(imageUrl) && !StringUtils.isEmpty(initials)) {
            binding.profileImageView.setVisibility(View.GONE);
            binding.profileTextView.setVisibility(View.VISIBLE);
            binding.profileTextView.setText(initials);
            return;
        }

        binding.profileTextView.setVisibility(View.GONE);
        binding.profileImageView.setVisibility(View.VISIBLE);
        ImageHelper.loadRoundImage(context, imageUrl, binding.profileImageView, R.drawable.icon_profile, addBorder);
    }

    /**
     * Shows an image (for example the team logo) as the round avatar.
     */
    public static void setupProfileView(IncludeProfileBinding binding, String imageUrl) {
        binding.profileTextView.setVisibility(View.GONE);
        binding.profileImageView.setVisibility(View.VISIBLE);
        ImageHelper.loadRoundImage(binding.getRoot().getContext(), imageUrl, binding.profileImageView, R.drawable.icon_profile);
    }

    /**
     * Shows the account's sponsor banner for this placement, or hides the banner when there is
     * none. Tapping it logs the tap and opens the sponsor's link.
     */
    public static void setupSponsor(CellSponsorBinding binding, Sponsor.SponsorType sponsorType) {
        final Sponsor sponsor = AccountManager.getInstance().getSponsorByType(sponsorType);
        if (sponsor == null) {
            binding.sponsorView.setVisibility(View.GONE);
            return;
        }

        final Context context = binding.getRoot().getContext();
        binding.sponsorView.setVisibility(View.VISIBLE);
        ImageHelper.loadImage(context, sponsor.imageUrl, binding.sponsorImageView);
        binding.sponsorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.getInstance().logSponsorBannerTapped(sponsor);
                if (!StringUtils.isEmpty(sponsor.url)) {
                    WebViewHelper.openLink(context, sponsor.url);
                }
            }
        });
    }

    /**
     * One step of an order's progress: a round icon (check on the primary colour when done, cross
     * on red for an error, check on gray while pending) and its label.
     */
    public static void setupOrderStatusIcon(IncludeOrderStatusIconBinding binding, String label, IconStatus status) {
        int icon;
        int background;
        switch (status) {
            case ICON_STATUS_ERROR:
                icon = R.drawable.order_status_error;
                background = R.drawable.circle_red_color;
                break;
            case ICON_STATUS_PENDING:
                icon = R.drawable.order_status_success;
                background = R.drawable.circle_gray_color;
                break;
            case ICON_STATUS_SUCCESS:
            default:
                icon = R.drawable.order_status_success;
                background = R.drawable.circle_primary_color;
                break;
        }

        binding.statusImageView.setImageResource(icon);
        binding.statusImageView.setBackgroundResource(background);
        binding.statusTextView.setText(label);
    }

    public static void setupTicketingHeader(IncludeTicketingEventDetailsBinding binding, String eventName, Date utcTime, String venueName) {
        binding.eventNameTextView.setText(eventName);
        setupTicketingOrdinalDate(binding.dateTextView, utcTime);
        binding.locationTextView.setText(venueName);
    }

    /**
     * Event date with an ordinal day and the time, e.g. "Saturday, August 15th, 7:05 PM". A null
     * date clears the text.
     */
    public static void setupTicketingOrdinalDate(TextView textView, Date date) {
        if (date == null) {
            textView.setText("");
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String dayOrdinal = DateUtils.getDateOrdinal(calendar.get(Calendar.DAY_OF_MONTH));

        textView.setText(DateUtils.getDateString(date, "EEEE, MMMM") + " " + dayOrdinal + ", "
                + DateUtils.getDateString(date, "h:mm a"));
    }
    //endregion

    //region Pager and animations

    /**
     * Fills the layout with one dot per page of the pager's adapter (set the adapter first). The
     * dot of the selected page is drawn in the primary colour and follows the selection.
     */
    public static void setupViewPagerDots(Context context, ViewPager viewPager, final LinearLayout dotsLayout) {
        dotsLayout.removeAllViews();

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        int size = Utils.dpToPx(context, PAGER_DOT_SIZE_DP);
        int margin = Utils.dpToPx(context, PAGER_DOT_MARGIN_DP);
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dotsLayout.addView(new View(context), params);
        }
        selectPagerDot(dotsLayout, viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPagerDot(dotsLayout, position);
            }
        });
    }

    private static void selectPagerDot(LinearLayout dotsLayout, int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setBackgroundResource(i == position ? R.drawable.circle_primary_color : R.drawable.circle_gray_color);
        }
    }

    /**
     * After a short delay, drags the pager a little towards the next page and back, to hint that
     * there is more to swipe. Cancelling the returned animator ends the drag.
     */
    public static ValueAnimator animatePeekViewPager(final ViewPager viewPager) {
        int peekDistance = Utils.dpToPx(viewPager.getContext(), PEEK_DISTANCE_DP);

        final ValueAnimator animator = ValueAnimator.ofInt(0, peekDistance);
        animator.setStartDelay(PEEK_START_DELAY_MS);
        animator.setDuration(PEEK_DURATION_MS);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean isDragStarted;
            private int lastValue;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isDragStarted) {
                    // The user may be dragging already; then there is no peek.
                    isDragStarted = viewPager.beginFakeDrag();
                    if (!isDragStarted) {
                        animation.cancel();
                        return;
                    }
                }
                if (!viewPager.isFakeDragging()) {
                    return;
                }

                int value = (int) animation.getAnimatedValue();
                // A negative offset moves the content left, towards the next page.
                viewPager.fakeDragBy(lastValue - value);
                lastValue = value;
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });

        animator.start();
        return animator;
    }

    /**
     * Slides the view open from zero to its natural height, then leaves it at wrap_content.
     */
    public static void expand(final View view) {
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();

        // Height 1, not 0: some Android versions skip laying out views of height 0.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();

        animateHeight(view, 1, targetHeight, false);
    }

    /**
     * Slides the view closed from its current height, then hides it (GONE) and restores its
     * layout height.
     */
    public static void collapse(final View view) {
        animateHeight(view, view.getMeasuredHeight(), 0, true);
    }

    private static void animateHeight(final View view, int fromHeight, int toHeight, final boolean hideAtEnd) {
        final int originalHeight = hideAtEnd ? view.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;

        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(EXPAND_COLLAPSE_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                }
                view.getLayoutParams().height = originalHeight;
                view.requestLayout();
            }
        });
        animator.start();
    }
    //endregion

    //region Metrics and colours

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Left offset of the view from its window's root view.
     */
    public static int getRelativeLeft(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View) || parent == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getRelativeLeft((View) parent);
    }

    /**
     * Top offset of the view from its window's root view.
     */
    public static int getRelativeTop(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View) || parent == view.getRootView()) {
            return view.getTop();
        }
        return view.getTop() + getRelativeTop((View) parent);
    }

    /**
     * Colour of a theme attribute, e.g. R.attr.colorPrimary.
     */
    @ColorInt
    public static int getAttributeColor(Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            log.warn("getAttributeColor: attribute not in theme: {}", attr);
            return 0;
        }
        // A colour resource (or selector) comes back as a reference; a literal colour as data.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    @ColorInt
    public static int getResourceColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
    //endregion

    /**
     * The in-seat order action is offered when there is an in-seat store for the current event.
     */
    public static boolean canShowInSeatOrderIcon(Activity activity) {
        return InSeatStoreDataManager.getInstance().isStoreAvailable();
    }
}
