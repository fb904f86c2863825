/*
 * Drives the workshop button card from a WorkshopButtonCell, using a bitmask of pending work.
 * setCell sets bit 0x1 and invalidateAll sets bit 0x2, and each then calls requestRebind.
 * executeBindings takes and clears the mask under the lock and applies only what its bits call
 * for. The cell's type picks the image and the label. A click on the card goes through mCallback13
 * to _internalCallbackOnClick, which runs the cell's action.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.generated.callback.OnClickListener;

public class CellWorkshopButtonBindingImpl extends CellWorkshopButtonBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null, so mapBindings has no included layouts and no id-only views to
    // resolve.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  public CellWorkshopButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the three bound views into an array: slot 0 is the card root, slot 1
    // the image and slot 2 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CellWorkshopButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are cleared once each view is captured, and setRootTag then marks the root with this
    // binding.
    this.imageView.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.nameTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new OnClickListener(this, 1);
    // The listener above passes source id 1 back to _internalCallbackOnClick, which ignores it
    // because the card is the only click source. This call makes the first rebind render the
    // still-null cell and attach that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than OR-ing into it. executeBindings treats 0x2 as a cell
        // change (mask 0x3) and also as the signal to set the click listener.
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
    // 4 is the id this binding uses for its cell, as notifyPropertyChanged(4) shows. Any other id
    // returns false and changes nothing.
    if (4 == variableId) {
      setCell((com.cyletix.lasting.workshops.cells.WorkshopButtonCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCell(@Nullable com.cyletix.lasting.workshops.cells.WorkshopButtonCell Cell) {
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
      // Reading and zeroing the mask in one locked step means a setCell made during this pass sets
      // a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.cyletix.lasting.workshops.cells.WorkshopButtonCell cell = mCell;
    com.cyletix.lasting.workshops.models.WorkshopButtonType type = null;

    // With a null cell, type stays null and both helpers receive null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (cell != null) {
          type = cell.getType();
        }
        // com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopButtonImage(androidx.appcompat.widget.AppCompatImageView,com.cyletix.lasting.workshops.models.WorkshopButtonType)
        com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopButtonImage(this.imageView, type);
        // com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopButtonText(android.widget.TextView,com.cyletix.lasting.workshops.models.WorkshopButtonType)
        com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopButtonText(this.nameTextView, type);
    }
    // Only invalidateAll sets 0x2, so the listener is attached at construction and after a full
    // invalidation, not on every setCell.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback13);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // cell != null
    boolean cellJavaLangObjectNull = false;
    // cell
    com.cyletix.lasting.workshops.cells.WorkshopButtonCell cell = mCell;
    // cell.getAction() != null
    boolean cellGetActionJavaLangObjectNull = false;
    // cell.getAction()
    kotlin.jvm.functions.Function0<kotlin.Unit> cellGetAction = null;

    // cell != null
    cellJavaLangObjectNull = (cell) != (null);
    // A click with no cell, or with a cell whose action is null, does nothing.
    if (cellJavaLangObjectNull) {

      cellGetAction = cell.getAction();

      cellGetActionJavaLangObjectNull = (cellGetAction) != (null);
      if (cellGetActionJavaLangObjectNull) {

        cellGetAction.invoke();
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
