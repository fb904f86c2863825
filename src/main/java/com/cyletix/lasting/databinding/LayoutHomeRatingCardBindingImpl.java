/*
 * A concrete rating card binding that attaches a click callback to the close button. A click
 * forwards to the current cell's HomeRatingListener.onCancelRating. mDirtyFlags records what needs
 * rebinding: setCell and invalidateAll set bits and request a rebind, and executeBindings copies
 * and clears the bits under the same lock. Only the 0x2 bit, which invalidateAll sets, makes
 * executeBindings attach mCallback8. The cell itself is read when a click happens, not when
 * bindings run.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyletix.lasting.R;

public class LayoutHomeRatingCardBindingImpl extends LayoutHomeRatingCardBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the rating_text id to slot 2 of the array that mapBindings fills. The constructor
        // reads the close button from slot 1 and the card from slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_text, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public LayoutHomeRatingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested, matching indices 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeRatingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags of the bound views are reset to null once the views are held in fields.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit so the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also clears the cell bit. That is harmless
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the cell bit that executeBindings never
            // acts on, until the next executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that setCell reports through notifyPropertyChanged. Any other id returns
        // false, so the caller knows nothing was set.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.home.cells.HomeRatingCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.home.cells.HomeRatingCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Marks the cell bit. Observers of the bindable cell are notified before the rebind is
            // queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes made while bindings run set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.home.cells.HomeRatingCell cell = mCell;
        // A setCell alone changes nothing on screen here, because the click handler reads mCell at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell.getHomeRatingListener() != null
        boolean cellHomeRatingListenerJavaLangObjectNull = false;
        // cell.getHomeRatingListener()
        com.cyletix.lasting.home.listeners.HomeRatingListener cellHomeRatingListener = null;
        // cell
        com.cyletix.lasting.home.cells.HomeRatingCell cell = mCell;



        // A click with no cell, or with a cell whose listener is null, does nothing.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {


            cellHomeRatingListener = cell.getHomeRatingListener();

            cellHomeRatingListenerJavaLangObjectNull = (cellHomeRatingListener) != (null);
            if (cellHomeRatingListenerJavaLangObjectNull) {


                cellHomeRatingListener.onCancelRating();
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
