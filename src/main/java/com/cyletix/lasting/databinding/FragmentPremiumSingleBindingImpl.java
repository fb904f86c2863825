/*
 * Binds the premium-single layout to its two boolean variables. It drives the close-button icon
 * and the progress spinner, and fills in four bullet rows of fixed text. Setters store a value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes the bits and applies
 * only the view updates whose masks match. Four bullet bindings and the progress binding are
 * nested children, and every lifecycle, invalidate, pending-check and execute call is passed on to
 * them. The bits 0x2 (showProgress), 0x4 (isPartOfLogin) and 0x8 (invalidate all) are shared
 * between the setters and executeBindings.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class FragmentPremiumSingleBindingImpl extends FragmentPremiumSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover every bound view or include in the layout. The same count goes to
        // mapBindings, and the slot numbers below index into the array it returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The element at slot 0, the root, contains the progress include, which mapBindings stores
        // in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {7},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        // The element at slot 1 contains four copies of the bullet-row layout, stored in slots 3
        // to 6 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_arrow_bullet_text_black", "layout_arrow_bullet_text_black", "layout_arrow_bullet_text_black", "layout_arrow_bullet_text_black"},
            new int[] {3, 4, 5, 6},
            new int[] {com.cyletix.lasting.R.layout.layout_arrow_bullet_text_black,
                com.cyletix.lasting.R.layout.layout_arrow_bullet_text_black,
                com.cyletix.lasting.R.layout.layout_arrow_bullet_text_black,
                com.cyletix.lasting.R.layout.layout_arrow_bullet_text_black});
        // Views found by resource id rather than by binding tag take slots 8 to 15; slots 0 to 2
        // are tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.content_scroll_container, 8);
        sViewsWithIds.put(com.cyletix.lasting.R.id.content_container, 9);
        sViewsWithIds.put(com.cyletix.lasting.R.id.banner_image, 10);
        sViewsWithIds.put(com.cyletix.lasting.R.id.subscribe_now_title, 11);
        sViewsWithIds.put(com.cyletix.lasting.R.id.start_trial_button_button_layout, 12);
        sViewsWithIds.put(com.cyletix.lasting.R.id.start_trial_button, 13);
        sViewsWithIds.put(com.cyletix.lasting.R.id.price_text, 14);
        sViewsWithIds.put(com.cyletix.lasting.R.id.subscription_terms, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding mboundView11;
    @NonNull
    private final com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding mboundView12;
    @NonNull
    private final com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding mboundView13;
    @NonNull
    private final com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding mboundView14;

    public FragmentPremiumSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array whose index is the slot
        // number set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the progress include at local id 0, matching the single case in
        // onFieldChange; each cast must agree with the element placed in that slot.
        super(bindingComponent, root, 1
            , (com.cyletix.lasting.views.BottomCropImage) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // The tag only served to find this view while mapping; it is cleared once the view is held
        // in a field, and the same applies to the two containers below.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding) bindings[3];
        // Registering each child binding links it to this parent for rebinding and lifecycle, so
        // the child is updated when the parent runs its bindings.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        // Forces a complete first pass, so icon, bullet texts and spinner state are all written
        // before the screen first draws.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the invalidate-all bit 0x8 lies inside every mask in
                // executeBindings (0xc, 0x8, 0xa), so all updates run.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        progressInclude.invalidateAll();
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or if any child still has its
            // own, so a caller can flush the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable id 44 to the show-progress setter and 21 to the part-of-login setter. The
        // boolean cast unboxes, so a null or non-Boolean value throws rather than being ignored.
        if (44 == variableId) {
            setShowProgress((boolean) variable);
        }
        else if (21 == variableId) {
            setIsPartOfLogin((boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // Bit 0x2 selects the spinner update in executeBindings, since 0x2 & 0xa is nonzero.
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on property 44 react before the views themselves are rebound.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setIsPartOfLogin(boolean IsPartOfLogin) {
        this.mIsPartOfLogin = IsPartOfLogin;
        synchronized(this) {
            // Bit 0x4 selects the close-icon update, since 0x4 & 0xc is nonzero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so any lifecycle-aware values inside the includes follow
        // the fragment's lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress include; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Field id 0 marks a change of the include object as a whole; returning true requests a
        // rebind.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        android.graphics.drawable.Drawable androidXAppCompatWidgetImageViewDrawableArrowRightBlackDrawableIcCloseBlackSmall = null;
        boolean isPartOfLogin = mIsPartOfLogin;

        // 0xc covers isPartOfLogin (0x4) and invalidate all (0x8). For example, after only
        // setIsPartOfLogin(true) the flags are 0x4, 0x4 & 0xc is 4, and the arrow icon is loaded.
        if ((dirtyFlags & 0xcL) != 0) {
                if (isPartOfLogin) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }

            // arrow icon inside the login flow, close icon otherwise
            androidXAppCompatWidgetImageViewDrawableArrowRightBlackDrawableIcCloseBlackSmall = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeButton.getContext(), isPartOfLogin ? com.cyletix.lasting.R.drawable.ic_arrow_right_black : com.cyletix.lasting.R.drawable.ic_close_black_small);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeButton, androidXAppCompatWidgetImageViewDrawableArrowRightBlackDrawableIcCloseBlackSmall);
        }
        // The bullet texts depend on no variable, so they are only written on a full invalidate;
        // they are read from string resources of the root's context.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView11.setPoint(getRoot().getResources().getString(R.string.hundreds_of_sessions_label));
            this.mboundView12.setPoint(getRoot().getResources().getString(R.string.therapist_led_workshops_label));
            this.mboundView13.setPoint(getRoot().getResources().getString(R.string.new_content_daily_label));
            this.mboundView14.setPoint(getRoot().getResources().getString(R.string.personalized_exercises_label));
        }
        // 0xa covers showProgress (0x2) and invalidate all (0x8). For example, setIsPartOfLogin
        // alone leaves 0x4, 0x4 & 0xa is 0, and the spinner is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressInclude.setShow(showProgress);
        }
        // The children run after the parent has pushed the new bullet text and spinner state, so
        // they display those values in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(progressInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressInclude
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): isPartOfLogin
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): close button shows ic_close_black_small
        flag 5 (0x20L): close button shows ic_arrow_right_black
    flag mapping end*/
}
