/*
 * Binds one reminder cell to a row of views: a title, a description and a switch that shows
 * whether the user's reminder is active. A caller sets the cell through setCell or setVariable,
 * which marks a dirty bit and asks for a rebind. The binding framework later calls
 * executeBindings, which copies and clears the bits under the instance lock and then pushes values
 * from the cell into the views. mDirtyFlags is the state that the setters, invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class CellReminderCoachBindingImpl extends CellReminderCoachBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the reminder container is located by id, at slot 4 of the five-slot bindings array. The
     * root fills slot 0 and the other views fill slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reminder_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellReminderCoachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of view slots mapBindings fills. The private constructor then casts
        // each slot to its view type and hands the named ones to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellReminderCoachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        // The bound views' tags are cleared once their slots are mapped, and the root is then
        // tagged by setRootTag so the binding can be retrieved from it.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.toggleReminder.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings push the cell's values even if setCell is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests it through the 0x6 mask
                // together with the cell bit 0x2.
                mDirtyFlags = 0x4L;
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
        // Ids other than 2 and 4 return false, telling the caller this layout has no such
        // variable.
        if (2 == variableId) {
            setAllowedToViewCoach((boolean) variable);
        }
        else if (4 == variableId) {
            setCell((com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllowedToViewCoach(boolean AllowedToViewCoach) {
        this.mAllowedToViewCoach = AllowedToViewCoach;
    }
    @Override
    public void setCell(@Nullable com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x2 marks the cell as changed. For example, dirty 0x2 gives 0x2 & 0x6 = 0x2 in
            // executeBindings, so every view is refreshed.
            mDirtyFlags |= 0x2L;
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
        // The flags are read and zeroed under the lock, so a setCell arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cellAllowedToViewCoach = false;
        java.lang.String cellReminderCategory = null;
        boolean cellReminderUserReminderJavaLangObjectNull = false;
        boolean cellReminderUserReminderActive = false;
        boolean cellReminderUserReminderActiveOrFalse = false;
        com.cyletix.lasting.v2.scenes.main.library.cells.ReminderCoachCell cell = mCell;
        com.cyletix.lasting.data.reminders.UserReminder cellReminderUserReminder = null;
        com.cyletix.lasting.data.reminders.Reminder cellReminder = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null cell or a null reminder every local keeps its default: null title,
                // null reminder for the description, and a switch that is unchecked and disabled.
                if (cell != null) {
                    // read cell.allowedToViewCoach
                    cellAllowedToViewCoach = cell.getAllowedToViewCoach();
                    // read cell.reminder
                    cellReminder = cell.getReminder();
                }
                if (cellReminder != null) {
                    // read cell.reminder.userReminder
                    cellReminderUserReminder = cellReminder.getUserReminder();
                    // read cell.reminder.category
                    cellReminderCategory = cellReminder.getCategory();
                }

                // read cell.reminder.userReminder != null
                cellReminderUserReminderJavaLangObjectNull = (cellReminderUserReminder) != (null);
            // Bit 0x10 is set only when a user reminder exists, so its active state is read only
            // in that case. Otherwise 0x8 is set and the switch falls back to false.
            if((dirtyFlags & 0x6L) != 0) {
                if(cellReminderUserReminderJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read cell.reminder.userReminder.active
                if (cellReminderUserReminder != null) {
                    cellReminderUserReminderActive = cellReminderUserReminder.getActive();
                }
        }

        // A reminder with no user reminder gives an unchecked switch, while one whose user
        // reminder is active gives true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read cell.reminder.userReminder != null ? cell.reminder.userReminder.active : false
                cellReminderUserReminderActiveOrFalse = ((cellReminderUserReminderJavaLangObjectNull) ? (cellReminderUserReminderActive) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ReminderBindingHelper builds the description text from the whole reminder, which may
            // be null here.
            com.cyletix.lasting.v2.scenes.main.library.binding.ReminderBindingHelper.setReminderText(this.description, cellReminder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellReminderCategory);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleReminder, cellReminderUserReminderActiveOrFalse);
            // The switch is enabled from cell.getAllowedToViewCoach(), so a null cell leaves it
            // disabled.
            this.toggleReminder.setEnabled(cellAllowedToViewCoach);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allowedToViewCoach
        flag 1 (0x2L): cell
        flag 2 (0x4L): null
        flag 3 (0x8L): cell.reminder.userReminder != null ? cell.reminder.userReminder.active : false
        flag 4 (0x10L): cell.reminder.userReminder != null ? cell.reminder.userReminder.active : false
    flag mapping end*/
}
