/*
 * A concrete series card binding that copies a HomeSeriesCell's title, image URL and session
 * counts into the card's views. setCell and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under a lock and reads the cell once.
 * When either bit is set, it formats the count text and pushes all three values to the views. A
 * null cell leaves title and URL null and both counts 0.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyletix.lasting.R;

public class LayoutHomeSeriesCardBindingImpl extends LayoutHomeSeriesCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map. The constructor reads the four slots by index, 0 to 3.
        sViewsWithIds = null;
    }

    public LayoutHomeSeriesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested, matching the indices 0 to 3 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSeriesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.seriesCell.setTag(null);
        this.seriesTitle.setTag(null);
        this.sessionCountText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass fills the views even before any cell is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Either bit triggers the same full recompute, so losing
                // the cell bit costs nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id setCell reports in notifyPropertyChanged. Other ids return false and nothing
        // changes.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.home.cells.HomeSeriesCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.home.cells.HomeSeriesCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // The cell bit plus a requested rebind makes the next executeBindings refresh all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setCell during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.home.cells.HomeSeriesCell cell = mCell;
        java.lang.String title = null;
        java.lang.String imageUrl = null;
        int totalSessionCount = 0;
        int completedCount = 0;
        java.lang.String sessionCountString = null;

        // Either bit causes a full recompute; no path handles a partial change.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null cell the defaults stay, so the count text is still formatted, with 0 and
            // 0.
            if (cell != null) {
                // read cell.title
                 title = cell.getTitle();
                // read cell.imageUrl
                 imageUrl = cell.getImageUrl();
                // read cell.totalSessionCount
                 totalSessionCount = cell.getTotalSessionCount();
                // read cell.completedCount
                 completedCount = cell.getCompletedCount();
            }


            // read @string/_of_
            sessionCountString = sessionCountText.getResources().getString(R.string._of_);
            // read String.format(@string/_of_, cell.completedCount, cell.totalSessionCount)
             sessionCountString = String.format(sessionCountString, java.lang.Integer.valueOf(completedCount), java.lang.Integer.valueOf(totalSessionCount));
        }
        // Views are written under the same condition the values were computed, so a pass with no
        // bits set leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            com.cyletix.lasting.common.binding.DataBindingHelper.setStandardRoundedImage(this.image, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCountText, sessionCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
