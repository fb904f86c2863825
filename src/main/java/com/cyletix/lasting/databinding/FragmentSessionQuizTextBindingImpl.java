/*
 * Binds the quiz-text layout and shows the current Page's title in an unnamed TextView held in
 * slot 1. setPage stores the page, marks bit 0x1 and schedules a rebind, while invalidateAll marks
 * the catch-all bit 0x2. executeBindings snapshots and clears the word under the instance lock
 * and, if either bit is set, writes page.title to that view. The four id-mapped views are handed
 * to the superclass for outside use, and nothing here writes to them.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSessionQuizTextBindingImpl extends FragmentSessionQuizTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the title view (which has no id), and slots 2 to 5 the
        // id-mapped views: six slots in all, as passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(R.id.placeholder_image, 3);
        sViewsWithIds.put(R.id.answer_edit_text, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the title view, which has no id and is reached only through its binding slot.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSessionQuizTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSessionQuizTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
            , (com.cyletix.lasting.legacy.ui.base.widgets.KeyboardEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker tag used to find this view, the same as for the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, covered by the 0x3 mask, so a full invalidation
                // rewrites the title.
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.page == variableId) {
            setPage((com.cyletix.lasting.legacy.model.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.cyletix.lasting.legacy.model.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page. notifyPropertyChanged then informs listeners on BR.page, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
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
        com.cyletix.lasting.legacy.model.Page page = mPage;
        java.lang.String pageTitle = null;

        // Both masks are 0x3, so any set bit recomputes and rewrites the title. A null page gives
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (page != null) {
                    pageTitle = page.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the view's
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
