/*
 * Binds one series-journey cell to a Session and four boolean flags. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings then refreshes only the views whose bits
 * are set. The dirty bits are 0x1 isCurrentSession, 0x2 session, 0x8 isLocked, 0x10 showTooltip
 * and 0x20 full refresh. Every view update is gated on its own bit or 0x20. The mDirtyFlags field
 * is shared by the setters and executeBindings, so every access to it goes through
 * synchronized(this).
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.util.DataBindingHelper;

public class SeriesJourneyCellBindingImpl extends SeriesJourneyCellBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 11–16 of the bindings array so mapBindings can place views that
     * carry no binding expression. Bound views take slots 0–10 through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.bottom_line, 13);
        sViewsWithIds.put(R.id.session_container, 14);
        sViewsWithIds.put(R.id.new_indicator, 15);
        sViewsWithIds.put(R.id.tooltip_indicator, 16);
    }
    @NonNull
    private final com.cyletix.lasting.legacy.ui.series.SeriesJourneyCell mboundView0;

    public SeriesJourneyCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array: slot 0 for the root and slots 1–16 for children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SeriesJourneyCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order;
        // bottom_line, for example, is slot 13 but comes first. The 0 means there are no
        // observable local fields to watch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Space) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags on the bound views (slots 0–10 only) once they have been
        // located, leaving their tag slot for other uses.
        this.completeIcon.setTag(null);
        this.lockedIcon.setTag(null);
        this.mboundView0 = (com.cyletix.lasting.legacy.ui.series.SeriesJourneyCell) bindings[0];
        this.mboundView0.setTag(null);
        this.newIndicatorContainer.setTag(null);
        this.sessionImage.setTag(null);
        this.sessionLength.setTag(null);
        this.sessionNumber.setTag(null);
        this.sessionTitle.setTag(null);
        this.spacer.setTag(null);
        this.tooltipArror.setTag(null);
        this.tooltipIndicatorContainer.setTag(null);
        // The root tag lets a later bind(view) call find this binding. invalidateAll then makes
        // the first executeBindings pass write every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20, because every update block in executeBindings also tests 0x20,
     * so no pending bit is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning executeBindings still has views to refresh.
     */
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
     * Dispatches on the variable identifier and returns false for ids this layout does not use.
     * The boolean casts unbox, so passing null for those ids throws NullPointerException, and
     * passing a wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setIsCurrentSession((boolean) variable);
        }
        else if (36 == variableId) {
            setSession((com.cyletix.lasting.legacy.model.Session) variable);
        }
        else if (12 == variableId) {
            setFirstInstance((boolean) variable);
        }
        else if (19 == variableId) {
            setIsLocked((boolean) variable);
        }
        else if (48 == variableId) {
            setShowTooltip((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings uses to drive sessionImage, sessionLength and
     * sessionNumber visibility.
     */
    public void setIsCurrentSession(boolean IsCurrentSession) {
        this.mIsCurrentSession = IsCurrentSession;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Null is accepted, and executeBindings then falls back to default values.
     */
    public void setSession(@Nullable com.cyletix.lasting.legacy.model.Session Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setFirstInstance(boolean firstInstance) {
        this.mFirstInstance = firstInstance;
    }
    /**
     * Sets bit 0x8, which refreshes only lockedIcon.
     */
    public void setIsLocked(boolean isLocked) {
        this.mIsLocked = isLocked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which refreshes the three tooltip views.
     */
    public void setShowTooltip(boolean showTooltip) {
        this.mShowTooltip = showTooltip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * With no observable local fields, there is never a field change that needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty bits and clears them in one locked step. A setter that runs during this pass
     * then marks its change for the next pass instead of losing it. The fields are read after the
     * lock is released.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCurrentSession = mIsCurrentSession;
        com.cyletix.lasting.legacy.model.Session session = mSession;
        boolean isLocked = mIsLocked;
        boolean showTooltip = mShowTooltip;
        java.lang.String sessionJavaLangStringValueOfSessionPosition = null;
        int sessionIdAsInt = 0;
        java.lang.String sessionTitle = null;
        int sessionPositionAsInt = 0;
        boolean sessionIsCompletedAsBoolean = false;
        boolean dataControllerInstanceSessionComparisonAvailableSessionId = false;
        boolean isCurrentSessionJavaLangBooleanFalse = false;

        // 0x21 covers an isCurrentSession change or a full refresh.
        if ((dirtyFlags & 0x21L) != 0) {

                // read !isCurrentSession
                isCurrentSessionJavaLangBooleanFalse = !isCurrentSession;
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // When session is null, the defaults stay in place: completed false, id 0,
                // position 0 and title null. The number text therefore becomes "0" and the title
                // is cleared.
                if (session != null) {
                    // read session.isCompleted()
                    sessionIsCompletedAsBoolean = session.isCompleted();
                    // read session.id
                    sessionIdAsInt = session.id;
                    // read session.position
                    sessionPositionAsInt = session.position;
                    // read session.title
                    sessionTitle = session.title;
                }


                // This lookup runs even when session is null, and then it is called with id 0.
                com.cyletix.lasting.legacy.controllers.DataController dataControllerInstanceSessionComparisonAvailableSessionId1 = com.cyletix.lasting.legacy.controllers.DataController.shared();


                dataControllerInstanceSessionComparisonAvailableSessionId =
                        dataControllerInstanceSessionComparisonAvailableSessionId1.sessionComparisonAvailable(sessionIdAsInt);
            // read String.valueOf(session.position)
            sessionJavaLangStringValueOfSessionPosition = java.lang.String.valueOf(sessionPositionAsInt);
        }
        // For example, a session at position 3 that is completed shows completeIcon and sets
        // sessionNumber to "3".
        if ((dirtyFlags & 0x22L) != 0) {

            DataBindingHelper.setVisibility(this.completeIcon, sessionIsCompletedAsBoolean);
            DataBindingHelper.setVisibility(this.newIndicatorContainer, dataControllerInstanceSessionComparisonAvailableSessionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionNumber, sessionJavaLangStringValueOfSessionPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionTitle, sessionTitle);
        }
        // 0x28 covers an isLocked change or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            DataBindingHelper.setVisibility(this.lockedIcon, isLocked);
        }
        // The current session shows its image and length and passes false for the number.
        // Otherwise the image and length get false and the number gets true.
        if ((dirtyFlags & 0x21L) != 0) {

            DataBindingHelper.setVisibility(this.sessionImage, isCurrentSession);
            DataBindingHelper.setVisibility(this.sessionLength, isCurrentSession);
            DataBindingHelper.setVisibility(this.sessionNumber, isCurrentSessionJavaLangBooleanFalse);
        }
        // A single flag drives the spacer, the arrow and the indicator container together.
        if ((dirtyFlags & 0x30L) != 0) {

            DataBindingHelper.setVisibility(this.spacer, showTooltip);
            DataBindingHelper.setVisibility(this.tooltipArror, showTooltip);
            DataBindingHelper.setVisibility(this.tooltipIndicatorContainer, showTooltip);
        }
    }
    /**
     * Starts all-ones. The constructor's invalidateAll replaces it with 0x20 before any binding
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
