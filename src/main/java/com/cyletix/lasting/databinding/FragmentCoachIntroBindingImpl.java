/*
 * Concrete binding for the coach intro layout that wires the root, an unnamed text view, the back
 * button and the included next-button layout into fixed slots, then keeps a text value in step
 * with that text view. Setters and change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, writes the text if
 * needed, and then runs the included binding's own pending work. Invalidating or querying this
 * binding also reaches the included binding, so both refresh together.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentCoachIntroBindingImpl extends FragmentCoachIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the TextView, 2 the back button and 3 the
        // include. The include is registered on slot 0, so the layout_next_button view found under
        // the root fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_button"},
            new int[] {3},
            new int[] {com.cyletix.lasting.R.layout.layout_next_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back button is looked up by id; the root and the text view are found through
        // their binding tags.
        sViewsWithIds.put(R.id.back_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCoachIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCoachIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included next-button binding is watched as local
        // field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.cyletix.lasting.databinding.LayoutNextButtonBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for slot mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.nextButtonInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, but 0x4 alone still passes
                // the 0x6 test in executeBindings, so the text is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        nextButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (nextButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            // An unknown id leaves state untouched and reports false, so the caller can tell the
            // variable is not declared here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x2 marks the text as stale, and OR keeps bits already set by other changes.
            mDirtyFlags |= 0x2L;
        }
        // Observers are told about the change before the rebind is requested.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextButtonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNextButtonInclude((com.cyletix.lasting.databinding.LayoutNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextButtonInclude(com.cyletix.lasting.databinding.LayoutNextButtonBinding NextButtonInclude, int fieldId) {
        // Only a whole-object change of the include sets bit 0x1; a change naming a single
        // property returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        // The mask 0x6 covers content (0x2) and full invalidation (0x4). For example, flags 0x1
        // from an include change give 0x1 & 0x6 = 0 and skip setText, while 0x2 gives 0x2 and
        // rewrites the text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, content);
        }
        // Runs whatever the flags are, so the include's own pending bindings are executed on every
        // pass.
        executeBindingsOn(nextButtonInclude);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButtonInclude
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
