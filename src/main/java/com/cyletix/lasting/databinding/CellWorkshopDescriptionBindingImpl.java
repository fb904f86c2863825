/*
 * Concrete description-cell binding that records pending work as dirty bits and, on a rebind pass,
 * copies the cell's text into the title view. setCell and invalidateAll each set a bit and request
 * a rebind. executeBindings takes and clears the bits under the object lock, then writes only if a
 * relevant bit was set.
 */
package com.cyletix.lasting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellWorkshopDescriptionBindingImpl extends CellWorkshopDescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set (-1), so the binding counts as pending from creation. The
     * constructor's invalidateAll then narrows it to 0x2; bit 0x1 marks a new cell and 0x2 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    public CellWorkshopDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's single view into an array whose index 0 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellWorkshopDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.title.setTag(null);

        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full refresh already covers a pending cell
                // bit.
                mDirtyFlags = 2L;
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
        // Only id 4, the same id setCell passes to notifyPropertyChanged, is accepted. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopDescriptionCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopDescriptionCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are observed, so edits inside the same cell object appear
        // only after setCell or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setCell arriving after this point sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellText = null;
        com.cyletix.lasting.workshops.cells.WorkshopDescriptionCell cell = mCell;

        // Example: after construction the flags are 2, and setCell makes them 3; 3 & 0x3 is
        // nonzero, so the text is read. A null cell leaves cellText null, which then clears the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (cell != null) {
                        // read cell.text
                        cellText = cell.getText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellText);
        }
    }
}
