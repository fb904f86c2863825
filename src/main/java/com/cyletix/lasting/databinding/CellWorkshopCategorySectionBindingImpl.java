/*
 * Fills a workshop category section from a WorkshopCategorySectionCell: its title, an optional
 * arrow drawable at the title's end, and the category list handed to the RecyclerView. setCell
 * sets bit 0x1 and invalidateAll sets bit 0x2, and each then calls requestRebind. executeBindings
 * takes and clears the mask under the lock. When either bit is set, it reads the cell once and
 * pushes all three values to the views together.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class CellWorkshopCategorySectionBindingImpl extends CellWorkshopCategorySectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CellWorkshopCategorySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 the ConstraintLayout root, 1 the title and 2 the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CellWorkshopCategorySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.categoryTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.workshopCategoryRecyclerView.setTag(null);
    setRootTag(root);
    // The first pass therefore runs with a null cell, passing a null title, a null list and no
    // drawable.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x2, which executeBindings handles like a cell change.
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
    // 4 is the cell variable's id, as notifyPropertyChanged(4) in setCell shows; other ids return
    // false.
    if (4 == variableId) {
      setCell((com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell Cell) {
    this.mCell = Cell;
    synchronized(this) {
      // Set under the same lock executeBindings uses to read and clear the mask.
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
      // Clearing in the same locked step keeps a setCell made during this pass for the next one.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    android.graphics.drawable.Drawable cellShowViewCategoriesCategoryTitleAndroidDrawableCategoryTitleAndroidDrawableJavaLangObjectNullAndroidDrawableIcArrowRightBlack = null;
    java.lang.String cellTitle = null;
    com.cyletix.lasting.workshops.cells.WorkshopCategorySectionCell cell = mCell;
    boolean cellShowViewCategories = false;
    java.util.List<com.cyletix.lasting.workshops.cells.BaseWorkshopCell> cellWorkshopCategories = null;
    // cell != null
    boolean cellJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // cell != null
      cellJavaLangObjectNull = (cell) != (null);
      // A null cell leaves the title and list null and showViewCategories false.
      if (cellJavaLangObjectNull) {

        cellTitle = cell.getTitle();
        cellShowViewCategories = cell.getShowViewCategories();
        cellWorkshopCategories = cell.getWorkshopCategories();
            }
      if((dirtyFlags & 0x3L) != 0) {
        if(cellShowViewCategories) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

      // Example: showViewCategories true loads ic_arrow_right_black with the title's context.
      // False yields null, so the title gets no end drawable.
      cellShowViewCategoriesCategoryTitleAndroidDrawableCategoryTitleAndroidDrawableJavaLangObjectNullAndroidDrawableIcArrowRightBlack = ((cellShowViewCategories) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.categoryTitle.getContext(), R.drawable.ic_arrow_right_black)) : (null));
    }
    // All three updates run together, and only when bit 0x1 or 0x2 was set.
    if ((dirtyFlags & 0x3L) != 0) {
      // com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopCategories(androidx.recyclerview.widget.RecyclerView,java.util.List)
      com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopCategories(this.workshopCategoryRecyclerView, cellWorkshopCategories);
      // androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView,java.lang.CharSequence)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, cellTitle);
      // androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(android.widget.TextView,android.graphics.drawable.Drawable)
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.categoryTitle, cellShowViewCategoriesCategoryTitleAndroidDrawableCategoryTitleAndroidDrawableJavaLangObjectNullAndroidDrawableIcArrowRightBlack);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
