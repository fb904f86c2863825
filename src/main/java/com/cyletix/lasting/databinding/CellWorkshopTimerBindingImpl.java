/*
 * Binds a WorkshopTimerCell to its row: the cell's title goes into a TextView, and two click
 * listeners route taps back to the cell's listener. setCell and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings writes the title when either bit is set, but
 * attaches the click listeners only on the full-refresh bit 0x2, since those listeners never
 * change. A tap reaches _internalCallbackOnClick with the source id its listener was built with.
 * The cell current at that moment then supplies the workshop and event ids.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Implements the callback Listener interface so that both click listeners funnel into one method
 * keyed by source id.
 */
@SuppressWarnings("unchecked")
public class CellWorkshopTimerBindingImpl extends CellWorkshopTimerBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The timer view has no binding expression, so mapBindings locates it by its id and stores
        // it at index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timer, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellWorkshopTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the title TextView, 2 the close button and 3
        // the timer view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellWorkshopTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views found by tag; the timer view, found by id, is left
        // as is.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the full-refresh bit; executeBindings needs this bit to attach the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cell id is handled. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.cell == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopTimerCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopTimerCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Sets only bit 0x1, so a new cell refreshes the title without reattaching listeners.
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
            // Taking and zeroing the flags in one locked step ensures that bits set concurrently
            // are applied by this pass or by a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.WorkshopTimerCell cell = mCell;
        java.lang.String cellTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null cell leaves the title null for the TextView.
                if (cell != null) {
                    cellTitle = cell.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cellTitle);
        }
        // Example: after a bare setCell the flags are 0x1, and 0x1 & 0x2 = 0, so the listeners
        // stay as they are. After invalidateAll the flags are 0x2, and both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cell is read at click time, so a tap always acts on the latest cell; with no cell,
        // the tap is ignored.
        com.cyletix.lasting.workshops.cells.WorkshopTimerCell cell = mCell;
        if (cell == null) return;
        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // Tapping the row passes the cell's workshop id and event id to onViewWorkshop.
                cell.getListener().onViewWorkshop(cell.getWorkshopId(), cell.getWorkshopEventId());
                break;
            }
            case 2: {
                // Tapping the close button sends the same two ids to onCloseTimer.
                cell.getListener().onCloseTimer(cell.getWorkshopId(), cell.getWorkshopEventId());
                break;
            }
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
