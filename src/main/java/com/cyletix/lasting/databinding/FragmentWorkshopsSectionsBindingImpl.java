/*
 * Binds the workshop sections screen: a root ConstraintLayout that holds an included header
 * layout, a SwipeRefreshLayout and a RecyclerView. The constructor maps the inflated views into a
 * four-slot array and passes the header, list and refresh view to the parent. It then registers
 * the header binding as a child, so changes to the header mark this binding dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header binding,
 * so the header rebinds along with this screen. The cell variable is stored, but no view here
 * reads it.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell;

public class FragmentWorkshopsSectionsBindingImpl extends FragmentWorkshopsSectionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged "header". Its binding goes into slot 1 and is
        // inflated from R.layout.header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        // These views have ids but no binding expressions. The numbers are their slots in the
        // array that mapBindings returns, so the casts in the private constructor must match them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.workshop_swipe_refresh, 2);
        sViewsWithIds.put(R.id.workshop_list, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentWorkshopsSectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWorkshopsSectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observed field, the header binding, tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (HeaderBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        // Registers the include so that its property changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation. It replaces any bits already set, and the
                // header is invalidated on its own by the next line.
                mDirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCell((WorkshopCategorySectionCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable WorkshopCategorySectionCell Cell) {
        this.mCell = Cell;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((HeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled. It sets bit 0x1 and returns true, which asks for a rebind of
     * this binding. Any other field id returns false and leaves the mask unchanged.
     */
    private boolean onChangeHeaderInclude(HeaderBinding HeaderInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is enough because this layout has no expressions of its own. The
            // only work left is rebinding the header.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
