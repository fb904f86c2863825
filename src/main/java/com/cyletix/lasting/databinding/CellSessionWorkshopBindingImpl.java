/*
 * Binds a loading flag and a SessionWorkshopCell to a workshop card: a progress bar shown while
 * loading, the title, description and sub-info label, a booked badge, a starting badge derived
 * from the start date, and a label that reads as reserve or cancel reservation. Each setter sets
 * its own bit in mDirtyFlags and requests a rebind, and executeBindings tests masks over those
 * bits so that a loading change touches only the progress bar and a cell change touches only the
 * card fields, while invalidateAll refreshes both.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CellSessionWorkshopBindingImpl extends CellSessionWorkshopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions; each id is mapped to its slot in the bindings
        // array so mapBindings can place it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.badge_container, 6);
        sViewsWithIds.put(R.id.starting_badge, 7);
        sViewsWithIds.put(R.id.reserve_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellSessionWorkshopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 0 to 5 and 9 hold tagged views, and 6 to 8 hold the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellSessionWorkshopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views it exposes as fields, in the order its constructor
        // declares them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.cyletix.lasting.views.BadgeTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.cyletix.lasting.views.BadgeTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.bookedBadge.setTag(null);
        this.cardTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progress.setTag(null);
        this.type.setTag(null);
        this.workshopDescription.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks that write views in executeBindings, 0x5
                // and 0x6, include it.
                mDirtyFlags = 0x4L;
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
        if (BR.isLoading == variableId) {
            // The unboxing cast throws NullPointerException if the value given for isLoading is
            // null.
            setIsLoading((boolean) variable);
        }
        else if (BR.cell == variableId) {
            setCell((com.cyletix.lasting.session.cells.SessionWorkshopCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setCell(@Nullable com.cyletix.lasting.session.cells.SessionWorkshopCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        com.cyletix.lasting.session.cells.SessionWorkshopCell cell = mCell;
        java.lang.String cellTitle = null;
        java.lang.String cellDescription = null;
        java.lang.String cellSubInfoLabel = null;
        boolean cellIsBooked = false;
        java.util.Date cellStartDate = null;
        boolean cellIsOnDemand = false;
        // 0x5 is the isLoading bit 0x1 or the full-rebind bit 0x4. Example: setIsLoading(true)
        // alone leaves 0x1, so the progress bar's visibility updates here, and the card fields
        // below are read under 0x7 but not written, since 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x5L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.progress, isLoading);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // A null cell leaves the strings null and both booleans false, so the texts are
                // cleared, the booked badge is hidden and the start badge receives null.
                if (cell != null) {
                    cellTitle = cell.getTitle();
                    cellDescription = cell.getDescription();
                    cellSubInfoLabel = cell.getSubInfoLabel();
                    cellIsBooked = cell.isBooked();
                    cellStartDate = cell.getStartDate();
                    cellIsOnDemand = cell.isOnDemand();
                }
        }
        // 0x6 is the cell bit 0x2 or the full-rebind bit 0x4, so every field of the card is
        // rewritten whenever either is set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, cellTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workshopDescription, cellDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, cellSubInfoLabel);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.bookedBadge, cellIsBooked);
            // The starting badge follows the start, as the workshop category cell's; none for on-demand.
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopStartBadge(this.startingBadge, cellIsOnDemand ? null : cellStartDate);
            // The label depends only on isBooked: the cancel_reservation_button string when
            // booked, otherwise reserve_button, both read from the view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, cellIsBooked ? mboundView9.getResources().getString(R.string.cancel_reservation_button) : mboundView9.getResources().getString(R.string.reserve_button));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): cell
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
