/*
 * Binds one upcoming-workshop card to an UpcomingWorkshopCell: its start time is formatted into a
 * text view and a click on the inner container reports the workshop id to the cell's listener.
 * setCell marks bit 0x1 and invalidateAll bit 0x2; executeBindings takes those bits under a lock.
 * A full refresh attaches the click listener, and either bit refreshes the start-time text. The
 * click callback reads mCell when the click happens, so it always uses the newest cell.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class LayoutUpcomingWorkshopsBindingImpl extends LayoutUpcomingWorkshopsBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and title are located by id into slots 3 and 4; slots 0 to 2 come from binding
        // tags.
        sViewsWithIds.put(R.id.workshop_image, 3);
        sViewsWithIds.put(R.id.workshop_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutUpcomingWorkshopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots (0 to 4), matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUpcomingWorkshopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags used only to locate these views, so app code sees them untagged.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.seriesContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass attaches the listener and writes the start
        // time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; since every mask in executeBindings includes 0x2, any
                // pending 0x1 is covered.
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
        // Only variable id 4 is handled; other ids return false and change nothing.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // ORs 0x1 so a pending full refresh stays set.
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
            // Takes and clears the bits in one locked step; a later setCell schedules another pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        java.util.Date cellStartTime = null;
        com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell cell = mCell;

        // A null cell leaves cellStartTime null, and that null is still passed to the start-time
        // formatter below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.startTime
                    cellStartTime = cell.getStartTime();
                }
        }
        // Only a full refresh attaches the listener; setCell alone (0x1) doesn't need to, because
        // the callback reads mCell itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setCell the bits are 0x1; 0x1 & 0x3 is nonzero, so the start time is
            // rewritten, while 0x1 & 0x2 is zero, so the listener step above is skipped.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setUpcomingWorkshopStartDateTime(this.mboundView2, cellStartTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell
        com.cyletix.lasting.workshops.cells.UpcomingWorkshopCell cell = mCell;
        // cell.getListener()
        com.cyletix.lasting.workshops.components.UpcomingWorkshopLayout.UpcomingWorkshopListener cellListener = null;
        // cell.getListener() != null
        boolean cellListenerJavaLangObjectNull = false;



        // The click is ignored when there is no cell or its listener is null; otherwise
        // onViewDetails gets the cell's workshop id.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {

            cellListener = cell.getListener();
            cellListenerJavaLangObjectNull = (cellListener) != (null);
            if (cellListenerJavaLangObjectNull) {

                cellListener.onViewDetails(cell.getWorkshopId());
            }
        }
    }
}
