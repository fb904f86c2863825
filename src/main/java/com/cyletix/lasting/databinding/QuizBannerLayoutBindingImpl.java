/*
 * Writes a title string into the banner's title view and batches updates through dirty flags.
 * setTitle stores the string, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings clears both bits under the lock and writes the title when either is set. The
 * other views are only located and passed to the base class, with no values bound to them.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class QuizBannerLayoutBindingImpl extends QuizBannerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are located by id; slot 0 is the root and slot 1 is the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header_image, 3);
        sViewsWithIds.put(R.id.text_background, 4);
    }

    public QuizBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuizBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the title parameter and slot 3 to headerImage, so the argument order does
        // not follow slot numbers.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[1]
            );
        // Tags are cleared only on the root and the title, the two views absent from the id table.
        this.banner.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards a pending 0x1, but 0x2 also passes the 0x3 mask, so the
                // title is still written.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 54, the same id setTitle's notification uses.
        if (54 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
        // mTitle is read after the bits are cleared, so a later setTitle sets a new bit and gets
        // its own pass.
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setTitle("Quiz") gives dirtyFlags 0x1. Since 0x1 & 0x3 is non-zero, the
            // title view shows "Quiz"; a null title sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
