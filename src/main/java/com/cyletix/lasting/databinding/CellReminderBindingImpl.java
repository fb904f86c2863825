/*
 * Implements the reminder cell binding, which turns a ReminderCell into title text, description
 * text, the visibility of the title and a plain view, and the switch state. The constructor maps
 * six views, finding only the container by id, and schedules a first pass. setCell adds bit 0x1
 * and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the cell and its
 * reminder, then adds local bits 0x4/0x8 and 0x10/0x20 to choose branches on whether the user
 * reminder and the category exist. It reads only what the chosen branches need and then applies
 * all five view updates together.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell;

public class CellReminderBindingImpl extends CellReminderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is found by id, into slot 5. The other slots are root 0, plain view
        // 1, title 2, description 3 and switch 4.
        sViewsWithIds.put(R.id.reminder_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A plain View that cell.showTitle shows or hides together with the title.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Only bits 0x1 (cell) and 0x2 (full invalidation) are ever stored here after the first pass.
     * Bits 0x4 to 0x20 exist only in the local copy inside executeBindings. -1 marks everything
     * pending.
     */
    private long mDirtyFlags = -1L;

    public CellReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // init mDirtyFlags
        this.mDirtyFlags = -1L;
        this.description.setTag(null);
        // init mboundView0
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.toggleReminder.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone runs every update, because executeBindings tests the mask 0x3.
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
        // Only variable id 4 maps to the cell. Other ids return false.
        if (4 == variableId) {
            setCell((ReminderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable ReminderCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // ORed in, so a pending full invalidation is not lost.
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
            // Taking and clearing the flags under the lock lets a change made during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cellShowTitle = false;
        java.lang.String cellReminderCategoryOrTitle = null;
        com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCell cell = mCell;
        // Locals start as null or false. Those defaults are what the views receive when the cell,
        // the reminder or a nested value is missing.
        boolean cellReminderUserReminderJavaLangObjectNull = false;
        boolean cellReminderUserReminderActive = false;
        boolean cellReminderChecked = false;
        boolean cellReminderCategoryJavaLangObjectNull = false;
        com.cyletix.lasting.data.reminders.Reminder cellReminder = null;
        java.lang.String cellReminderTitle = null;
        com.cyletix.lasting.data.reminders.UserReminder cellReminderUserReminder = null;
        java.lang.String cellReminderCategory = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cell != null) {
                    // read cell.reminder
                    cellReminder = cell.getReminder();
                    // read cell.showTitle
                    cellShowTitle = cell.getShowTitle();
                }


                // With a null reminder, the user reminder and the category both stay null, which
                // later chooses the unchecked switch and the title fallback.
                if (cellReminder != null) {
                    // read cell.reminder.userReminder
                    cellReminderUserReminder = cellReminder.getUserReminder();
                    // read cell.reminder.category
                    cellReminderCategory = cellReminder.getCategory();
                }


                // read cell.reminder.userReminder != null
                cellReminderUserReminderJavaLangObjectNull = (cellReminderUserReminder) != (null);
                // read cell.reminder.category != null
                cellReminderCategoryJavaLangObjectNull = (cellReminderCategory) != (null);
            // Branch bits: 0x8 means a user reminder exists and its active flag must be read, and
            // 0x4 means the switch will be unchecked.
            if((dirtyFlags & 0x3L) != 0) {
                if(cellReminderUserReminderJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20 means the category exists and becomes the title text. 0x10 means it is missing,
            // so reminder.title is read instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(cellReminderCategoryJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Read only in the 0x8 branch, where the user reminder is known to be non-null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (cellReminderUserReminder != null) {
                    // read cell.reminder.userReminder.active
                    cellReminderUserReminderActive = cellReminderUserReminder.getActive();
                }
        }
        // The reminder title is fetched only as the fallback. When a category exists, getTitle is
        // never called.
        if ((dirtyFlags & 0x10L) != 0) {

                if (cellReminder != null) {
                    // read cell.reminder.title
                    cellReminderTitle = cellReminder.getTitle();
                }
        }
        // Example: category null and title "Walk" give the title text "Walk", while category
        // "Sleep" is used whatever the title is. A missing user reminder always gives an unchecked
        // switch.
        if ((dirtyFlags & 0x3L) != 0) {

                // read cell.reminder.userReminder != null ? cell.reminder.userReminder.active : false
                cellReminderChecked = ((cellReminderUserReminderJavaLangObjectNull) ? (cellReminderUserReminderActive) : (false));
                // read cell.reminder.category != null ? cell.reminder.category : cell.reminder.title
                cellReminderCategoryOrTitle = ((cellReminderCategoryJavaLangObjectNull) ? (cellReminderCategory) : (cellReminderTitle));
        }
        // The description helper receives the whole reminder, which may be null. showTitle drives
        // both the plain view and the title, so they appear and disappear together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyletix.lasting.v2.scenes.main.library.binding.ReminderBindingHelper.setReminderText(this.description, cellReminder);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.mboundView1, cellShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellReminderCategoryOrTitle);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.title, cellShowTitle);
            // Only the checked state is pushed to the switch. No listener here writes a toggle
            // back to the cell.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleReminder, cellReminderChecked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
