/*
 * Implements the series detail binding by mapping the layout's views and three included layouts
 * into slots and keeping a long of dirty bits. Each setter and each change in an included binding
 * ORs a bit into that long. executeBindings copies the bits out, computes the values that depend
 * on them and pushes those values to the description text and to the included banner and button
 * bindings. Setters never touch views: they store the value, set a bit and request a rebind, so
 * several changes made before the next pass are applied together. Invalidation, the pending check
 * and the lifecycle owner are all passed on to the three included bindings.
 */
package com.cyletix.lasting.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

public class FragmentSeriesDetailBindingImpl extends FragmentSeriesDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the slot count given to mapBindings. Slot 0 (the root) holds the header
        // and button includes at slots 3 and 5, and slot 1 (the coordinator layout) holds the
        // banner include at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"header", "series_button_layout"},
            new int[] {3, 5},
            new int[] {com.cyletix.lasting.R.layout.header,
                com.cyletix.lasting.R.layout.series_button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"tab_banner_layout"},
            new int[] {4},
            new int[] {com.cyletix.lasting.R.layout.tab_banner_layout});
        // Views found by id go to slots 6 to 8. Slots 0 to 2 hold the root, the coordinator layout
        // and the description, which the constructor takes directly from the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 6);
        sViewsWithIds.put(R.id.about, 7);
        sViewsWithIds.put(R.id.bullets_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSeriesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 reserves one observed field for each included binding, matching the local ids 0 to
        // 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (com.cyletix.lasting.databinding.TabBannerLayoutBinding) bindings[4]
            , (com.cyletix.lasting.databinding.SeriesButtonLayoutBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.cyletix.lasting.databinding.HeaderBinding) bindings[3]
            );
        // Links each included binding to this one as its container, so rebind requests from the
        // included binding are forwarded here.
        setContainedBinding(this.banner);
        setContainedBinding(this.beginButtonLayout);
        // Clears the tags that mapBindings used to locate these views, in the same way as for the
        // root below.
        this.coordinatorLayout.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.seriesHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 marks a full rebind, and every mask
                // tested in executeBindings includes it, so the next pass recomputes and sets
                // every value.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so each one is invalidated separately.
        seriesHeader.invalidateAll();
        banner.invalidateAll();
        beginButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked only after this binding's own bits are found all
        // clear.
        if (seriesHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (beginButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false so the caller can tell the value was not taken. Passing null for a
        // boolean variable fails when the value is unboxed.
        if (35 == variableId) {
            setSeries((com.cyletix.lasting.legacy.model.Series) variable);
        }
        else if (1 == variableId) {
            setAdded((Boolean) variable);
        }
        else if (43 == variableId) {
            setShowPremiumBanner((Boolean) variable);
        }
        else if (53 == variableId) {
            setStartedAlready((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable com.cyletix.lasting.legacy.model.Series Series) {
        // A setter only records the value. It ORs in its bit so that earlier pending changes are
        // kept, and requestRebind schedules executeBindings instead of running it at once.
        this.mSeries = Series;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAdded(boolean Added) {
        this.mAdded = Added;
        synchronized(this) {
            // Example: setAdded(true) leaves only 0x10 set. In the next pass only the 0x90 tests
            // pass, so the button layout's added state is the only value updated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowPremiumBanner(boolean ShowPremiumBanner) {
        this.mShowPremiumBanner = ShowPremiumBanner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setStartedAlready(boolean StartedAlready) {
        this.mStartedAlready = StartedAlready;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        seriesHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        beginButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order in which fields are observed: 0 is the banner, 1 the button
        // layout and 2 the header.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.cyletix.lasting.databinding.TabBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBeginButtonLayout((com.cyletix.lasting.databinding.SeriesButtonLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSeriesHeader((com.cyletix.lasting.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.cyletix.lasting.databinding.TabBannerLayoutBinding Banner, int fieldId) {
        // Only field id 0 is handled. It sets bit 0x1, and returning true tells the base class a
        // rebind is needed. No block in executeBindings tests 0x1 alone, so this change only leads
        // to the executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeginButtonLayout(com.cyletix.lasting.databinding.SeriesButtonLayoutBinding BeginButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesHeader(com.cyletix.lasting.databinding.HeaderBinding SeriesHeader, int fieldId) {
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String seriesDescription = null;
        boolean singleSession = false;
        boolean startedAlready = false;
        // The series is read once, so every value derived from it comes from the same object even
        // if setSeries runs in the meantime.
        com.cyletix.lasting.legacy.model.Series series = mSeries;
        java.lang.String seriesTitle = null;
        boolean showPremiumBanner = false;
        boolean added = false;
        boolean addedMBoundView50 = false;
        int seriesSessionCount = 0;
        boolean showPremiumBannerMBoundView50 = false;
        boolean startedAlreadyMBoundView50 = false;

        // Mask 0x88 is the series bit or the full-rebind bit. A null series gives a null title and
        // description and a session count of 0, so singleSession is false; a series with
        // sessionCount 1 makes singleSession true.
        if ((dirtyFlags & 0x88L) != 0) {


                // read series.title
                seriesTitle = (series != null) ? series.title : null;
                // read series.description
                seriesDescription = (series != null) ? series.description : null;
                // read series.sessionCount
                seriesSessionCount = (series != null) ? series.sessionCount : 0;


                // read series.sessionCount == 1
                singleSession = seriesSessionCount == 1;
            }
        if ((dirtyFlags & 0x90L) != 0) {



                // read added
                added = mAdded;



                addedMBoundView50 = (added) ? true : false;
            }
        if ((dirtyFlags & 0xa0L) != 0) {



                // read showPremiumBanner
                showPremiumBanner = mShowPremiumBanner;



                showPremiumBannerMBoundView50 = (showPremiumBanner) ? true : false;
            }
        if ((dirtyFlags & 0xc0L) != 0) {



                // read startedAlready
                startedAlready = mStartedAlready;



                startedAlreadyMBoundView50 = (startedAlready) ? true : false;
            }
        if ((dirtyFlags & 0x88L) != 0) {

            this.banner.setTitle(seriesTitle);
            this.beginButtonLayout.setSingleSessionSeries(singleSession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, seriesDescription);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.beginButtonLayout.setAdded(addedMBoundView50);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The button text comes from a fixed resource, so it is set only on a full rebind (bit
            // 0x80) and never after a single setter change.
            this.beginButtonLayout.setButtonText(getRoot().getResources().getString(R.string.start_series));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.beginButtonLayout.setShowPremiumBanner(showPremiumBannerMBoundView50);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.beginButtonLayout.setStartedAlready(startedAlreadyMBoundView50);
        }
        // Runs the included layouts' pending bindings after their variables were set above,
        // whatever bits were dirty.
        executeBindingsOn(seriesHeader);
        executeBindingsOn(banner);
        executeBindingsOn(beginButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): beginButtonLayout
        flag 2 (0x4L): seriesHeader
        flag 3 (0x8L): series
        flag 4 (0x10L): added
        flag 5 (0x20L): showPremiumBanner
        flag 6 (0x40L): startedAlready
        flag 7 (0x80L): null
    flag mapping end*/
}
