/*
 * Drives a single next button. buttonText sets its label, with a string resource as the fallback,
 * and show sets the visibility of the whole container. Setters mark 0x1 (buttonText) or 0x2 (show)
 * and request a rebind, and 0x8 forces a full pass. executeBindings first resolves null and empty
 * cases, recording each branch in higher bits of its local dirty copy, and then writes only the
 * views whose inputs changed.
 */
package com.cyletix.lasting.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.util.DataBindingHelper;

public class SessionNextButtonBindingImpl extends SessionNextButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SessionNextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root RelativeLayout at 0 and nextButton at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SessionNextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is also tested by every block in executeBindings, so this refreshes both visibility and
     * text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than the three handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. Null or empty text later falls back to the next string.
     */
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Null means visible, because executeBindings substitutes true.
     */
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Branch bits in the local copy are 0x10 and 0x20 for show null or non-null, 0x100 and 0x200
     * for buttonText null or non-null, and 0x40 and 0x80 for no text or text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean show = mShow;
        boolean showBoolean = false;
        boolean buttonTextJavaLangObjectNull = false;
        boolean showJavaLangObjectNull = false;
        boolean buttonTextNotEmpty = false;
        boolean hasButtonText = false;
        java.lang.String buttonText1 = null;

        // Records whether buttonText is non-null so the emptiness test below runs only for
        // non-null text.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (buttonText) != (null)
                buttonTextJavaLangObjectNull = (buttonText) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(buttonTextJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0xa covers a show change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (show) != (null)
                showJavaLangObjectNull = (show) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(showJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // For example, a null show becomes Boolean.TRUE, so the container is made visible.
        // Boolean.FALSE is passed through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (show) != (null) ? show : true
                showBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showJavaLangObjectNull ? show : java.lang.Boolean.TRUE);
        }
        // Gated on 0x200, which is set only when buttonText is non-null.
        if ((dirtyFlags & 0x200L) != 0) {

                // read !TextUtils.isEmpty(buttonText)
                buttonTextNotEmpty = !TextUtils.isEmpty(buttonText);
        }
        // hasButtonText is true only for non-null, non-empty text. For example, "" gives false, so
        // the label falls back to R.string.next, while "Continue" is used as-is.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (buttonText) != (null) ? !TextUtils.isEmpty(buttonText) : false
                hasButtonText = buttonTextJavaLangObjectNull ? buttonTextNotEmpty : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(hasButtonText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // fall back to @string/next when there is no button text
                buttonText1 = ((hasButtonText) ? (buttonText) : (this.nextButton.getResources().getString(R.string.next)));
        }
        // Visibility is applied to the root container, so hiding it hides the whole button area.
        if ((dirtyFlags & 0xaL) != 0) {

            DataBindingHelper.setVisibility(this.mboundView0, showBoolean);
        }
        // The resolved text goes through DataBindingHelper.setSessionButtonText rather than a
        // plain setText.
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingHelper.setSessionButtonText(this.nextButton, buttonText1);
        }
    }
    /**
     * Replaced with 0x8 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
