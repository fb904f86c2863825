/*
 * Connects the time-picker bottom sheet's view tree to its binding and keeps the three cadence
 * tabs in step with the selection. At construction, mapBindings walks the root into a ten-slot
 * array. Slots 4 to 9 are located through the view ids in sViewsWithIds, and slots 0 to 3 through
 * the tags that the layout places on views it binds. mDirtyFlags records what changed: bit 0x1 for
 * the selection and bit 0x2 for a full invalidation. setSelection and invalidateAll set these bits
 * and request a rebind. executeBindings later clears them and recomputes each tab's selected
 * state.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DialogTimePickerBottomSheetBindingImpl extends DialogTimePickerBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a layout view id to its slot in the bindings array. Views listed here have ids but
        // no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs_container, 4);
        sViewsWithIds.put(R.id.day_picker, 5);
        sViewsWithIds.put(R.id.time_hour_picker, 6);
        sViewsWithIds.put(R.id.time_minute_picker, 7);
        sViewsWithIds.put(R.id.time_format_picker, 8);
        sViewsWithIds.put(R.id.button_done, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogTimePickerBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 10 is the slot count, indices 0 to 9, and it must cover the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTimePickerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, since this layout observes nothing. The
        // casts assign slots to fields by index: 1 daily, 2 weekly, 3 monthly, 4 container, 5 day,
        // 6 hour, 7 minute, 8 format and 9 done.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker) bindings[8]
            , (com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker) bindings[6]
            , (com.cyletix.lasting.legacy.ui.base.widgets.CustomNumberPicker) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, so the tags no
        // longer sit on the views.
        this.mboundView0.setTag(null);
        this.tabDaily.setTag(null);
        this.tabMonthly.setTag(null);
        this.tabWeekly.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x3 mask in executeBindings treats this single bit
                // as a reason to update everything.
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
        // Only BR.selection is recognised; any other id returns false and changes nothing.
        if (BR.selection == variableId) {
            setSelection((com.cyletix.lasting.data.reminders.CadenceType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable com.cyletix.lasting.data.reminders.CadenceType Selection) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // value.
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selection);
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
            // Snapshot and clear under the lock. A setter that runs during binding re-dirties the
            // binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.data.reminders.CadenceType selection = mSelection;
        // Either the selection bit (0x1) or the full-invalidation bit (0x2) triggers the update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each tab is compared by reference with its enum constant. For example, WEEKLY marks
            // only tabWeekly as selected, and null marks all three as unselected.
            com.cyletix.lasting.v2.scenes.main.library.binding.ReminderBindingHelper.setTabSelected(this.tabDaily, selection == com.cyletix.lasting.data.reminders.CadenceType.DAILY);
            com.cyletix.lasting.v2.scenes.main.library.binding.ReminderBindingHelper.setTabSelected(this.tabWeekly, selection == com.cyletix.lasting.data.reminders.CadenceType.WEEKLY);
            com.cyletix.lasting.v2.scenes.main.library.binding.ReminderBindingHelper.setTabSelected(this.tabMonthly, selection == com.cyletix.lasting.data.reminders.CadenceType.MONTHLY);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selection
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
