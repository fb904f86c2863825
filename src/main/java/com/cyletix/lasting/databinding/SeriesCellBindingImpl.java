/*
 * Fills a series cell's title and session-count text from one cell variable. setCell stores the
 * cell, sets dirty bit 0x1 under the lock and requests a rebind; executeBindings then takes and
 * clears the bits, reads the series through the cell and chooses a singular or plural
 * session-count string. The image view and cell container are found by id but receive no values
 * here.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.Series;

public class SeriesCellBindingImpl extends SeriesCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id only; the title and count text are found through their
        // binding tags instead, which the constructor clears.
        sViewsWithIds.put(R.id.series_cell, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SeriesCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeriesCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is watched, which is why onFieldChange
        // always returns false.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation refreshes both text views
                // just as a new cell does.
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
        // Id 4 is the same id setCell passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.legacy.adapters.data.SeriesCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.legacy.adapters.data.SeriesCell Cell) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.legacy.adapters.data.SeriesCell cell = mCell;
        java.lang.String seriestitle = null;
        int seriessessionCount = 0;
        Series cellSeries = null;
        boolean seriessessionCountInt1 = false;
        java.lang.String numSessionsString = null;
        java.lang.String numSessionString = null;
        java.lang.String sessionCountTextString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null cell, or a cell whose series is null, leaves the title null and the count at
            // 0.
            if (cell != null) {
                // read cell.series
                cellSeries = cell.getSeries();
            }
            if (cellSeries != null) {
                // read series.title
                seriestitle = cellSeries.title;
                // read series.sessionCount
                seriessessionCount = cellSeries.sessionCount;
            }


                // read series.sessionCount > 1
                seriessessionCountInt1 = (seriessessionCount) > (1);
            // 0x8 marks the plural case and 0x4 the singular one, and only the matching string is
            // formatted below; a count of 3 sets 0x8, while counts of 1 and 0 set 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(seriessessionCountInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The count is formatted into the resource string with String.format, which uses the
        // default locale.
        if ((dirtyFlags & 0x8L) != 0) {
                // read String.format(@string/num_sessions, series.sessionCount)
                numSessionsString = java.lang.String.format(sessionCountText.getResources().getString(R.string.num_sessions), seriessessionCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read String.format(@string/num_session, series.sessionCount)
                numSessionString = java.lang.String.format(sessionCountText.getResources().getString(R.string.num_session), seriessessionCount);
        }
        // Count 3 yields the plural text; a missing cell yields the singular text formatted with
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read series.sessionCount > 1 ? numSessionsString : numSessionString
                sessionCountTextString = (seriessessionCountInt1 ? numSessionsString : numSessionString);
        }

        // Both text views are written together, so any change to the cell updates the title and
        // the count in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesTitle, seriestitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCountText, sessionCountTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
        flag 2 (0x4L): series.sessionCount > 1 is false
        flag 3 (0x8L): series.sessionCount > 1 is true
    flag mapping end*/
}
