/*
 * Drives the intro footer's two buttons from two nullable Booleans. enabled sets whether both
 * buttons are enabled. fromWebOnboarding picks the take-later button's label. Each setter ORs a
 * dirty bit (0x1 fromWebOnboarding, 0x2 enabled) under the lock and requests a rebind.
 * executeBindings reads and clears those bits, then updates only the affected views; 0x4 forces a
 * full pass.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class SessionIntroFooterButtonBindingImpl extends SessionIntroFooterButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SessionIntroFooterButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root RelativeLayout and the two buttons, all located through binding tags
        // since no id map is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SessionIntroFooterButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startAssessmentButton.setTag(null);
        this.takeLaterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit that both update blocks in executeBindings also test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Both ids take a Boolean, so null is a valid value here rather than an error.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setFromWebOnboarding((java.lang.Boolean) variable);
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
     * Sets bit 0x1, which refreshes only the take-later button's text.
     */
    public void setFromWebOnboarding(@Nullable java.lang.Boolean FromWebOnboarding) {
        this.mFromWebOnboarding = FromWebOnboarding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which refreshes the enabled state of both buttons.
     */
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock. Bits added later in this method only
     * mark the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fromWebOnboarding = mFromWebOnboarding;
        java.lang.String androidStringSkipForNowButtonAndroidStringTakeQuizLater = null;
        boolean fromWebOnboardingJavaLangObjectNull = false;
        java.lang.Boolean enabled = mEnabled;
        boolean enabledBoolean = false;

        // Only null versus non-null matters here, so Boolean.FALSE selects the same text as
        // Boolean.TRUE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read (fromWebOnboarding) != (null)
                fromWebOnboardingJavaLangObjectNull = (fromWebOnboarding) != (null);
            // Records the chosen branch in the local copy: 0x10 for a non-null value
            // (skip_for_now_button) and 0x8 for null (take_quiz_later).
            if((dirtyFlags & 0x5L) != 0) {
                if(fromWebOnboardingJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (fromWebOnboarding) != (null) ? @string/skip_for_now_button : @string/take_quiz_later
                androidStringSkipForNowButtonAndroidStringTakeQuizLater = ((fromWebOnboardingJavaLangObjectNull) ? (this.takeLaterButton.getResources().getString(R.string.skip_for_now_button)) : (this.takeLaterButton.getResources().getString(R.string.take_quiz_later)));
        }
        // safeUnbox turns null into false, so both buttons stay disabled until enabled is set to
        // true.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Both buttons always share one enabled state.
        if ((dirtyFlags & 0x6L) != 0) {

            this.startAssessmentButton.setEnabled(enabledBoolean);
            this.takeLaterButton.setEnabled(enabledBoolean);
        }
        // For example, setFromWebOnboarding(null) sets bit 0x1, the null branch picks
        // take_quiz_later, and only this setText runs.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takeLaterButton, androidStringSkipForNowButtonAndroidStringTakeQuizLater);
        }
    }
    /**
     * Replaced with 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
