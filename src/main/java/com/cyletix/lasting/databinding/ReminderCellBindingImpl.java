/*
 * Binds one reminder row to a LegacyReminderCell and three booleans. The cell supplies the title
 * or category text, the description and the switch state. showTitle and showDivider toggle
 * visibility, and useCategory picks the category text over the title. Each setter stores its
 * value, raises its own bit (cell 0x1L, showTitle 0x2L, showDivider 0x4L, useCategory 0x8L) and
 * requests a rebind; 0x10L is the full invalidation. executeBindings takes the flags under the
 * instance lock and updates only the views whose mask meets them.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ReminderCellBindingImpl extends ReminderCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // reminder_container has no expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.reminder_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ReminderCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, divider 1, title 2, description 3, switch 4, container 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReminderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order: description 3,
        // reminder_container 5, title 2, toggleReminder 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A plain View at slot 1, used only as the divider whose visibility follows showDivider.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.toggleReminder.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 makes every group of views below refresh.
                mDirtyFlags = 0x10L;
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
            // Each branch casts to its variable's type; for the three boolean variables a null
            // value throws on unboxing.
            setCell((com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((boolean) variable);
        }
        else if (BR.showDivider == variableId) {
            setShowDivider((boolean) variable);
        }
        else if (BR.useCategory == variableId) {
            setUseCategory((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }
    @Override
    public void setUseCategory(boolean UseCategory) {
        this.mUseCategory = UseCategory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.useCategory);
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
        com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell cell = mCell;
        com.cyletix.lasting.legacy.model.Reminder cellReminder = null;
        com.cyletix.lasting.legacy.model.LocalReminder cellLocalReminder = null;
        java.lang.String cellReminderCategory = null;
        java.lang.String cellReminderTitle = null;
        boolean cellLocalReminderActive = false;
        boolean showTitle = mShowTitle;
        boolean showDivider = mShowDivider;
        boolean useCategory = mUseCategory;

        // 0x1fL covers all five bits, so the cell values are read on any change, though only masks
        // containing 0x1L and 0x10L use them.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (cell != null) {
                    cellReminder = cell.getReminder();
                    cellLocalReminder = cell.getLocalReminder();
                    // Category and title stay null when the cell has no Reminder.
                    cellReminderCategory = cellReminder != null ? cellReminder.category : null;
                    cellReminderTitle = cellReminder != null ? cellReminder.title : null;
                    // Boolean.TRUE.equals is false for null, so a null active flag or a missing
                    // LocalReminder leaves the switch off.
                    cellLocalReminderActive = cellLocalReminder != null && java.lang.Boolean.TRUE.equals(cellLocalReminder.active);
                }
        }
        // Runs on a cell change or a full rebind. For example, setShowDivider alone leaves 0x4L,
        // and 0x4L & 0x11L = 0, so the description and switch are not touched.
        if ((dirtyFlags & 0x11L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setReminderText(this.description, cellReminder, cellLocalReminder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleReminder, cellLocalReminderActive);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.title, showTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.mboundView1, showDivider);
        }
        // Title text depends on both the cell and useCategory, hence bits 0x1L, 0x8L and 0x10L.
        if ((dirtyFlags & 0x19L) != 0) {

            // With useCategory true and category "Work" the title shows "Work"; with a null
            // category or useCategory false it shows the reminder's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, useCategory && cellReminderCategory != null ? cellReminderCategory : cellReminderTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): showTitle
        flag 2 (0x4L): showDivider
        flag 3 (0x8L): useCategory
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
