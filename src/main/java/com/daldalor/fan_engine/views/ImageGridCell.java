/*
 * Square grid cell that shows an image, plus an optional overlay image, a video icon and a winner
 * badge. Squareness comes from onMeasure passing the width spec as the height spec. setImage sets
 * every optional part's visibility in both directions, so a reused cell never keeps an earlier
 * item's overlay, icon or badge.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.CellImageGridBinding;
import com.daldalor.fan_engine.utilities.ImageHelper;

import org.apache.commons.lang3.StringUtils;

public class ImageGridCell extends RelativeLayout {
    //region Fields
    private CellImageGridBinding layout;
    //endregion

    //region Constructors
    public ImageGridCell(Context context) {
        super(context);
        init(context);
    }

    public ImageGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageGridCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    //endregion

    //region Overrides
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep height the same as width, resulting in square cells
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    //endregion

    //region Initialization
    private void init(Context context) {
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cell_image_grid, this, true);
        // Layout params are typed for an AbsListView parent, where -1 is MATCH_PARENT and -2 is
        // WRAP_CONTENT; the wrap height is then overridden by the square measuring.
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        // The padding is 2 raw pixels on each side, not dp, so the gap between cells does not
        // scale with screen density.
        setPadding(2, 2, 2, 2);
    }


    public void setImage(String imageUrl, String videoUrl, String overlayUrl,boolean isWinner) {
        ImageHelper.loadImage(getContext(), imageUrl, layout.gridImageView);

        // Emptiness is tested with StringUtils.isNotEmpty, so both null and "" count as no overlay
        // and hide its view.
        boolean hasOverlay = StringUtils.isNotEmpty(overlayUrl);
        layout.overlayImageView.setVisibility(hasOverlay ? View.VISIBLE : View.GONE);
        if (hasOverlay)
            ImageHelper.loadImage(getContext(), overlayUrl, layout.overlayImageView);

        layout.gridVideoIconView.setVisibility(StringUtils.isNotEmpty(videoUrl) ? View.VISIBLE : View.GONE);

        layout.gridWinnerView.setVisibility(isWinner ? View.VISIBLE : View.GONE);
    }

    public void setImageClickListener(View.OnClickListener onClickListener) {
        // Only the main image view gets the listener.
        layout.gridImageView.setOnClickListener(onClickListener);
    }
    //endregion
}
