/*
 * Concrete binding for fragment_key_concepts_detail that maps six views and shows the key
 * concept's name in an untitled TextView. setKeyConcept, or setVariable with the keyConcept id,
 * stores the object, raises bit 0x1L, notifies listeners and requests a rebind; invalidateAll
 * raises bit 0x2L. executeBindings clears the bits under the lock. If either bit was set, it reads
 * the name null-safely and writes it with TextViewBindingAdapter.setText.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentKeyConceptsDetailBindingImpl extends FragmentKeyConceptsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are views found by id only. Slot 0 is the root, and slot 5 is the TextView
        // whose text is bound, which is why it alone among the non-root views gets a private
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.key_concepts_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentKeyConceptsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four id views and the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentKeyConceptsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order. Category comes from slot 3, the close button
        // from 1, the header image from 2 and the container from 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears the tag used to find the bound TextView, as is done for the root above.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.keyConcept == variableId) {
            // The cast lets null through, which later blanks the name. An object of any other type
            // throws ClassCastException.
            setKeyConcept((com.cyletix.lasting.legacy.model.KeyConcept) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyConcept(@Nullable com.cyletix.lasting.legacy.model.KeyConcept KeyConcept) {
        this.mKeyConcept = KeyConcept;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners see the new concept through getKeyConcept at once; the TextView changes only
        // when the scheduled pass runs.
        notifyPropertyChanged(BR.keyConcept);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field outside the lock; a setter call that arrives after the clear raises 0x1L
        // again and causes another pass.
        com.cyletix.lasting.legacy.model.KeyConcept keyConcept = mKeyConcept;
        java.lang.String keyConceptName = null;
        // Both bits fall inside 0x3L. setKeyConcept gives 0x1L & 0x3L = 1 and invalidateAll gives
        // 0x2L & 0x3L = 2, so either one rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no concept, keyConceptName stays null and null is what reaches setText,
                // instead of a NullPointerException from getName.
                if (keyConcept != null) {
                    keyConceptName = keyConcept.getName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, keyConceptName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyConcept
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
