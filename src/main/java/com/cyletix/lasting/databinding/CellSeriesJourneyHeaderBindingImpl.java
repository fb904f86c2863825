/*
 * Shows a SeriesJourneyHeaderCell in a constraint layout: title, subtitle and a version label
 * whose visibility follows whether the cell has a version. setCell stores the cell and raises
 * dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears mDirtyFlags
 * under the lock before reading the cell and writing the view properties. No view is captured by
 * id alone, so sViewsWithIds is null and the four bindings slots hold the root and the three text
 * views.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.legacy.util.DataBindingHelper;

public class CellSeriesJourneyHeaderBindingImpl extends CellSeriesJourneyHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellSeriesJourneyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slots 0 to 3: the root plus three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellSeriesJourneyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 version, 3 subtitle, 2 title; the arguments follow the base constructor's
        // parameter order, not slot order, so changing either side means matching the other.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesVersion.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first rebind fills all views even before setCell, with null strings and the
        // version flag false.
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
            setCell((com.cyletix.lasting.journey.models.SeriesJourneyHeaderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.journey.models.SeriesJourneyHeaderCell Cell) {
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
            // Snapshot-and-clear under the lock keeps a setCell arriving mid-pass from being lost;
            // it raises a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellVersion = null;
        com.cyletix.lasting.journey.models.SeriesJourneyHeaderCell cell = mCell;
        boolean cellVersionNotNull = false;
        java.lang.String cellSubTitle = null;
        java.lang.String cellTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.version
                    cellVersion = cell.getVersion();
                    // read cell.subTitle
                    cellSubTitle = cell.getSubTitle();
                }


                // read cell.version != null
                cellVersionNotNull = (cellVersion) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesVersion, cellVersion);
            DataBindingHelper.setVisibility(this.seriesVersion, cellVersionNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, cellSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
