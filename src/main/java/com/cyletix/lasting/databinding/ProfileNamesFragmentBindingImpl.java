/*
 * Fills the name edit field from a User's firstName and drives the included header binding
 * alongside its own views. setUser sets dirty bit 0x2, a header change sets 0x1 via onFieldChange,
 * and invalidateAll sets 0x4 and also invalidates the header. executeBindings clears the bits
 * under the lock and writes the name when 0x2 or 0x4 is set. It turns the header on only on a full
 * pass and always ends by running the header's pending bindings, while hasPendingBindings and
 * setLifecycleOwner also forward to the header.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileNamesFragmentBindingImpl extends ProfileNamesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has four slots in all, and the header layout is included under the root at
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the only view located by id in this table.
        sViewsWithIds.put(com.cyletix.lasting.R.id.update_button, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileNamesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileNamesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the binding observes one field, the header include, as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Registers the header as a contained child binding so it is treated as part of this one.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yourNameEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which drops any pending 0x1 and 0x2. That is harmless because 0x4
                // passes the masks the writes test, and the header runs on every pass.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately or it would
        // keep stale state.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header update counts as pending here even when this binding's own flags are
        // zero.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 59, the same id setUser notifies; other ids return false.
        if (59 == variableId) {
            setUser((com.cyletix.lasting.legacy.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.cyletix.lasting.legacy.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include observed by this binding; every other field reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(com.cyletix.lasting.databinding.HeaderBinding HeaderInclude, int fieldId) {
        switch (fieldId) {
            // Field 0 is a change of the header as a whole. It sets bit 0x1 and returns true so a
            // rebind follows. No write tests 0x1 alone; its effect is the pass itself, which ends
            // in executeBindingsOn on the header.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFirstName = null;
        com.cyletix.lasting.legacy.model.User user = mUser;

        // Mask 0x6 covers both a new user (0x2) and a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.firstName
                    userFirstName = user.firstName;
                }
        }
        // setShowHeader(true) is a constant, so it is written only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.headerInclude.setShowHeader(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setUser with firstName "A" sets 0x2. Since 0x2 & 0x6 is non-zero, the edit
            // text gets "A"; with a null user it gets null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourNameEditText, userFirstName);
        }
        // Runs on every pass whatever the flags, so header changes flagged only by 0x1 still get
        // applied.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
