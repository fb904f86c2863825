/*
 * Concrete event-host binding that turns a WorkshopEventHostCell into a circular host image and a
 * host label. The label is built from a string resource format and the host name. setCell and
 * invalidateAll mark dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, reads the cell once, formats the label, then writes both views together.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.views.TextViewWithImages;

public class CellWorkshopEventHostBindingImpl extends CellWorkshopEventHostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so the binding is pending from creation. Bit 0x1 marks a new cell
     * and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;
    public CellWorkshopEventHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: index 0 is the container, 1 the image and 2 the
        // description. The casts below rely on that order, not on the constructor's parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellWorkshopEventHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Sets flags to 2 so the first pass writes both views.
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
        // Accepts only id 4, the id setCell sends to notifyPropertyChanged. Other ids return
        // false, and a mismatched type throws ClassCastException.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.WorkshopEventHostCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopEventHostCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setCell or invalidateAll cause a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock as the read lets a concurrent setCell leave its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.workshops.cells.WorkshopEventHostCell cell = mCell;
        // Holds only cell.getImageUrl() and feeds setCircularImage.
        java.lang.String cellHostNameHostSlashGuestSlashHostImageUrl = null;
        // First holds the raw name, then is overwritten with the formatted label text.
        java.lang.String cellHostName = null;

        // Example: flags 3 from construction plus setCell give 3 & 0x3 != 0, so the url and name
        // are read and the name is formatted into group_host_p_label.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null cell both stay null. The format still runs with a null name
                    // argument, and the image helper receives a null url.
                    if (cell != null) {
                        // read cell.imageUrl
                        cellHostNameHostSlashGuestSlashHostImageUrl = cell.getImageUrl();
                        // read cell.hostName
                        cellHostName = cell.getHostName();
                    }

                    // read String.format(@string/group_host_p_label, cell.hostName)
                    cellHostName = java.lang.String.format(this.hostDescription.getResources().getString(R.string.group_host_p_label), cellHostName);
        }
        // Writes both views under the same mask; the description gets the formatted string, not
        // the raw host name.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostDescription, cellHostName);
            com.cyletix.lasting.common.binding.DataBindingHelper.setCircularImage(this.hostImage, cellHostNameHostSlashGuestSlashHostImageUrl);
        }
    }
}
