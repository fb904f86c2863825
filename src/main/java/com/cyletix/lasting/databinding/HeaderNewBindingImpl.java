/*
 * Renders a v2 HeaderCell into the header_new layout: a ConstraintLayout root, back and close
 * image buttons, and primary and secondary titles. All five views are found through binding tags
 * rather than ids, so there are no id tables, and the constructor clears each tag after mapping.
 * setCell stores the cell, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. When
 * either bit is set, executeBindings reads every cell property in one pass, works out title
 * visibility and the close drawable, then applies text, visibility and theme to the views.
 */
package com.cyletix.lasting.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.util.DataBindingHelper;
import com.cyletix.lasting.v2.binding.HeaderBindingHelper;
import com.cyletix.lasting.v2.common.cells.CloseType;
import com.cyletix.lasting.v2.common.cells.HeaderCell;
import com.cyletix.lasting.v2.common.cells.HeaderTheme;

public class HeaderNewBindingImpl extends HeaderNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HeaderNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 container, 1 back button, 2 primary title, 3 secondary title, 4
        // close button. The constructor's casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerContainer.setTag(null);
        this.primaryTitle.setTag(null);
        this.secondaryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setCell((HeaderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCell(@Nullable HeaderCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable accepts for the cell, so property listeners and
        // setVariable refer to the same variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setCell that arrives during the
            // bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the cell is null: both titles are null and hidden, both show
        // flags are false, the theme is null, and the close type is null. A null close type is not
        // CARET, so the close icon is chosen.
        String cellTitle = null;
        HeaderTheme cellTheme = null;
        String cellSecondaryTitle = null;
        CloseType cellCloseType = null;
        boolean cellShowBack = false;
        boolean secondaryTitleTextEmpty = false;
        Drawable closeButtonDrawable = null;
        boolean cellShowClose = false;
        boolean primaryTitleTextEmpty = false;
        boolean closeTypeCaret = false;
        HeaderCell cell = mCell;

        // Only bits 0x1 and 0x2 are ever set before this point, so any cell change or full
        // invalidation recomputes everything; no single property is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cell != null) {
                    // read cell.title
                    cellTitle = cell.getTitle();
                    // read cell.showClose
                    cellShowClose = cell.getShowClose();
                    // read cell.showBack
                    cellShowBack = cell.getShowBack();
                    // read cell.secondaryTitle
                    cellSecondaryTitle = cell.getSecondaryTitle();
                    // read cell.closeType
                    cellCloseType = cell.getCloseType();
                    // read cell.theme
                    cellTheme = cell.getTheme();
                }
                // read TextUtils.isEmpty(cell.title)
                primaryTitleTextEmpty = TextUtils.isEmpty(cellTitle);
                // read TextUtils.isEmpty(cell.secondaryTitle)
                secondaryTitleTextEmpty = TextUtils.isEmpty(cellSecondaryTitle);
                // read cell.closeType == CloseType.CARET
                closeTypeCaret = (cellCloseType) == (CloseType.CARET);
            if((dirtyFlags & 0x3L) != 0) {
                if(closeTypeCaret) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // a caret close type shows an arrow, any other a close icon
            if (closeTypeCaret) {
                // Both drawables load through AppCompatResources, using the close button's
                // context.
                closeButtonDrawable = AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.ic_arrow_right_black);
            } else {
                closeButtonDrawable = AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.ic_close);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same theme goes to all five views, so when the cell is null each of them
            // receives a null theme.
            HeaderBindingHelper.setHeaderTheme(this.backButton, cellTheme);
            // The buttons go through setInvisibility with the cell's show flags, and the titles
            // through setVisibility. DataBindingHelper decides which view state each call
            // produces.
            DataBindingHelper.setInvisibility(this.backButton, cellShowBack);
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeButtonDrawable);
            HeaderBindingHelper.setHeaderTheme(this.closeButton, cellTheme);
            DataBindingHelper.setInvisibility(this.closeButton, cellShowClose);
            HeaderBindingHelper.setHeaderTheme(this.headerContainer, cellTheme);
            TextViewBindingAdapter.setText(this.primaryTitle, cellTitle);
            // Example: a title of "Profile" and a secondaryTitle of "" give primaryTitleTextEmpty
            // false and secondaryTitleTextEmpty true. The primary title is then made visible and
            // the secondary one hidden, and both still receive their text.
            DataBindingHelper.setVisibility(this.primaryTitle, !primaryTitleTextEmpty);
            HeaderBindingHelper.setHeaderTheme(this.primaryTitle, cellTheme);
            TextViewBindingAdapter.setText(this.secondaryTitle, cellSecondaryTitle);
            DataBindingHelper.setVisibility(this.secondaryTitle, !secondaryTitleTextEmpty);
            HeaderBindingHelper.setHeaderTheme(this.secondaryTitle, cellTheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
