/*
 * Shows a RecommendationCell on a card: banner image from the cell's image URL, the title, and a
 * session count formatted with the num_sessions string. The card is the layout root and is exposed
 * as primarySeriesCard, so no separate root field is kept. setCell raises dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings clears the flags under the lock, reads the cell, then
 * writes the image and both texts.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class CellSeriesRecommendationBindingImpl extends CellSeriesRecommendationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CellSeriesRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root card, 1 to 3 the banner and the two texts; none is found by id
        // alone, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellSeriesRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 here is the card root itself, passed as primarySeriesCard rather than kept in a
        // private field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.primarySeriesCard.setTag(null);
        this.seriesBanner.setTag(null);
        this.seriesTitle.setTag(null);
        this.sessionCountText.setTag(null);
        setRootTag(root);
        // The first rebind then fills every view, even with no cell, using a null URL, null title
        // and count 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the cell variable
        if (4 == variableId) {
            setCell((com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses, so it cannot be cleared
            // before that pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a cell set during this pass raises a
            // new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellTitle = null;
        java.lang.String stringFormatNumSessionsTotalSess = null;
        int cellTotalSessionCount = 0;
        com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell cell = mCell;
        java.lang.String cellImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cell the title and URL stay null and the count is 0, so
                // setStandardImage receives null; a cell with totalSessionCount 8 fills the
                // num_sessions pattern with 8.
                if (cell != null) {
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.imageUrl
                    cellImageUrl = cell.getImageUrl();
                    // read cell.totalSessionCount
                    cellTotalSessionCount = cell.getTotalSessionCount();
                }


                // read String.format(@string/num_sessions, cell.totalSessionCount)
                stringFormatNumSessionsTotalSess = java.lang.String.format(sessionCountText.getResources().getString(R.string.num_sessions), cellTotalSessionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through DataBindingHelper.setStandardImage from the common.binding
            // package, not the legacy.util helper used for visibility in the header binding.
            com.cyletix.lasting.common.binding.DataBindingHelper.setStandardImage(this.seriesBanner, cellImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesTitle, cellTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCountText, stringFormatNumSessionsTotalSess);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
