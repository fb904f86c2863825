/*
 * Binds one series-version card (a ConstraintLayout holding an image and several text views) to a
 * SeriesVersionContainerCell and forwards clicks on the card to that cell's listener. setCell and
 * invalidateAll record which inputs changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, reads every field from the cell and
 * pushes them into the views. Bit 0x1 marks a new cell and bit 0x2 a full refresh; only a full
 * refresh re-attaches the click listener. The click callback reads mCell at click time, so it
 * always reports the cell most recently set.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class LayoutSeriesVersionContainerBindingImpl extends LayoutSeriesVersionContainerBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card's inner cell container is reached by id and lands in slot 10, the last of the
        // 11 slots requested in the public constructor.
        sViewsWithIds.put(R.id.series_cell, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1; it routes clicks back into
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutSeriesVersionContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 11 (slots 0 to 10) and fills it from the root's view tags
        // plus the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSeriesVersionContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed to locate these views during mapBindings; clearing them leaves
        // the views untagged for the rest of the app.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partnerSessionLabel.setTag(null);
        this.seriesCardTitle.setTag(null);
        this.seriesLastCompletedSession.setTag(null);
        this.seriesVersion.setTag(null);
        this.seriesVersionReleaseDate.setTag(null);
        this.seriesVersionTitle.setTag(null);
        this.sessionCountText.setTag(null);
        this.userSessionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the dirty bits with 0x2; since 0x2 falls inside every mask in
     * executeBindings, dropping a pending 0x1 loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setCell and executeBindings use, so a flag set on another
        // thread is seen.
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
        // Only variable id 4 is accepted; any other id returns false without touching state, and a
        // non-null value of the wrong type fails the cast.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.series.cells.SeriesVersionContainerCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.series.cells.SeriesVersionContainerCell Cell) {
        // The field is written outside the lock; executeBindings and the click callback read it
        // when they run, not when it was set.
        this.mCell = Cell;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full refresh (0x2) is kept, not overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts for the
        // cell.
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
            // Takes and clears the pending bits in one locked step, so a setCell arriving during
            // the rest of this method sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellImageUrl = null;
        java.lang.String seriesVersionContainerCellVersionName = null;
        java.lang.String cellTitle = null;
        java.lang.String seriesVersionContainerCellSessionCount = null;
        android.graphics.drawable.Drawable cellIsSelectedBackground = null;
        com.cyletix.lasting.series.cells.SeriesVersionContainerCell cell = mCell;
        java.lang.String seriesVersionContainerCellPartnerCompletedSessions = null;
        boolean cellIsSelected = false;
        java.lang.String seriesVersionContainerCellUserCompletedSessions = null;
        java.lang.String seriesVersionContainerCellVersionNumber = null;
        java.lang.String seriesVersionContainerCellLastCompletedSession = null;
        java.lang.String seriesVersionContainerCellReleaseDate = null;

        // 0x3 matches a new cell (0x1) or a full refresh (0x2). With a null cell every value keeps
        // its default: null strings, not selected, no background.
        if ((dirtyFlags & 0x3L) != 0) {



                // All fields are read from the single local copy of mCell, so one pass never mixes
                // two cells.
                if (cell != null) {
                    // read cell.imageUrl
                    cellImageUrl = cell.getImageUrl();
                    // read cell.versionName
                    seriesVersionContainerCellVersionName = cell.getVersionName();
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.sessionCount
                    seriesVersionContainerCellSessionCount = cell.getSessionCount();
                    // read cell.partnerCompletedSessions
                    seriesVersionContainerCellPartnerCompletedSessions = cell.getPartnerCompletedSessions();
                    // read cell.userCompletedSessions
                    seriesVersionContainerCellUserCompletedSessions = cell.getUserCompletedSessions();
                    // read cell.versionNumber
                    seriesVersionContainerCellVersionNumber = cell.getVersionNumber();
                    // read cell.lastCompletedSession
                    seriesVersionContainerCellLastCompletedSession = cell.getLastCompletedSession();
                    // read cell.releaseDate
                    seriesVersionContainerCellReleaseDate = cell.getReleaseDate();
                    // read cell.isSelected()
                    cellIsSelected = cell.isSelected();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(cellIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read cell.isSelected() ? @drawable/rounded_rectangle_outline_grey_tiny_corner : null
            cellIsSelectedBackground = ((cellIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.rounded_rectangle_outline_grey_tiny_corner)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view receives its value on every 0x1 or 0x2 pass, including nulls from a null
            // cell, so a recycled card never keeps text from the previous cell.
            com.cyletix.lasting.common.binding.DataBindingHelper.setStandardRoundedImage(this.image, cellImageUrl);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cellIsSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerSessionLabel, seriesVersionContainerCellPartnerCompletedSessions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesCardTitle, cellTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesLastCompletedSession, seriesVersionContainerCellLastCompletedSession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesVersion, seriesVersionContainerCellVersionNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesVersionReleaseDate, seriesVersionContainerCellReleaseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesVersionTitle, seriesVersionContainerCellVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCountText, seriesVersionContainerCellSessionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSessionLabel, seriesVersionContainerCellUserCompletedSessions);
        }
        // Only a full refresh attaches the listener; a plain setCell (0x1 alone) skips this,
        // because mCallback15 already reads the current cell when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell
        com.cyletix.lasting.series.cells.SeriesVersionContainerCell cell = mCell;
        // cell.getListener()
        com.cyletix.lasting.series.SeriesVersionContainerLayout.SeriesVersionContainerListener cellListener = null;
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell.getListener() != null
        boolean cellListenerJavaLangObjectNull = false;



        // A click with no cell, or a cell whose getListener() is null, is ignored; otherwise the
        // listener gets the cell's series id.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {

            cellListener = cell.getListener();
            cellListenerJavaLangObjectNull = (cellListener) != (null);
            if (cellListenerJavaLangObjectNull) {

                cellListener.onSeriesSelected(cell.getSeriesId());
            }
        }
    }
}
