/*
 * Binds the session-ending layout. The constructor maps the inflated view tree into four slots and
 * passes them to FragmentSessionEndingBinding. The page variable is only stored, because
 * executeBindings never reads it. Each rebind pass therefore just clears the dirty bits and runs
 * the included next-button binding. Invalidation, pending-binding checks and the lifecycle owner
 * are all passed down to that include, so it stays in step with this root.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyletix.lasting.R;

public class FragmentSessionEndingBindingImpl extends FragmentSessionEndingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is the included session_next_button binding, and
        // 2 and 3 are the views found by id. The include entry at index 0 places the include
        // inside the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"session_next_button"},
            new int[] {1},
            new int[] {R.layout.session_next_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentSessionEndingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the four-slot array, which the private constructor
        // then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSessionEndingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which matches the single case in onFieldChange. The
        // casts follow the slot layout set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.cyletix.lasting.databinding.SessionNextButtonBinding) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        // Registers nextButtonLayout as a binding contained in this one, so it is rebound as part
        // of this binding's passes.
        setContainedBinding(this.nextButtonLayout);
        setRootTag(root);
        // Marks a full refresh so the first pass runs even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is the full-refresh bit and covers any
                // older bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        nextButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this root has any dirty bit or the included binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of the "page" variable
        if (25 == variableId) {
            setPage((com.cyletix.lasting.legacy.model.Page) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can tell that the variable
            // does not belong to this layout.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.cyletix.lasting.legacy.model.Page Page) {
        // Only stores the page. executeBindings never reads mPage, so no dirty bit is set and no
        // rebind is requested.
        this.mPage = Page;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData under the same lifecycle as this
        // root.
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.SessionNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.SessionNextButtonBinding NextButtonLayout, int fieldId) {
        // Only field id 0, a change to the whole included binding, sets bit 0x1 and returns true,
        // so that change leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, 0x1 included, since this root has no bound views of its own and
            // the included binding does its own work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(nextButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
