/*
 * Concrete binding for cell_news. One call to mapBindings walks the tree and fills a six-slot
 * array with the card root and the five views that have ids. The constructor casts each slot to
 * its view type and passes them to the parent. No variables or observed fields exist, so the
 * rebind cycle is only a dirty flag. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.daldalor.fan_engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalor.fan_engine.R;
import com.github.jimcoven.view.JCropImageView;

public class CellNewsBindingImpl extends CellNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsArticleImage, 1);
        sViewsWithIds.put(R.id.articleImageView, 2);
        sViewsWithIds.put(R.id.videoIconImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        // The ids take slots 1 to 5 because slot 0 is the root, giving the 6 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.dateTextView, 5);
    }

    public CellNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the parent's parameter order: 2 crop image, 0 card root, 5 date, 1
        // image container, 4 title, 3 icon.
        super(bindingComponent, root, 0
            , (JCropImageView) bindings[2]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // The card root is exposed as cardView. Its layout tag is cleared before setRootTag stores
        // this binding on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initialisation left every bit set; this keeps one dirty bit and then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view is updated. Clearing the flags under the lock is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
