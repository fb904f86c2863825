/*
 * Binding for a workshop event row. It maps ten views into the superclass fields: nine found by
 * id, plus the root ConstraintLayout as workshopContainer. It stores a WorkshopEventCell through
 * setCell but does not read from it, and executeBindings only clears the dirty flags, so no view
 * content is set here. The constructor's call to invalidateAll sets flag 0x2, which keeps
 * hasPendingBindings true until the first pass runs.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CellWorkshopEventBindingImpl extends CellWorkshopEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is assigned a fixed slot, and the constructor reads the same slots. For example,
        // R.id.barrier goes to slot 6 and becomes the first view argument.
        sViewsWithIds.put(R.id.indicator_container, 1);
        sViewsWithIds.put(R.id.new_indicator, 2);
        sViewsWithIds.put(R.id.date_icon, 3);
        sViewsWithIds.put(R.id.date_label, 4);
        sViewsWithIds.put(R.id.time_label, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.host_container, 7);
        sViewsWithIds.put(R.id.choose_button, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellWorkshopEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root plus 1 to 9 from the id table, so the array size must stay at
        // ten.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellWorkshopEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass constructor, not slot order: slots 6,
        // 8, 3, 4, 9, 7, 1, 2, 5, with the root from slot 0 last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root's tag is cleared; views found by id keep their tags.
        this.workshopContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit so hasPendingBindings reports true until the next
                // pass.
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
        // Accepts only BR.cell and returns false for any other id.
        if (BR.cell == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopEventCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopEventCell Cell) {
        // Only stores the cell. No dirty bit is set and no rebind is requested, so the views do
        // not change.
        this.mCell = Cell;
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
            // No view reads the cell, so the pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
