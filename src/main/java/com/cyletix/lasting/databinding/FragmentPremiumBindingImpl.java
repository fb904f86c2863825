/*
 * Binds the premium subscription screen: about fifteen id-only views such as banner, close button,
 * four bullet points and two subscription buttons, a premium footer-button include, and a small
 * progress include that has no id of its own. The static tables place these into a 20-slot array,
 * and the constructor casts the slots into the parent class's fields and keeps the id-less
 * progress include privately as mboundView19. The only value pushed into a view is showProgress:
 * setShowProgress raises flag 3 and requests a rebind, and executeBindings forwards the value to
 * the progress include. isPartOfLogin is stored without affecting the views.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentPremiumBindingImpl extends FragmentPremiumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots. The progress include goes under the root (slot 0) at slot 19, and the
        // footer-button include goes under the LinearLayout (slot 1) at slot 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {19},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        sIncludes.setIncludes(1, 
            new String[] {"premium_footer_button"},
            new int[] {18},
            new int[] {com.cyletix.lasting.R.layout.premium_footer_button});
        // Id-only views fill slots 2 to 17 in layout order, from close_button to
        // subscription_terms, and the constructor casts each index to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.content_scroll_container, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.banner_image, 5);
        sViewsWithIds.put(R.id.point1_arrow, 6);
        sViewsWithIds.put(R.id.point1_text, 7);
        sViewsWithIds.put(R.id.point2_arrow, 8);
        sViewsWithIds.put(R.id.point2_text, 9);
        sViewsWithIds.put(R.id.point3_arrow, 10);
        sViewsWithIds.put(R.id.point3_text, 11);
        sViewsWithIds.put(R.id.point4_arrow, 12);
        sViewsWithIds.put(R.id.point4_text, 13);
        sViewsWithIds.put(R.id.premium_button_container, 14);
        sViewsWithIds.put(R.id.monthly_button, 15);
        sViewsWithIds.put(R.id.yearly_button, 16);
        sViewsWithIds.put(R.id.subscription_terms, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The progress include has no id, so it gets no public field in the parent class and is kept
     * here instead.
     */
    @Nullable
    private final com.cyletix.lasting.databinding.LayoutSmallProgressBinding mboundView19;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 must match the IncludedLayouts size, so that slots 18 and 19 exist for the two
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the footer-button include and 1 is the progress include.
        // The arguments are ordered as the parent constructor expects, not by slot, which is why
        // slot 15 (monthly) comes before 16 (yearly) with other slots in between.
        super(bindingComponent, root, 2
            , (com.cyletix.lasting.views.BottomCropImage) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.cyletix.lasting.legacy.ui.premium.PremiumSubscriptionButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cyletix.lasting.databinding.PremiumFooterButtonBinding) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.cyletix.lasting.legacy.ui.premium.PremiumSubscriptionButton) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 19 holds the progress include binding itself, not a view, so it is cast to
        // LayoutSmallProgressBinding and stored privately.
        this.mboundView19 = (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[19];
        // The private progress include and the public footer include are both attached, so they
        // refresh with this parent.
        setContainedBinding(this.mboundView19);
        setContainedBinding(this.startTrialButtonButtonLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is flag 4, the full-invalidate bit. It matches the 0x18L test in
                // executeBindings, so the next pass re-applies showProgress.
                mDirtyFlags = 0x10L;
        }
        startTrialButtonButtonLayout.invalidateAll();
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer include is checked before the progress include; the first one with pending
        // work gives true.
        if (startTrialButtonButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variables are primitive booleans, so the (boolean) cast unboxes: a null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (BR.isPartOfLogin == variableId) {
            setIsPartOfLogin((boolean) variable);
        }
        else if (BR.showProgress == variableId) {
            setShowProgress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPartOfLogin(boolean IsPartOfLogin) {
        // Only stored: it sets no flag, so this value alone never starts a rebind.
        this.mIsPartOfLogin = IsPartOfLogin;
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        // Example: setShowProgress(true) sets the field, ORs in 0x8L, notifies observers of
        // BR.showProgress and schedules a rebind, after which executeBindings calls setShow(true)
        // on the progress include.
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches this binding, then the footer include, then the progress include.
        super.setLifecycleOwner(lifecycleOwner);
        startTrialButtonButtonLayout.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the footer-button include and case 1 is the progress include, in the order of
        // local fields.
        switch (localFieldId) {
            case 0 :
                return onChangeStartTrialButtonButtonLayout((com.cyletix.lasting.databinding.PremiumFooterButtonBinding) object, fieldId);
            case 1 :
                return onChangeMboundView19((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStartTrialButtonButtonLayout(com.cyletix.lasting.databinding.PremiumFooterButtonBinding StartTrialButtonButtonLayout, int fieldId) {
        // Only a whole-object change of the footer include sets 0x1L and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView19(com.cyletix.lasting.databinding.LayoutSmallProgressBinding MboundView19, int fieldId) {
        // The same rule for the progress include sets 0x2L.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The mask is snapshotted and zeroed under the lock, and showProgress is read after
            // that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        // 0x18L is flag 3 (showProgress) plus flag 4 (full invalidate). Right after construction
        // the mask is 0x10L, so 0x10 & 0x18 is non-zero and the default false is pushed; a change
        // of only an include (0x1L or 0x2L) skips this.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView19.setShow(showProgress);
        }
        // The includes run their own pending bindings after setShow, so the value just set is
        // applied in this same pass.
        executeBindingsOn(startTrialButtonButtonLayout);
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startTrialButtonButtonLayout
        flag 1 (0x2L): mboundView19
        flag 2 (0x4L): isPartOfLogin
        flag 3 (0x8L): showProgress
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
