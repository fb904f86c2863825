/*
 * Binds a workshop list cell to a WorkshopCell, filling three text views with the title, the start
 * timestamp and a bottom label. setCell stores the cell, sets bit 0x1 and requests a rebind.
 * invalidateAll, called once from the constructor, sets bit 0x2. Either bit makes executeBindings
 * rewrite all three views from whichever cell is current. Flags are only read or changed under the
 * object lock.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CellWorkshopBindingImpl extends CellWorkshopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellWorkshopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three text views at 1 to 3. Every slot is a bound
        // view, so no id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellWorkshopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh: 0x2 passes the 0x3 test in executeBindings, so every view is
                // rewritten.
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
            setCell((com.cyletix.lasting.workshops.cells.WorkshopCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 records that the cell changed; the pass that follows rewrites the three
            // views.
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
            // Copying and clearing under one lock means a setCell during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.WorkshopCell cell = mCell;
        // Either bit runs this block. For example, flags 0x1 after setCell give 0x1 & 0x3 = 0x1,
        // which is nonzero, so all three views update.
        if ((dirtyFlags & 0x3L) != 0) {
            // title, date and time (or on demand), and the label under them
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cell != null ? cell.getTitle() : null);
            // The third argument is true when there is no cell or its start date is null, so in
            // both of those cases the adapter receives a null date together with true.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopTimestamp(this.mboundView2, cell != null ? cell.getStartDate() : null, cell == null || cell.getStartDate() == null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cell != null ? cell.getBottomMainLabel() : null);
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
