/*
 * Binds the quiz-selection layout: a root LinearLayout with an items container and three included
 * child bindings. Of its four variables, only page and showSaveFooter feed views. page supplies
 * the banner title, and showSaveFooter toggles between the done footer and the next button, so
 * exactly one of them is told to show. Each child is tracked as a local field and receives
 * invalidation, pending checks, the lifecycle owner and execution from this binding. All state
 * meets in one dirty word guarded by the instance lock: setters and child callbacks OR in bits,
 * invalidateAll overwrites it with the catch-all bit, and executeBindings snapshots and clears it
 * before deciding which views to update.
 */
package com.cyletix.lasting.databinding;

import com.cyletix.lasting.R;
import com.cyletix.lasting.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSessionQuizSelectionBindingImpl extends FragmentSessionQuizSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, banner 1, items container 2, next button 3, done footer 4. All three
        // includes are children of slot 0, and only the items container needs an id mapping.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"quiz_banner_layout", "session_next_button", "layout_done_footer"},
            new int[] {1, 3, 4},
            new int[] {com.cyletix.lasting.R.layout.quiz_banner_layout,
                com.cyletix.lasting.R.layout.session_next_button,
                com.cyletix.lasting.R.layout.layout_done_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quiz_items_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSessionQuizSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSessionQuizSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves fields 0, 1 and 2 for the banner, next button and done
        // footer, matching the switch in onFieldChange. Arguments follow the superclass order, so
        // slot 4 is passed before slot 3.
        super(bindingComponent, root, 3
            , (com.cyletix.lasting.databinding.QuizBannerLayoutBinding) bindings[1]
            , (com.cyletix.lasting.databinding.LayoutDoneFooterBinding) bindings[4]
            , (com.cyletix.lasting.databinding.SessionNextButtonBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each include is registered as a child, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.banner);
        setContainedBinding(this.doneButtonLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nextButtonLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit. It sits inside both the 0x90 and 0xc0 masks in
                // executeBindings, so a full invalidation refreshes the title and both footers.
                mDirtyFlags = 0x80L;
        }
        // The children keep separate dirty state, so each must be invalidated on its own.
        banner.invalidateAll();
        nextButtonLayout.invalidateAll();
        doneButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending, even if its own word is zero.
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (doneButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSingleSelectionMode == variableId) {
            // The unboxing cast throws NullPointerException on null and ClassCastException on a
            // non-Boolean value.
            setIsSingleSelectionMode((boolean) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.cyletix.lasting.legacy.model.Page) variable);
        }
        else if (BR.hasAnswers == variableId) {
            setHasAnswers((boolean) variable);
        }
        else if (BR.showSaveFooter == variableId) {
            setShowSaveFooter((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSingleSelectionMode(boolean IsSingleSelectionMode) {
        // Only stores the value. It sets no dirty bit, and executeBindings never reads it.
        this.mIsSingleSelectionMode = IsSingleSelectionMode;
    }
    @Override
    public void setPage(@Nullable com.cyletix.lasting.legacy.model.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is in the 0x90 mask, so the next pass pushes the page title to the banner.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on BR.page are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setHasAnswers(boolean HasAnswers) {
        // Stored only, with no dirty bit, so a change here schedules no rebind.
        this.mHasAnswers = HasAnswers;
    }
    @Override
    public void setShowSaveFooter(boolean ShowSaveFooter) {
        this.mShowSaveFooter = ShowSaveFooter;
        synchronized(this) {
            // Bit 0x40 is in the 0xc0 mask, so the next pass resets the show flag on both footers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showSaveFooter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        nextButtonLayout.setLifecycleOwner(lifecycleOwner);
        doneButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field ids come from the local field count of 3, so any other id falls through to
                // false.
                return onChangeBanner((com.cyletix.lasting.databinding.QuizBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNextButtonLayout((com.cyletix.lasting.databinding.SessionNextButtonBinding) object, fieldId);
            case 2 :
                return onChangeDoneButtonLayout((com.cyletix.lasting.databinding.LayoutDoneFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.cyletix.lasting.databinding.QuizBannerLayoutBinding Banner, int fieldId) {
        // 0x1 lies outside the 0x90 and 0xc0 masks, so it only marks this binding pending. The
        // banner itself is refreshed by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextButtonLayout(com.cyletix.lasting.databinding.SessionNextButtonBinding NextButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDoneButtonLayout(com.cyletix.lasting.databinding.LayoutDoneFooterBinding DoneButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.cyletix.lasting.legacy.model.Page page = mPage;
        java.lang.String pageTitle = null;
        boolean showSaveFooter = mShowSaveFooter;

        // 0xff covers every defined bit, so page.title is read on any pass. A null page leaves
        // pageTitle null.
        if ((dirtyFlags & 0xffL) != 0) {

                if (page != null) {
                    pageTitle = page.title;
                }
        }
        // After setPage alone the word is 0x10, and 0x10 & 0x90 is nonzero, so the title is
        // pushed. After setShowSaveFooter alone it is 0x40, and 0x40 & 0x90 is 0, so the banner is
        // left alone.
        if ((dirtyFlags & 0x90L) != 0) {

            this.banner.setTitle(pageTitle);
        }
        // With showSaveFooter true the done footer is shown and the next button is not; with false
        // it is the reverse.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.doneButtonLayout.setShow(showSaveFooter);
            this.nextButtonLayout.setShow(!showSaveFooter);
        }
        // Children execute after their variables are assigned above, so any rebind those
        // assignments mark is carried out in this same pass.
        executeBindingsOn(banner);
        executeBindingsOn(nextButtonLayout);
        executeBindingsOn(doneButtonLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): nextButtonLayout
        flag 2 (0x4L): doneButtonLayout
        flag 3 (0x8L): isSingleSelectionMode
        flag 4 (0x10L): page
        flag 5 (0x20L): hasAnswers
        flag 6 (0x40L): showSaveFooter
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
