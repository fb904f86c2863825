/*
 * Binds a workshop, its event and several display flags to a workshop detail screen made of plain
 * views plus three included bindings: a header, a small progress indicator and a next-button
 * footer. Each observed setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later swaps the flags out under the lock, derives texts and visibilities
 * only for the bits that are set, writes them to the views and then runs the included bindings.
 * invalidateAll marks everything dirty and cascades to the includes, and onFieldChange marks an
 * include's bit when that include reports field id 0.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class FragmentWorkshopDetailsBindingImpl extends FragmentWorkshopDetailsBinding {

    /**
     * Tells mapBindings which included layouts sit under the root and where their bindings go in
     * the 15-slot array it fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Root slot 0 holds the header, small progress and footer-button includes, whose bindings
        // are stored at indices 7, 8 and 9 in that order, so the constructor's casts must use the
        // same indices.
        sIncludes.setIncludes(0, 
            new String[] {"header", "layout_small_progress", "layout_workshop_next_button"},
            new int[] {7, 8, 9},
            new int[] {R.layout.header, R.layout.layout_small_progress,
                R.layout.layout_workshop_next_button});
        // Views found by id get the remaining indices 10 to 14, and the constructor reads
        // bindings[10] through bindings[14] by exactly these positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 10);
        sViewsWithIds.put(R.id.host_container, 11);
        sViewsWithIds.put(R.id.workshop_description, 12);
        sViewsWithIds.put(R.id.participate_description, 13);
        sViewsWithIds.put(R.id.reviews_list, 14);
    }
    /**
     * Bound views that the base class does not expose: mboundView4 receives the preview text and
     * mboundView6 is shown only when the workshop has reviews.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Bit set of pending changes: 0x1, 0x2 and 0x4 for the footer, header and progress includes,
     * 0x8 workshop, 0x20 event, 0x80 CTA flag, 0x100 progress flag, 0x200 footer flag and 0x400
     * full invalidation. It starts as all ones and is replaced by 0x400 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and returns the 15 views and include bindings, positioned as
     * sIncludes and sViewsWithIds describe.
     */
    public FragmentWorkshopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWorkshopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the ids 0 to 2 that onFieldChange dispatches. The
        // other arguments are array entries cast to their expected types, so a wrong index fails
        // with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[10]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.cyletix.lasting.views.BadgeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.cyletix.lasting.databinding.LayoutWorkshopNextButtonBinding) bindings[9]
            , (com.cyletix.lasting.workshops.components.WorkshopInfoLayout) bindings[5]
            );
        // Marks the header include as contained by this binding; the progress and footer includes
        // get the same call below.
        setContainedBinding(this.headerInclude);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Tags that were used to locate the views are cleared once the views are held in fields.
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.progressInclude);
        this.rootLayout.setTag(null);
        this.scrollContentContainer.setTag(null);
        this.startingBadge.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.workshopFooterButtonLayout);
        this.workshopInfo.setTag(null);
        setRootTag(root);
        // Forces the first full bind; until it runs, no view shows any data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, but every mask tested in executeBindings (0x6a8, 0x408,
                // 0x420, 0x500, 0x428) contains it, so a full pass rebinds every view. Include
                // bits stay clear because each include is invalidated on its own below.
                mDirtyFlags = 0x400L;
        }
        headerInclude.invalidateAll();
        progressInclude.invalidateAll();
        workshopFooterButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in any include counts. The includes are checked in order, and
            // the first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        if (workshopFooterButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are the same numbers each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. Boolean values are unboxed for their setters, so null
        // for those ids throws NullPointerException.
        boolean variableSet = true;
        if (61 == variableId) {
            setWorkshop((com.cyletix.lasting.data.workshops.Workshop) variable);
        }
        else if (20 == variableId) {
            setIsOnDemand((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setEvent((com.cyletix.lasting.data.workshops.WorkshopEvent) variable);
        }
        else if (22 == variableId) {
            setIsPurchased((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsCTAEnabled((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setShowFooter((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkshop(@Nullable com.cyletix.lasting.data.workshops.Workshop Workshop) {
        this.mWorkshop = Workshop;
        synchronized(this) {
            // Bit 0x8 drives the title, preview text, review row and content visibility, and
            // through the 0x6a8 mask also the info block and the footer button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsOnDemand(boolean IsOnDemand) {
        this.mIsOnDemand = IsOnDemand;
    }
    @Override
    public void setEvent(@Nullable com.cyletix.lasting.data.workshops.WorkshopEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x20 refreshes the starting badge from the event's start time and, through 0x6a8
            // and 0x428, the info block and the footer button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
    }
    @Override
    public void setIsCTAEnabled(boolean IsCTAEnabled) {
        this.mIsCTAEnabled = IsCTAEnabled;
        synchronized(this) {
            // Bit 0x80 only feeds the footer button, which stays hidden unless the footer is shown
            // as well.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // Bit 0x100 rebinds only the small progress include.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            // Bit 0x200 is part of 0x6a8, so it recomputes the visibility chain that gates the
            // footer button.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
        workshopFooterButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the footer, header and progress includes; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWorkshopFooterButtonLayout((com.cyletix.lasting.databinding.LayoutWorkshopNextButtonBinding) object, fieldId);
            case 1 :
                return onChangeHeaderInclude((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
            case 2 :
                return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorkshopFooterButtonLayout(com.cyletix.lasting.databinding.LayoutWorkshopNextButtonBinding WorkshopFooterButtonLayout, int fieldId) {
        // Only field id 0 of the include sets bit 0x1 and returns true; any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderInclude(com.cyletix.lasting.databinding.HeaderBinding HeaderInclude, int fieldId) {
        // Same rule for the header, which sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
        // Same rule for the progress include, which sets bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workshopPreviewText = null;
        boolean workshopNotNull = false;
        com.cyletix.lasting.data.workshops.Workshop workshop = mWorkshop;
        com.cyletix.lasting.data.workshops.WorkshopEvent event = mEvent;
        boolean isCTAEnabled = mIsCTAEnabled;
        boolean showProgress = mShowProgress;
        java.util.List<com.cyletix.lasting.data.workshops.WorkshopReview> workshopReviews = null;
        boolean workshopRatingBarVisibility = false;
        boolean showFooter = mShowFooter;
        java.lang.String workshopTitle = null;
        boolean workshopInfoVisibility = false;
        java.util.Date eventStartTime = null;

        // Workshop-derived values are computed when the workshop, event, CTA flag, footer flag or
        // a full invalidation is pending, which together make mask 0x6a8.
        if ((dirtyFlags & 0x6a8L) != 0) {



                // read workshop
                workshop = mWorkshop;


                // Texts and reviews are read only on a workshop change or full invalidation; a
                // null workshop leaves them all null.
                if ((dirtyFlags & 0x408L) != 0) {
                    if(workshop != null) {
                        // read workshop.reviews
                        workshopReviews = workshop.getReviews();
                        // read workshop.title
                        workshopTitle = workshop.getTitle();
                        // read workshop.previewText
                        workshopPreviewText = workshop.getPreviewText();
                    }


                    // Null reviews count as zero. For example, 2 reviews give true, while a null
                    // or empty list gives false.
                    workshopRatingBarVisibility = (workshopReviews != null ? workshopReviews.size() : 0) > 0;
                }
                // read workshop != null
                workshopNotNull = (workshop) != (null);
            // 0x10000 records a non-null workshop and 0x8000 a null one; these high bits exist
            // only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x6a8L) != 0) {
                if(workshopNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x420L) != 0) {



                // read event.startTime
                eventStartTime = (event != null) ? event.getStartTime() : null;
        }
        // the info block needs both a workshop and its event
        workshopInfoVisibility = ((dirtyFlags & 0x10000L) != 0) && (event != null);

        if ((dirtyFlags & 0x6a8L) != 0) {

                // The gates form a chain: the info block needs a workshop and an event, the footer
                // additionally needs mShowFooter, and the button additionally needs mIsCTAEnabled.
                // For example, with a workshop and an event bound, footer flag true and CTA flag
                // false, the info block is visible and the button is hidden.
                workshopInfoVisibility = (workshopNotNull) ? (workshopInfoVisibility) : false;
            if((dirtyFlags & 0x6a8L) != 0) {
                if(workshopInfoVisibility) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            // This false is never applied, because the info view is written only under 0x428,
            // which lies inside 0x6a8.
            workshopInfoVisibility = false;
        }

        if ((dirtyFlags & 0x6a8L) != 0) {

                showFooter = (workshopInfoVisibility) ? (showFooter) : false;
            if((dirtyFlags & 0x6a8L) != 0) {
                if(showFooter) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Outside 0x6a8 the footer value is forced to false. It only feeds the button, which is
        // written only under 0x6a8.
        showFooter = (dirtyFlags & 0x6a8L) != 0 ? showFooter : false;

        // the footer button is only enabled while the footer itself is shown
        isCTAEnabled = ((dirtyFlags & 0x6a8L) != 0 && showFooter) ? isCTAEnabled : false;
        if ((dirtyFlags & 0x408L) != 0) {
            // These are the workshop-only views. The scroll content is visible exactly when a
            // workshop is bound. workshopNotNull is valid here because 0x408 lies inside 0x6a8.
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.mboundView6, workshopRatingBarVisibility);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.scrollContentContainer, workshopNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, workshopPreviewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, workshopTitle);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Uses the raw progress flag, so it runs only on a progress flag change or a full
            // invalidation.
            this.progressInclude.setShow(showProgress);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            com.cyletix.lasting.workshops.binding.WorkshopViewBinding.setWorkshopStartBadge(this.startingBadge, eventStartTime);
        }
        if ((dirtyFlags & 0x6a8L) != 0) {
            // Reapplied on any 0x6a8 change, because every input of the gate chain sits in that
            // mask.
            this.workshopFooterButtonLayout.setShow(isCTAEnabled);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.workshopInfo, workshopInfoVisibility);
        }
        // The includes run their own pending work after this binding has pushed values into them,
        // so they pick up the new show flags in the same pass.
        executeBindingsOn(headerInclude);
        executeBindingsOn(progressInclude);
        executeBindingsOn(workshopFooterButtonLayout);
    }
}
