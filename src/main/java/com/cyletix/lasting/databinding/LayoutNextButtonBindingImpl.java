/*
 * A concrete next button binding that shows the buttonText variable on nextButton, falling back to
 * the @string/next resource when the text is null or empty. setButtonText and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, and
 * uses local bits 0x4 to 0x20 to mark which branch of the null and empty checks was taken. It then
 * passes the chosen text to DataBindingHelper.setSessionButtonText.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyletix.lasting.R;

public class LayoutNextButtonBindingImpl extends LayoutNextButtonBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutNextButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root RelativeLayout at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass shows text even when setButtonText was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Either bit leads to the same full recompute.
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
        // 3 is the id setButtonText reports through notifyPropertyChanged. Other ids return false.
        if (3 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // The text bit plus a requested rebind makes the next pass re-pick between buttonText
            // and @string/next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copying and clearing under the lock keeps a setButtonText made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = mButtonText;
        java.lang.String nextButtonGetResourcesGetStringRStringNext = null;
        // buttonText != null
        boolean buttonTextJavaLangObjectNull = false;
        // !TextUtils.isEmpty(buttonText)
        boolean textUtilsIsEmptyButtonText = false;
        // buttonText != null ? !TextUtils.isEmpty(buttonText) : false
        boolean textUtilsIsEmptyButtonText1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // Bit 0x8 records non-null text so the emptiness check below runs. Bit 0x4 records
                // null and skips that check, leaving the result false.
                buttonTextJavaLangObjectNull = (buttonText) != (null);
                if (buttonTextJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }

        // Runs only for non-null text. TextUtils.isEmpty also treats "" as empty.
        if ((dirtyFlags & 0x8L) != 0) {

                // read !TextUtils.isEmpty(buttonText)
                textUtilsIsEmptyButtonText = !android.text.TextUtils.isEmpty(buttonText);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Examples: null gives false, "" gives false, and "Done" gives true.
                if (buttonTextJavaLangObjectNull) {
                        textUtilsIsEmptyButtonText1 = textUtilsIsEmptyButtonText;
                }
                if (textUtilsIsEmptyButtonText1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // a non-empty buttonText replaces @string/next
                nextButtonGetResourcesGetStringRStringNext = ((textUtilsIsEmptyButtonText1) ? buttonText : nextButton.getResources().getString(R.string.next));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The chosen text goes through DataBindingHelper.setSessionButtonText rather than a
            // plain setText.
            com.cyletix.lasting.legacy.util.DataBindingHelper.setSessionButtonText(this.nextButton, nextButtonGetResourcesGetStringRStringNext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): null
        flag 2 (0x4L): buttonText != null ? !TextUtils.isEmpty(buttonText) : false
        flag 3 (0x8L): buttonText != null ? !TextUtils.isEmpty(buttonText) : false
        flag 4 (0x10L): buttonText != null && !TextUtils.isEmpty(buttonText) ? buttonText : @string/next
        flag 5 (0x20L): buttonText != null && !TextUtils.isEmpty(buttonText) ? buttonText : @string/next
    flag mapping end*/
}
