/*
 * Implements the premium banner binding: it maps the inflated views into fields, records which
 * inputs changed in a dirty-flag word, and applies them on each binding pass. setCell adds bit 0x1
 * and schedules a rebind. invalidateAll sets bit 0x2, which also makes the pass attach the
 * select-plan click listener. executeBindings shows or hides the whole root from cell.show. Clicks
 * on the button go through _internalCallbackOnClick to the cell's listener, which is read at click
 * time.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class CellPremiumBannerBindingImpl extends CellPremiumBannerBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the shadow view is looked up by id, into slot 2 of the three-slot array that
        // mapBindings fills. Slot 0 is the root and slot 1 is the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with this binding as its Listener and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 means the cell changed and bit 0x2 means a full invalidation. The value -1 sets
     * every bit, so everything is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public CellPremiumBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellPremiumBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // init mDirtyFlags
        this.mDirtyFlags = -1L;
        // init mboundView0
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectPlanButton.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback4 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2 and requests the first pass, which sets the visibility and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests the
                // mask 0x3 for the visibility and 0x2 for the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 maps to the cell. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.main.cells.PremiumBannerCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.main.cells.PremiumBannerCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Only the cell bit is added, so a 0x2 left pending by invalidateAll survives until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules a rebind instead of touching the views now, so several setCell calls before
        // the pass lead to a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.main.cells.PremiumBannerCell cell = mCell;

        boolean cellShow = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null cell, cellShow stays false and the banner root is hidden.
                if (cell != null) {
                    // read cell.show
                    cellShow = cell.getShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.mboundView0, cellShow);
        }
        // The listener is attached only on a full invalidation, not on every cell change, because
        // it looks up the cell only when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.selectPlanButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyletix.lasting.main.cells.PremiumBannerCell cell = mCell;
        // cell != null
        boolean cellJavaLangObjectNull = false;
        // cell.listener
        com.cyletix.lasting.main.components.PremiumBannerLayout.PremiumBannerListener cellListener = null;
        // cell.listener != null
        boolean cellListenerJavaLangObjectNull = false;



        // A null cell or a null listener makes the click do nothing. sourceId is not checked,
        // because this binding has only one callback.
        cellJavaLangObjectNull = (cell) != (null);
        if (cellJavaLangObjectNull) {




            cellListener = cell.getListener();

            cellListenerJavaLangObjectNull = (cellListener) != (null);
            if (cellListenerJavaLangObjectNull) {


                cellListener.onSelectPlan();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
