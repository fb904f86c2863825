/*
 * Binds the subscription screen layout to its views and keeps the progress include's show state in
 * step with the showProgress variable. The two static tables tell mapBindings how to fill a
 * ten-slot array: the root, the inner LinearLayout, the header and progress includes, and six
 * views with ids. The private constructor casts those slots into fields. setShowProgress and the
 * include change handlers set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, pushes showProgress to the progress include when
 * needed, then runs both includes' own bindings.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding  {

    /**
     * Include table: the layout_small_progress include sits inside slot 0 (the root) and lands in
     * slot 9, and the header include sits inside slot 1 and lands in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to one of the array slots 3 to 8 that the base class constructor receives.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {9},
            new int[] {com.cyletix.lasting.R.layout.layout_small_progress});
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {2},
            new int[] {com.cyletix.lasting.R.layout.header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptions_container, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.subscription_options_container, 5);
        sViewsWithIds.put(R.id.change_subscription_downgrade, 6);
        sViewsWithIds.put(R.id.divider_buttons, 7);
        sViewsWithIds.put(R.id.change_subscription_upgrade, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 9 binding of the included progress layout; executeBindings passes showProgress to its
     * setShow.
     */
    @Nullable
    private final com.cyletix.lasting.databinding.LayoutSmallProgressBinding mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 10 slots, one per bound
        // view or include, using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 watches the header binding and field 1 the
        // progress binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Registers the header as a child binding so its changes reach onFieldChange and its
        // bindings run with this one.
        setContainedBinding(this.headerLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the view carried from the layout, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        // Stores this binding on the root view so later bind or getBinding calls on that view can
        // find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x8 is the invalidate-all bit that executeBindings treats as redo everything; both
     * includes are invalidated too before one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or either include still has work pending; the
     * includes are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.showProgress is accepted, and any other id returns false so the caller knows the
     * variable was not used. The cast unboxes a Boolean, so null throws NullPointerException and
     * another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showProgress == variableId) {
            setShowProgress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, tells observers that BR.showProgress changed, then schedules a rebind; the
     * view itself is not touched until executeBindings runs.
     */
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    /**
     * Hands the same owner to both includes so they follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local field 0 or 1 to its handler; any other id returns false, meaning
     * nothing became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
            case 1 :
                return onChangeMboundView9((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; narrower header
     * property ids are ignored.
     */
    private boolean onChangeHeaderLayout(com.cyletix.lasting.databinding.HeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView9(com.cyletix.lasting.databinding.LayoutSmallProgressBinding MboundView9, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        // 0xc is showProgress (0x4) plus invalidate-all (0x8). After setShowProgress(true) the
        // flags are 0x4, and 0x4 & 0xc is nonzero, so setShow(true) runs. If only the header
        // changed (0x1), 0x1 & 0xc is 0 and setShow is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView9.setShow(showProgress);
        }
        // The includes are bound on every pass, after this binding's own value, whatever bits were
        // set.
        executeBindingsOn(headerLayout);
        executeBindingsOn(mboundView9);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): mboundView9
        flag 2 (0x4L): showProgress
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
