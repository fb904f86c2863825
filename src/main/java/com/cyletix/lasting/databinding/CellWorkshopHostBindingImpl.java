/*
 * Concrete host-cell binding that shows the cell's image and description and forwards clicks on
 * the container to the cell's listener. Dirty bits set by setCell (0x1) and invalidateAll (0x2)
 * decide what executeBindings rewrites. Content is refreshed when either bit is set. The click
 * listener is installed only on a full refresh. The click handler reads the current cell when
 * tapped and calls its listener with the host id.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyletix.lasting.views.TextViewWithImages;

public class CellWorkshopHostBindingImpl extends CellWorkshopHostBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Single click callback, built once in the constructor and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;
    public CellWorkshopHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 the container, 1 the image, 2 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellWorkshopHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextViewWithImages) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.hostContainer.setTag(null);
        this.hostDescription.setTag(null);
        this.hostImage.setTag(null);

        // Stores this binding on the root view for later bind lookups.
        setRootTag(root);
        // Built with this binding and source id 1, before invalidateAll, so it is non-null by the
        // first rebind pass that installs it.
        mCallback0 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4, the id setCell reports, is accepted. Anything else returns false, and a wrong
        // type throws ClassCastException.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopHostCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopHostCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside the same cell object show only after setCell or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under one lock so a concurrent setCell leaves its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.WorkshopHostCell cell = mCell;
        java.lang.String cellImageUrl = null;
        java.lang.String cellDescription = null;

        // Example: flags 3 give 3 & 0x3 != 0, so the url and description are read. A null cell
        // leaves both null and those nulls are written.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (cell != null) {
                        // read cell.imageUrl
                        cellImageUrl = cell.getImageUrl();
                        // read cell.description
                        cellDescription = cell.getDescription();
                    }
        }
        // Gated on 0x2 alone. A setCell on a bound view gives flags 1, and 1 & 0x2 is 0, so the
        // existing listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.hostContainer.setOnClickListener(mCallback0);
        }
        // Text and image are written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostDescription, cellDescription);
            com.cyletix.lasting.common.binding.DataBindingHelper.setCircularImage(this.hostImage, cellImageUrl);
        }
    }

    /**
     * The click entry point; sourceId is not read because this binding has one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // cell
        com.cyletix.lasting.workshops.cells.WorkshopHostCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;

        // mCell is read at tap time, so the click reaches the cell bound then. With no cell or no
        // listener the tap does nothing.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {

            // cell.getListener()
            com.cyletix.lasting.workshops.components.WorkshopHostLayout.WorkshopHostListener cellListener = cell.getListener();
            // cell.getListener() != null
            boolean cellListenerJavaLangObjectNull = false;

            cellListenerJavaLangObjectNull = (cellListener) != (null);
            if (cellListenerJavaLangObjectNull) {

                // Reports the host id of the cell bound at tap time.
                cellListener.onHostClicked(cell.getHostId());
            }
        }
    }
}
