/*
 * Fills a results section row from its cell with a title, a description and an image resource.
 * setCell stores the cell and marks bit 0x1, and invalidateAll marks 0x2. executeBindings, run
 * later by the binding framework, acts if either bit is set (mask 0x3), reads all three cell
 * values together and pushes them to the views. mDirtyFlags is the state these methods share under
 * the instance lock.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellResultsSectionBindingImpl extends CellResultsSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public CellResultsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, image at 1, title at 2 and description at 3; none is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellResultsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass bind the views even when setCell was never called.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.session.cells.ResultsSectionCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.session.cells.ResultsSectionCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // For example, dirty 0x1 gives 0x1 & 0x3 = 0x1, so the next pass rereads every value
            // from the cell.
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
            // Taking and zeroing the flags under the lock means a setCell during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        int cellImage = 0;
        java.lang.String cellTitle = null;
        java.lang.String cellDescription = null;
        com.cyletix.lasting.session.cells.ResultsSectionCell cell = mCell;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null cell both texts become null and the image value stays 0, and that 0
                // is still passed on to setImageResource.
                if (cell != null) {
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.image
                    cellImage = cell.getImage();
                    // read cell.description
                    cellDescription = cell.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cellDescription);
            // The image goes through an app-level setImageResource function, which takes the view
            // and the int read from the cell.
            com.cyletix.lasting.legacy.ui.premium.PremiumPagerVewKt.setImageResource(this.mboundView1, cellImage);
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
