/*
 * Binds the session description layout by pushing the page's title and content into the banner and
 * description, and the reminder cell into an included reminder layout whose visibility depends on
 * whether the cell holds a reminder. Three included layouts are child bindings: the constructor
 * registers them, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to all three. Setters and child changes set bits in a dirty mask and request a
 * rebind. executeBindings snapshots and clears that mask, derives the extra bits 0x40 and 0x80
 * from the cell, updates its own views, and only then runs the children's bindings.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class FragmentSessionDescriptionBindingImpl extends FragmentSessionDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nineteen binding slots; each setIncludes call names the slot of the parent
        // view that contains the include and the slot its child binding fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The next-button include sits directly in the root at slot 0, and its binding lands in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"session_next_button"},
            new int[] {7},
            new int[] {com.cyletix.lasting.R.layout.session_next_button});
        // The banner is included inside the coordinator layout at slot 1, and its binding lands in
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"tab_banner_layout"},
            new int[] {5},
            new int[] {com.cyletix.lasting.R.layout.tab_banner_layout});
        // The reminder cell is included inside the linear layout at slot 2, and its binding lands
        // in slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"reminder_cell"},
            new int[] {6},
            new int[] {com.cyletix.lasting.R.layout.reminder_cell});
        // Slots 8 to 18 are found by view id; slots 0 to 4 are found by binding tags in the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.key_concepts_layout, 10);
        sViewsWithIds.put(R.id.key_concept_category, 11);
        sViewsWithIds.put(R.id.key_concept_subtitle, 12);
        sViewsWithIds.put(R.id.key_concept_image, 13);
        sViewsWithIds.put(R.id.blocker, 14);
        sViewsWithIds.put(R.id.blocker_close, 15);
        sViewsWithIds.put(R.id.blocker_text, 16);
        sViewsWithIds.put(R.id.remind_me_button, 17);
        sViewsWithIds.put(R.id.start_now_button, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept private because only the binding logic needs it; like the root at slot 0, it is reached
     * only through its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * A plain view whose visibility is switched together with the reminder cell's root.
     */
    @NonNull
    private final android.view.View mboundView4;

    public FragmentSessionDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSessionDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields correspond to the child bindings that onFieldChange handles: 0
        // banner, 1 nextButtonLayout and 2 reminderCell.
        super(bindingComponent, root, 3
            , (com.cyletix.lasting.databinding.TabBannerLayoutBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.cyletix.lasting.databinding.SessionNextButtonBinding) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (com.cyletix.lasting.databinding.ReminderCellBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // Registers each child binding with this binding so that the child's rebinds are
        // coordinated through the parent.
        setContainedBinding(this.banner);
        this.coordinatorLayout.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.nextButtonLayout);
        setContainedBinding(this.reminderCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-invalidate bit and is part of every mask in executeBindings; the
            // children are invalidated too so they fully rebind.
            mDirtyFlags = 0x20L;
        }
        banner.invalidateAll();
        reminderCell.invalidateAll();
        nextButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this mask is non-zero or any child still has pending bindings;
        // the children are checked only after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (reminderCell.hasPendingBindings()) {
            return true;
        }
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches BR ids 4 (cell) and 25 (page); any other id returns false and changes nothing.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell) variable);
        }
        else if (25 == variableId) {
            setPage((com.cyletix.lasting.legacy.model.Page) variable);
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
            // Bit 0x8 marks the cell; combined with 0x20 it forms the 0x28 mask that guards every
            // cell-dependent step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable com.cyletix.lasting.legacy.model.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so that their bindings use the same lifecycle owner as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.reminderCell.setLifecycleOwner(lifecycleOwner);
        this.nextButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the matching child handler; an unknown id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.cyletix.lasting.databinding.TabBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.SessionNextButtonBinding) object, fieldId);
            case 2 :
                return onChangeReminderCell((com.cyletix.lasting.databinding.ReminderCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.cyletix.lasting.databinding.TabBannerLayoutBinding BannerLayoutBinding, int fieldId) {
        // Field id 0 denotes a change to the whole child; it sets the child's bit and returns true
        // so the base class schedules a rebind, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.SessionNextButtonBinding NextButtonLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReminderCell(com.cyletix.lasting.databinding.ReminderCellBinding ReminderCellBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken under the lock so setters running during this pass set fresh bits for the next
        // pass rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.legacy.ui.reminders.LegacyReminderCell cell = mCell;
        com.cyletix.lasting.legacy.model.Page page = mPage;

        boolean cellIsNotNull = false;
        java.lang.String pageContent = null;
        boolean pageIsNotNull = false;
        com.cyletix.lasting.legacy.model.Reminder cellGetReminder = null;
        boolean cellGetReminderNotNull = false;
        boolean cellIsNotNullCellGetReminderNotNullBooleanFalse = false;
        java.lang.String pageTitle = null;

        // When the cell or full-invalidate bit is set, the branch adds 0x80 for a non-null cell or
        // 0x40 for a null one; these bits never enter mDirtyFlags, only the local copy.
        if ((dirtyFlags & 0x28L) != 0) {


            cellIsNotNull = (cell) != null;
            if ((dirtyFlags & 0x28L) != 0) {
                if(cellIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // A null page leaves pageTitle and pageContent as null, so the banner title and
        // description are then set to null.
        if ((dirtyFlags & 0x30L) != 0) {


            pageIsNotNull = (page) != null;
            if (pageIsNotNull) {

                    pageContent = page.content;
                    pageTitle = page.title;
            }
        }
        // Only a non-null cell sets 0x80, so getReminder is read only when a cell exists.
        if ((dirtyFlags & 0x80L) != 0) {

                if (cell != null) {
                    // read cell.getReminder()
                    cellGetReminder = cell.getReminder();
                }
                cellGetReminderNotNull = cellGetReminder != null;
        }

        if ((dirtyFlags & 0x28L) != 0) {
                // the divider and the reminder cell are shown only when the cell holds a reminder
                cellIsNotNullCellGetReminderNotNullBooleanFalse = ((cellIsNotNull) ? (cellGetReminderNotNull) : (false));
        }

        // Set only by the full-invalidate bit, so these fixed child values are pushed once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.reminderCell.setShowDivider(false);
            this.reminderCell.setShowTitle(true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.banner.setTitle(pageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, pageContent);
        }
        // Example: setCell(c) where c.getReminder() returns null sets 0x8, adds 0x80, gives false,
        // and hides both views, yet still hands c to the child.
        if ((dirtyFlags & 0x28L) != 0) {

            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.mboundView4, cellIsNotNullCellGetReminderNotNullBooleanFalse);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.reminderCell.getRoot(), cellIsNotNullCellGetReminderNotNullBooleanFalse);
            this.reminderCell.setCell(cell);
        }
        // Runs after the parent has pushed its values into the children, so each child binds with
        // the current title and cell.
        executeBindingsOn(banner);
        executeBindingsOn(reminderCell);
        executeBindingsOn(nextButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): nextButtonLayout
        flag 2 (0x4L): reminderCell
        flag 3 (0x8L): cell
        flag 4 (0x10L): page
        flag 5 (0x20L): null
        flag 6 (0x40L): cell != null ? cell.reminder != null : false
        flag 7 (0x80L): cell != null ? cell.reminder != null : false
    flag mapping end*/
}
