/*
 * Adds vertical spacing between RecyclerView items: every item gets space below it, and the first
 * adapter item also gets space above.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacingHeight = -1;

    public DividerItemDecoration() {
        super();
    }

    public DividerItemDecoration(Context ctx, int dpSpacing) {
        spacingHeight = Utils.dpToPx(ctx, dpSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // -1 means no dp value was given, so the spacing is read once from the dimension resource
        // and cached.
        if (spacingHeight < 0)
            spacingHeight = (int) view.getResources().getDimension(R.dimen.recycler_view_padding);

        outRect.bottom = spacingHeight;

        if(parent.getChildAdapterPosition(view) == 0)
            outRect.top = spacingHeight;
    }
}
