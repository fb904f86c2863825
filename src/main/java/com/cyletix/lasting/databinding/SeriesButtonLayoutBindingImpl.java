/*
 * Connects five values (a single-session flag, an added flag, a button label, a premium-banner
 * flag and a started flag) to the views of a series button layout that includes a nested premium
 * blocker banner binding. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, reports the change and asks for a rebind. executeBindings later takes and clears
 * those bits and recomputes only the view values whose bit groups changed. The nested banner is
 * invalidated, given the lifecycle owner and executed together with this binding, and its pending
 * state counts as this binding's pending state.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.util.DataBindingHelper;

public class SeriesButtonLayoutBindingImpl extends SeriesButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped from the layout; the root (slot 0) includes the premium blocker
        // banner layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"premium_blocker_banner"},
            new int[] {5},
            new int[] {R.layout.premium_blocker_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // The add-to-home button is found by its id and placed in slot 6; the constructor takes it
        // from there but no value is ever bound to it.
        sViewsWithIds.put(R.id.add_to_home_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SeriesButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeriesButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for watching the included banner binding, which is
        // the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.cyletix.lasting.databinding.PremiumBlockerBannerBinding) bindings[5]
            );
        // Bound views have their tags cleared once mapBindings has used those tags to locate them.
        this.beginButton.setTag(null);
        this.groupDivider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.premiumBlockerBanner);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x40 bit, which
        // every mask in executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of the masks 0x44, 0x6a and 0x50, so this one bit forces all three
                // groups of views to be recomputed.
                mDirtyFlags = 0x40L;
        }
        // The included banner keeps its own flags, so it has to be invalidated separately.
        premiumBlockerBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner also counts, since executeBindings runs it too.
        if (premiumBlockerBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match the numbers each setter passes to notifyPropertyChanged; an unknown id changes
        // nothing and returns false. A null given for a boolean variable throws
        // NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        if (52 == variableId) {
            setSingleSessionSeries((boolean) variable);
        }
        else if (1 == variableId) {
            setAdded((boolean) variable);
        }
        else if (3 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setShowPremiumBanner((boolean) variable);
        }
        else if (53 == variableId) {
            setStartedAlready((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleSessionSeries(boolean SingleSessionSeries) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value; the other setters keep the same order with their own bits.
        this.mSingleSessionSeries = SingleSessionSeries;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setAdded(boolean Added) {
        this.mAdded = Added;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowPremiumBanner(boolean ShowPremiumBanner) {
        this.mShowPremiumBanner = ShowPremiumBanner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setStartedAlready(boolean StartedAlready) {
        this.mStartedAlready = StartedAlready;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included banner's lifecycle-aware bindings in step with
        // this one.
        premiumBlockerBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePremiumBlockerBanner((com.cyletix.lasting.databinding.PremiumBlockerBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumBlockerBanner(com.cyletix.lasting.databinding.PremiumBlockerBannerBinding PremiumBlockerBanner, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks tested in executeBindings; it only marks the
                    // binding pending so a rebind runs, and the banner then updates through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean singleSessionSeries = false;
        boolean isAdded = false;
        java.lang.String buttonText = null;
        boolean showPremiumBanner = false;
        java.lang.String addingTextAddToHomeString = null;
        java.lang.String beginButtonTextViewAllSessionsString = null;
        boolean hasStartedAlready = false;
        android.graphics.drawable.Drawable isAddedRemoveHomeDrawableAddHomeDrawable = null;
        java.lang.String beginButtonText = null;
        boolean hasStartedAlreadyJavaLangObjectNull = false;

        singleSessionSeries = mSingleSessionSeries;
        isAdded = mAdded;
        buttonText = mButtonText;
        showPremiumBanner = mShowPremiumBanner;
        hasStartedAlready = mStartedAlready;

        // Mask 0x44 is the added bit plus invalidate-all, because the add-to-home label and icon
        // depend on added alone; for example added true picks the remove-from-home string and
        // icon.
        if ((dirtyFlags & 0x44L) != 0) {
            if((dirtyFlags & 0x44L) != 0) {
                if(isAdded) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read isAdded ? @string/remove_from_home : @string/add_to_home
                addingTextAddToHomeString = ((mboundView3.getResources().getString(isAdded ? R.string.remove_from_home : R.string.add_to_home)));
                // read isAdded ? @drawable/ic_remove_home : @drawable/ic_add_home
                isAddedRemoveHomeDrawableAddHomeDrawable = isAdded ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_remove_home) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_add_home);
        }
        // Mask 0x6a covers single-session (0x2), button text (0x8), started (0x20) and
        // invalidate-all (0x40), the four inputs that decide the begin button's text.
        if ((dirtyFlags & 0x6aL) != 0) {
                // read !hasStartedAlready
                hasStartedAlreadyJavaLangObjectNull = !hasStartedAlready;
            if((dirtyFlags & 0x6aL) != 0) {
                if(hasStartedAlreadyJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // Bit 0x2000 is set only when started is true, and only then is the
                        // resource string computed next needed.
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Chooses the take-session string for a single-session series and the view-sessions string
        // otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {
            if((dirtyFlags & 0x2000L) != 0) {
                if(singleSessionSeries) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read singleSessionSeries ? @string/take_session_button : @string/view_sessions
                beginButtonTextViewAllSessionsString = ((beginButton.getResources().getString(singleSessionSeries ? R.string.take_session_button : R.string.view_sessions)));
        }
        // Not started shows the supplied button text; started shows the resource string. For
        // example started false with text "Begin" shows "Begin", while started true and
        // single-session false shows the view-sessions string.
        if ((dirtyFlags & 0x6aL) != 0) {
                // read !hasStartedAlready ? buttonText : beginButtonTextViewAllSessionsString
                beginButtonText = (hasStartedAlreadyJavaLangObjectNull ? buttonText : beginButtonTextViewAllSessionsString);
        }

        if ((dirtyFlags & 0x6aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginButton, beginButtonText);
        }
        // Mask 0x50 is the premium-banner bit plus invalidate-all; the same flag goes to the
        // divider helper and to the banner's own variable.
        if ((dirtyFlags & 0x50L) != 0) {
            DataBindingHelper.setVisibility(this.groupDivider, showPremiumBanner);
            this.premiumBlockerBanner.setShowPremiumBanner(showPremiumBanner);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, isAddedRemoveHomeDrawableAddHomeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addingTextAddToHomeString);
        }
        // Runs the included banner's pending bindings after this binding's own views are set, so
        // the banner variable set above takes effect in the same pass.
        executeBindingsOn(premiumBlockerBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premiumBlockerBanner
        flag 1 (0x2L): singleSessionSeries
        flag 2 (0x4L): isAdded
        flag 3 (0x8L): buttonText
        flag 4 (0x10L): showPremiumBanner
        flag 5 (0x20L): hasStartedAlready
        flag 6 (0x40L): null
        flag 7 (0x80L): singleSessionSeries is false
        flag 8 (0x100L): singleSessionSeries is true
        flag 9 (0x200L), flag 11 (0x800L): isAdded is false
        flag 10 (0x400L), flag 12 (0x1000L): isAdded is true
        flag 13 (0x2000L): hasStartedAlready is true
        flag 14 (0x4000L): hasStartedAlready is false
    flag mapping end*/
}
