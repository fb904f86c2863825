/*
 * Binds a NextUpCell to the cell_next_up views: the cell's title and description go into two
 * TextViews, and a third TextView gets a click listener that passes the cell's series id to the
 * cell's listener. setCell and invalidateAll set bits in a dirty-flag word and request a rebind;
 * executeBindings later consumes the word and updates only the views whose bits are set. The click
 * handler reads mCell when the click happens, so it acts on the cell that is current then, not the
 * one seen at bind time.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CellNextUpBindingImpl extends CellNextUpBinding implements com.cyletix.lasting.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellNextUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root and 1 to 3 are the tagged TextViews; no id map is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellNextUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback1 = new com.cyletix.lasting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces both the text update and the listener attachment on the next pass.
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
            setCell((com.cyletix.lasting.session.cells.NextUpCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.session.cells.NextUpCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // 0x1 marks only the cell as changed, so the next pass updates the texts but does not
            // reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable cell property before the rebind is scheduled.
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
        com.cyletix.lasting.session.cells.NextUpCell cell = mCell;
        java.lang.String cellTitle = null;
        java.lang.String cellDescription = null;

        // Mask 0x3 covers a cell change or a full rebind. Example: after setCell alone the word is
        // 0x1, so 0x1 & 0x3 is non-zero and the texts refresh, while 0x1 & 0x2 is zero and the
        // listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null cell leaves both strings null, which clears the two TextViews.
                if (cell != null) {
                    cellTitle = cell.getTitle();
                    cellDescription = cell.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cellTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.cyletix.lasting.session.cells.NextUpCell cell = mCell;
                // A click before any cell is set is dropped.
                if (cell != null) {
                    cell.getListener().onStartNowClicked(cell.getSeriesId());
                }
                break;
            }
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
