/*
 * Binds the settings screen layout to two values, an update text and an update-available flag, and
 * nests the included header layout as its own binding. Setters store a value, set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes the bits,
 * pushes only the affected values into the views, then lets the header binding run its own pass.
 * invalidateAll and hasPendingBindings also reach into the header, so the two bindings behave as
 * one unit.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyletix.lasting.legacy.model.User;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots are reserved in the bindings array; the root at slot 0 hosts one include,
        // whose header layout lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.header});
        // Views that have an id but no binding expression go into slots 3 to 9, so the constructor
        // can cast them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.title, 3);
        sViewsWithIds.put(com.cyletix.lasting.R.id.general_container, 4);
        sViewsWithIds.put(com.cyletix.lasting.R.id.support_container, 5);
        sViewsWithIds.put(com.cyletix.lasting.R.id.version_container, 6);
        sViewsWithIds.put(com.cyletix.lasting.R.id.version_label, 7);
        sViewsWithIds.put(com.cyletix.lasting.R.id.legal_container, 8);
        sViewsWithIds.put(com.cyletix.lasting.R.id.logout, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView updateText;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included header is field 0, which is
        // how onFieldChange receives its changes.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root and the update text are the views with expressions here; their tags are reset
        // once the bindings array is built.
        this.rootLayout.setTag(null);
        this.updateText = (android.widget.TextView) bindings[1];
        this.updateText.setTag(null);
        // Registers the header as a child binding so it is rebound together with this one.
        setContainedBinding(this.sessionHeader);
        setRootTag(root);
        // Marks everything dirty so the first pass writes current values instead of leaving the
        // raw layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and falls inside both masks tested in
                // executeBindings, so every view is rewritten; the header is invalidated
                // separately below.
                mDirtyFlags = 0x10L;
        }
        sessionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the header both count, since executeBindings also drives the
            // header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sessionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id; an id this layout does not own returns false and
        // changes nothing.
        if (56 == variableId) {
            setUpdateAvailable((boolean) variable);
        }
        else if (57 == variableId) {
            setUpdateText((String) variable);
        }
        else if (59 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes the same lifecycle.
        sessionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSessionHeader((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionHeader(com.cyletix.lasting.databinding.HeaderBinding SessionHeader, int fieldId) {
        // Only field id 0 marks the header dirty; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUpdateAvailable(boolean UpdateAvailable) {
        this.mUpdateAvailable = UpdateAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are notified at once, but the views are only updated later, in
        // executeBindings.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setUpdateText(@Nullable String UpdateText) {
        this.mUpdateText = UpdateText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean updateAvailable = mUpdateAvailable;
        java.lang.String updateText = mUpdateText;

        // For example, after only setUpdateText the flags are 0x4: 0x4 & 0x14 is nonzero, so the
        // text is written, while 0x4 & 0x12 is zero, so visibility is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateText, updateText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.updateText, updateAvailable);
        }
        // Runs regardless of the flags; the header decides from its own state whether anything
        // needs rewriting.
        executeBindingsOn(sessionHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sessionHeader
        flag 1 (0x2L): updateAvailable
        flag 2 (0x4L): updateText
        flag 4 (0x10L): null
    flag mapping end*/
}
