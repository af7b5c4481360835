/*
 * A beacon animation that plays while the user is in the stadium and pauses otherwise.
 * setInStadium sets the animation's starting point and then plays or pauses it. setEnableTooltip
 * adds or removes this view as its own long-click listener. onLongClick then shows a short toast
 * next to the beacon, placed from the view's screen position and the visible window frame.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.LayoutBeaconBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

public class BeaconView extends RelativeLayout implements View.OnLongClickListener {
    /**
     * Binding for the inflated beacon layout, set by init from every constructor.
     */
    private LayoutBeaconBinding layout;

    public BeaconView(Context context) {
        super(context);
        init(context);
    }

    public BeaconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BeaconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        layout = DataBindingUtil.inflate(inflater, R.layout.layout_beacon, this, true);
    }

    /**
     * The tooltip is off until this is called with true; passing false removes the listener again.
     */
    public void setEnableTooltip(boolean enable) {
        if (enable) {
            setOnLongClickListener(this);
        } else {
            setOnLongClickListener(null);
        }
    }

    public void setInStadium(boolean inStadium) {
        // The progress is set to 0.6 before playing or pausing, so a paused beacon always rests at
        // that point of the animation.
        layout.beaconImageView.setProgress(0.6f);
        animateBeacon(inStadium);
    }

    private void animateBeacon(boolean start) {
        if(start) layout.beaconImageView.playAnimation();
        else layout.beaconImageView.pauseAnimation();
    }

    @Override
    public boolean onLongClick(View v) {
        final int[] viewLocation = new int[2];
        Rect frame = new Rect();

        getLocationOnScreen(viewLocation);
        getWindowVisibleDisplayFrame(frame);

        Context context = getContext();

        int width = getWidth();
        int height = getHeight();
        // viewX and viewY are the screen coordinates of the view's centre.
        int viewY = viewLocation[1] + height / 2;
        int viewX = viewLocation[0] + width / 2;

        // In left-to-right layouts, viewX becomes the distance from the view's centre to the
        // screen's right edge, which Gravity.END uses as its x offset. For example, a 1080 px
        // screen and a centre at 900 give 180.
        if (ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            // LTR: Show the toast on the right side of the anchor view
            viewX = context.getResources().getDisplayMetrics().widthPixels - viewX;
        }

        Toast toast = Toast.makeText(context, AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"), Toast.LENGTH_SHORT);

        // When the centre is above the visible frame's height, the toast is anchored by its top at
        // the view's bottom edge, measured from the frame top. For example, a view top of 200,
        // height 100 and frame top 50 give 250. Otherwise it is centred near the screen bottom,
        // raised by the view height.
        if (viewY < frame.height()) {
            // Showing on the top of the widget
            toast.setGravity(Gravity.TOP | Gravity.END, viewX, viewLocation[1] + height - frame.top);
        } else {
            // Showing on the bottom of the widget
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }

        toast.show();

        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
