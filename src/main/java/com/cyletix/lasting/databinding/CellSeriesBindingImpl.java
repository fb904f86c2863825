/*
 * Shows a SeriesCell in a row layout by writing the series title and a formatted session count
 * into two text views. setCell stores the cell, raises dirty bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears mDirtyFlags under the object
 * lock, then refreshes both texts. mDirtyFlags is the one piece of state shared between the
 * setters and the rebind pass, which is why each access to it is synchronized.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class CellSeriesBindingImpl extends CellSeriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound values, so they are placed by id into slots 3 and
        // 4 of the bindings array; slots 0 to 2 hold the root and the two text views.
        sViewsWithIds.put(R.id.series_cell, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CellSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array and has to exceed the highest slot used, 4, or
        // slot 4 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesTitle.setTag(null);
        this.sessionCountText.setTag(null);
        setRootTag(root);
        // The first rebind refreshes every view even if no cell is ever set; with a null cell the
        // title is null and the count is formatted as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings masks with 0x3, so bit 0x2
                // alone triggers the full refresh.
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
            // Unknown ids change nothing and return false; a value of another type for id 4 fails
            // the cast with ClassCastException.
            setCell((com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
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
            // Taking and clearing the flags in one locked step means a setCell that lands during
            // this pass raises a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatNumSessionsSessionCount = null;
        com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell cell = mCell;
        java.lang.String cellSeriesTitle = null;
        int cellSeriesSessionCount = 0;
        com.cyletix.lasting.data.series.Series cellSeries = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null cell or null series leaves the title null and the count 0; for a series
                // with sessionCount 12, the num_sessions pattern is filled with 12.
                if (cell != null) {
                    // read cell.series
                    cellSeries = cell.getSeries();
                }


                if (cellSeries != null) {
                    // read cell.series.title
                    cellSeriesTitle = cellSeries.getTitle();
                    // read cell.series.sessionCount
                    cellSeriesSessionCount = cellSeries.getSessionCount();
                }


            // read String.format(@string/num_sessions, cell.series.sessionCount)
            stringFormatNumSessionsSessionCount = java.lang.String.format(sessionCountText.getResources().getString(R.string.num_sessions), cellSeriesSessionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesTitle, cellSeriesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCountText, stringFormatNumSessionsSessionCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
