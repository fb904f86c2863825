/*
 * Fills a singles cell row by writing the cell's session title into the title TextView whenever
 * the cell changes or everything is invalidated. setCell stores the cell, raises bit 0x1 and
 * requests a rebind. executeBindings takes the bits and reads the title through a null-safe chain.
 * The image view is only located by id and has no expression.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.legacy.adapters.data.SinglesCell;

public class SinglesCellBindingImpl extends SinglesCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 takes the image; slot 0 is the root and slot 1 the title, both found through
        // their binding tags.
        sViewsWithIds.put(com.cyletix.lasting.R.id.image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SinglesCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SinglesCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange below never has a field to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.singlesTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask checked in
                // executeBindings.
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
        // 4 is the only variable id accepted; any other id returns false.
        if (4 == variableId) {
            setCell((SinglesCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable SinglesCell Cell) {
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
        com.cyletix.lasting.legacy.adapters.data.SinglesCell cell = mCell;
        com.cyletix.lasting.legacy.model.Session cellSingles = null;
        java.lang.String cellSinglesTitle = null;

        // Either bit 0x1 (new cell) or bit 0x2 (invalidate) triggers the read, which gives the
        // mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {


            if (cell != null) {
                // read cell.singles
                cellSingles = cell.getSingles();
            }


            // A null cell, or a cell with no singles, leaves the title null, so the TextView is
            // cleared rather than keeping a stale title.
            if (cellSingles != null) {
                // read cell.singles.title
                cellSinglesTitle = cellSingles.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singlesTitle, cellSinglesTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
