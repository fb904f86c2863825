/*
 * Fills a workshop category card from a WorkshopCategoryCell: the title, description, a start
 * badge, a date line and a booked badge. setCell sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears that mask under the lock, reads the cell, and sets higher bits
 * in its local copy to record which way each condition went. Later steps then query only the cell
 * values their branch needs. All view updates happen together at the end, and only when bit 0x1 or
 * 0x2 was set.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class CellWorkshopCategoryBindingImpl extends CellWorkshopCategoryBinding  {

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
  private final LinearLayout mboundView0;

  public CellWorkshopCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills seven slots: 0 the root, 1 the badge container, 2 the starting badge, 3
    // the booked badge, 4 the title, 5 the type and 6 the description, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CellWorkshopCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.cyletix.lasting.views.BadgeTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.cyletix.lasting.views.BadgeTextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.badgeContainer.setTag(null);
    this.bookedBadge.setTag(null);
    this.cardTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.startingBadge.setTag(null);
    this.type.setTag(null);
    this.workshopDescription.setTag(null);
    setRootTag(root);
    // Makes the first rebind run the full pass with a null cell.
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
    // Id 4 is the cell variable, matching notifyPropertyChanged(4) in setCell; other ids return
    // false.
    if (4 == variableId) {
      setCell((com.cyletix.lasting.workshops.cells.WorkshopCategoryCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopCategoryCell Cell) {
    this.mCell = Cell;
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String cellGetTitle = null;
    java.util.Date cellGetStartDate = null;
    boolean cellIsOnDemand = false;
    com.cyletix.lasting.workshops.cells.WorkshopCategoryCell cell = mCell;
    java.lang.String cellGetDescription = null;
    // cell.getDescription() != null
    boolean cellGetDescriptionJavaLangObjectNull = false;
    // cell.getStartDate() != null
    boolean cellStartDateJavaLangObjectNull = false;
    // !cell.isOnDemand()
    boolean cellIsOnDemandInverted = false;
    boolean cellIsBooked = false;
    // cell.isOnDemand() && cell.isBooked()
    boolean cellIsOnDemandCellIsBooked = false;
    // cell.getStartDate() != null || cell.isBooked()
    boolean cellStartDateJavaLangObjectNullCellIsBooked = false;
    boolean cellIsBookedByPartner = false;
    boolean cellIsLive = false;
    // start date, booked or booked by partner
    boolean badgeContainerVisible = false;
    java.lang.String bookedBadgeText = null;

    // With a null cell every read is skipped and the values keep their defaults. The text setters
    // get null, and every visibility flag is false except the starting badge's, which is !false.
    if ((dirtyFlags & 0x3L) != 0) {
      if (cell != null) {
        cellGetDescription = cell.getDescription();
        cellGetStartDate = cell.getStartDate();
        cellIsOnDemand = cell.isOnDemand();
        cellIsBooked = cell.isBooked();
        cellGetTitle = cell.getTitle();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(cellIsOnDemand) {
                // Bits 0x20 and 0x10 record on-demand yes or no; 0x200 and 0x100 below record
                // whether a start date is present.
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      cellGetDescriptionJavaLangObjectNull = (cellGetDescription) != (null);
      cellStartDateJavaLangObjectNull = (cellGetStartDate) != (null);
      cellIsOnDemandInverted = !cellIsOnDemand;
      if((dirtyFlags & 0x3L) != 0) {
        if(cellStartDateJavaLangObjectNull) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0x120L) != 0) {
      if (cell != null) {
        cellIsBooked = cell.isBooked();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Booked counts toward the added text only for an on-demand cell. The container condition is
      // already true once a start date exists, whatever isBooked returns.
      cellIsOnDemandCellIsBooked = ((cellIsOnDemand) ? (cellIsBooked) : (false));
      cellStartDateJavaLangObjectNullCellIsBooked = ((cellStartDateJavaLangObjectNull) ? (true) : (cellIsBooked));
      if((dirtyFlags & 0x3L) != 0) {
        if(cellIsOnDemandCellIsBooked) {
                // 0x8 marks on-demand and booked. 0x4 marks every other case and is the branch
                // that goes on to read isLive.
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(cellStartDateJavaLangObjectNullCellIsBooked) {
                // 0x40 means no start date and not booked, the only case where isBookedByPartner
                // is read to decide container visibility.
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
    }
    if ((dirtyFlags & 0x44L) != 0) {
      if ((dirtyFlags & 0x40L) != 0 && cell != null) {
        cellIsBookedByPartner = cell.isBookedByPartner();
      }
      if ((dirtyFlags & 0x4L) != 0) {
        if (cell != null) {
          cellIsLive = cell.isLive();
        }
        if((dirtyFlags & 0x4L) != 0) {
          if(cellIsLive) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: no start date, not booked, but booked by partner sets 0x40, so isBookedByPartner
      // is read and badgeContainerVisible becomes true.
      badgeContainerVisible = ((cellStartDateJavaLangObjectNullCellIsBooked) ? (true) : (cellIsBookedByPartner));
    }
    if ((dirtyFlags & 0x800L) != 0) {
      if (cell != null) {
        cellIsBooked = cell.isBooked();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // cell.isLive() && cell.isBooked()
      boolean cellIsLiveCellIsBooked = ((cellIsLive) ? (cellIsBooked) : (false));
      if((dirtyFlags & 0x4L) != 0) {
        if(cellIsLiveCellIsBooked) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
      }
      // Example: not on demand, booked and live sets 0x4 and then 0x800, so cellIsLiveCellIsBooked
      // is true and the text is the booked_label string. Live but not booked leaves it null.
      bookedBadgeText = ((cellIsLiveCellIsBooked) ? (bookedBadge.getResources().getString(R.string.booked_label)) : (null));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // On demand and booked replaces the text with added_label. 0x8 and 0x4 exclude each other,
      // so at most one of the two strings is chosen.
      if (cellIsOnDemandCellIsBooked) {
        bookedBadgeText = bookedBadge.getResources().getString(R.string.added_label);
      }
    }
    else {
      bookedBadgeText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The booked badge's visibility follows isBooked alone, while its text comes from the
      // branches above.
      com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.badgeContainer, badgeContainerVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookedBadge, bookedBadgeText);
      com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.bookedBadge, cellIsBooked);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, cellGetTitle);
      // The starting badge's visibility flag is true for any cell that is not on demand. Its
      // content and the type line come from the start date through WorkshopViewBinding helpers,
      // and the type line also takes isOnDemand.
      com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.startingBadge, cellIsOnDemandInverted);
      com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopStartBadge(this.startingBadge, cellGetStartDate);
      com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopEventDate(this.type, cellGetStartDate, cellIsOnDemand);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workshopDescription, cellGetDescription);
      // The description's visibility flag is true only when the description is non-null.
      com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.workshopDescription, cellGetDescriptionJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
