/*
 * Binds a layout holding a header include, a progress include and text inputs, keeping a bit mask
 * of what changed so a rebind touches only the affected views. Setters and the includes' change
 * callbacks set bits and request a rebind. executeBindings then snapshots and clears the mask,
 * updates the last-name input and the progress include, and finally executes both includes.
 * invalidateAll forces a full pass here and in both includes.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class FragmentNameBindingImpl extends FragmentNameBinding  {

    /**
     * There are nine binding slots: the root in slot 0 contains the header and progress includes,
     * which are placed in slots 2 and 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"header", "layout_small_progress"},
            new int[] {2, 3},
            new int[] {R.layout.header,
                R.layout.layout_small_progress});
        // Views referenced only by id go to slots 4 to 8; slots 0 and 1 have no entry here, so
        // mapBindings finds them by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.names_container, 6);
        sViewsWithIds.put(R.id.name_input, 7);
        sViewsWithIds.put(R.id.save_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array indexed by the slot
        // numbers from the static tables; the private constructor then casts each slot to its view
        // or include type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which onFieldChange handles as 0 for
        // progressInclude and 1 for headerLayout.
        super(bindingComponent, root, 2
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the header include as contained in this binding; its bindings are then driven
        // from here through executeBindingsOn.
        setContainedBinding(this.headerLayout);
        // Clears the tag that mapBindings used to find this view, since it has no entry in
        // sViewsWithIds.
        this.lastNameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone passes both masks used in executeBindings,
                // 0x30 and 0x28.
                mDirtyFlags = 0x20L;
        }
        headerLayout.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. The two boolean cases unbox the argument, so passing null for
        // them throws NullPointerException.
        if (59 == variableId) {
            setUser((com.cyletix.lasting.legacy.model.User) variable);
        }
        else if (44 == variableId) {
            setShowProgress((boolean) variable);
        }
        else if (28 == variableId) {
            setPartnerUpdate((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyletix.lasting.legacy.model.User User) {
        this.mUser = User;
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        // executeBindings reads the field again later, so several calls before the rebind yield
        // one update with the last value.
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPartnerUpdate(boolean PartnerUpdate) {
        this.mPartnerUpdate = PartnerUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both includes observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Only fieldId 0 sets the dirty bit, here 0x1, and returns true so ViewDataBinding
        // requests a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.cyletix.lasting.databinding.HeaderBinding HeaderLayout, int fieldId) {
        // Same rule as for the progress include, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        boolean partnerUpdate = mPartnerUpdate;
        boolean viewGONEPartnerUpdate = false;

        // 0x30 is partnerUpdate or full rebind. For example, after only setShowProgress the flags
        // are 0x8, and 0x8 & 0x30 is 0, so the input keeps its visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            // last name input is hidden when updating a partner
            viewGONEPartnerUpdate = !partnerUpdate;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.lastNameInput, viewGONEPartnerUpdate);
        }
        // 0x28 is showProgress or full rebind; with flags 0x8 this branch runs.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressInclude.setShow(showProgress);
        }
        // Runs even when only bit 0x1 or 0x2 is set, since neither matches the masks above.
        executeBindingsOn(headerLayout);
        executeBindingsOn(progressInclude);
    }
    // 0x1 progressInclude, 0x2 headerLayout, 0x8 showProgress, 0x10 partnerUpdate, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
