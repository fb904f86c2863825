/*
 * Wires the request-availability row so that tapping its button forwards the current cell to that
 * cell's listener. The constructor creates one click callback with source id 1, and
 * executeBindings attaches it to the button only when the full-rebind bit is set. A click then
 * runs _internalCallbackOnClick, which reads mCell at that moment. Because the cell is read at
 * click time, a new cell from setCell takes effect without any view update.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class CellRequestAvailabilityBindingImpl extends CellRequestAvailabilityBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only other_title_label is found by id, at slot 2. The root fills slot 0 and the button
        // slot 1.
        sViewsWithIds.put(R.id.other_title_label, 2);
    }
    @NonNull
    private final View.OnClickListener mCallback1;

    public CellRequestAvailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellRequestAvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.hostContainer.setTag(null);
        this.requestAvailabilityButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings acts on.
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
        // Any other id is refused with false.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.RequestAvailabilityCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.RequestAvailabilityCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 records the new cell, but executeBindings acts only on 0x2. The click
            // handler picks up the new cell directly from mCell.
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
            // Clearing under the lock lets a concurrent setCell leave its bits for the next pass.
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.RequestAvailabilityCell cell = mCell;
        // The listener is set once per full rebind; setting a cell alone (bit 0x1) does not
        // reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.requestAvailabilityButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not inspected because this binding has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // cell
        com.cyletix.lasting.workshops.cells.RequestAvailabilityCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell.getListener() != null
        boolean cellListenerJavaLangObjectNull = false;
        // cell != null
        cellJavaLangObjectNull = (cell) != (null);
        // Nothing happens when no cell is set or the cell has no listener, so taps before setCell
        // are ignored.
        if (cellJavaLangObjectNull) {
            com.cyletix.lasting.workshops.components.RequestAvailabilityLayout.AvailabilityListener cellListener = cell.getListener();

            cellListenerJavaLangObjectNull = (cellListener) != (null);
            if (cellListenerJavaLangObjectNull) {
                cellListener.onRequestAvailability(cell);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
