/*
 * Concrete binding for a reminder row. It keeps the toggle's enabled state tied to
 * allowedToViewCoach, and it shows the reminder's category as the title, its text in the
 * description, and its user reminder's active flag on the switch. Setters record one dirty bit per
 * input and request a rebind. executeBindings then takes a snapshot of the bits and updates only
 * the views whose inputs changed. invalidateAll sets a separate bit that makes every view refresh.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class ReminderCoachCellBindingImpl extends ReminderCoachCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the container needs an explicit id mapping, as slot 4. The title, description and
        // toggle fill slots 1 to 3 through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reminder_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReminderCoachCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root (0), title (1), description (2), toggle (3) and container (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReminderCoachCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        // Clears the tags on the bound views once mapBindings has read them.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.toggleReminder.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which the masks 0x5 and 0x6 both include, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 2 and 33 select the two inputs. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 2: allowedToViewCoach
        if (2 == variableId) {
            // Unboxing means a null value for this id throws instead of clearing the flag.
            setAllowedToViewCoach((boolean) variable);
        }
        // 33: reminder
        else if (33 == variableId) {
            setReminder((com.cyletix.lasting.legacy.model.Reminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllowedToViewCoach(boolean AllowedToViewCoach) {
        // The field is written before the bit is set, so a pass triggered by that bit reads the
        // new value.
        this.mAllowedToViewCoach = AllowedToViewCoach;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 2 first, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setReminder(@Nullable com.cyletix.lasting.legacy.model.Reminder Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            // Copies and clears the flags while holding the lock. A setter that runs during the
            // pass adds a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean allowedToViewCoach = mAllowedToViewCoach;
        com.cyletix.lasting.legacy.model.Reminder reminder = mReminder;
        boolean consumed1 = false;
        boolean consumed2 = false;
        com.cyletix.lasting.legacy.model.UserReminder reminderUserReminder = null;
        java.lang.String reminderCategory = null;

        // Mask 0x6 is reminder changed (0x2) or full invalidate (0x4). For example, after
        // setReminder alone the flags are 0x2, so this block runs but the enabled update below
        // does not.
        if ((dirtyFlags & 0x6L) != 0) {

                // When reminder is null, both reads stay null. The title then gets null text and
                // the switch stays unchecked.
                if (reminder != null) {
                    // read reminder.userReminder
                    reminderUserReminder = reminder.userReminder;
                    // read reminder.category
                    reminderCategory = reminder.category;
                }


                // read (reminder.userReminder) != (null)
                consumed1 = (reminderUserReminder) != (null);
            // Records which branch was taken, 0x10 when a user reminder exists and 0x8 otherwise,
            // in the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(consumed1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (reminder.userReminder != null) ? (reminder.userReminder.active) : (false)
                consumed2 = consumed1 ? reminderUserReminder.active : false;
        }
        // Mask 0x5 is allowedToViewCoach changed (0x1) or full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.toggleReminder.setEnabled(allowedToViewCoach);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Description text is built by the helper from the whole reminder, which may be null.
            com.cyletix.lasting.legacy.util.DataBindingHelper.setReminderText(this.description, reminder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reminderCategory);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleReminder, consumed2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allowedToViewCoach
        flag 1 (0x2L): reminder
        flag 2 (0x4L): null
        flag 3 (0x8L): reminder.userReminder == null
        flag 4 (0x10L): reminder.userReminder != null
    flag mapping end*/
}
