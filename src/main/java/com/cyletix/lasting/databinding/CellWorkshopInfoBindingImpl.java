/*
 * Binds a workshop info card to a WorkshopInfoCell. The cell supplies the button list, the card
 * date, the start and end dates, and the reserve button's text and enabled state. setCell sets bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also attaches the reserve button's
 * click callback. executeBindings reads and clears the flags under the lock, then refreshes the
 * views from whichever cell is current. A click sends the listener either the locked event or a
 * reservation for the cell's workshop event id.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CellWorkshopInfoBindingImpl extends CellWorkshopInfoBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the GravitySnapRecyclerView, is missing here because it is a bound view; slots 2
        // to 7 are found by id.
        sViewsWithIds.put(R.id.card_title, 2);
        sViewsWithIds.put(R.id.dates_container, 3);
        sViewsWithIds.put(R.id.date_icon, 4);
        sViewsWithIds.put(R.id.date_label, 5);
        sViewsWithIds.put(R.id.button_divider, 6);
        sViewsWithIds.put(R.id.reserve_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellWorkshopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the recycler at 1 and the six id-mapped views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellWorkshopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the superclass constructor's order, starting with the divider from
        // slot 6 and ending with the reserve button from slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Of the superclass views, only the recycler's tag is cleared; the id-mapped views keep
        // theirs.
        this.buttonRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh: 0x2 passes both the 0x3 and 0x2 tests, so views and the click
                // listener are all set.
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
        if (BR.cell == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopInfoCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopInfoCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 refreshes the views but not the listener, because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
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
            // Copying and clearing under one lock means a setCell during the pass schedules a new
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.WorkshopInfoCell cell = mCell;
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives the whole cell, which may be null, and fills the button list from it.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopButtons(this.buttonRecyclerView, cell);
            // the card's own date, time and call to action (the footer button repeats the latter)
            java.util.Date startDate = cell != null ? cell.getStartDate() : null;
            // The card title shows the start date; with no cell it gets null.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopDate(this.cardTitle, startDate);
            // The last argument is true only when the cell has a record link. With no cell it is
            // false and both dates are null.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopEventStartEndDate(this.dateLabel, startDate,
                    cell != null ? cell.getEndDate() : null, cell != null && cell.getRecordLink() != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reserveButton, cell != null ? cell.getButtonText() : null);
            // The button is enabled only when a cell is present and its isCTAEnabled returns true.
            this.reserveButton.setEnabled(cell != null && cell.isCTAEnabled());
        }
        // Attached only on a full refresh, that is once after construction or after invalidateAll;
        // setCell alone leaves the current listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reserveButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cell is read at click time, and sourceId is not checked because this binding has one
        // callback.
        com.cyletix.lasting.workshops.cells.WorkshopInfoCell cell = mCell;
        if (cell == null) return;
        // A locked workshop is reported through onWorkshopLocked. Otherwise the listener receives
        // the cell's workshop event id for reservation.
        if (cell.isLocked()) cell.getListener().onWorkshopLocked();
        else cell.getListener().onReserveThisWorkshop(cell.getWorkshopEventId());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
