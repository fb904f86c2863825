/*
 * Connects the home_next_session layout to its Series and Session values and writes three text
 * views from them. Construction maps the view tree into a 13-slot array, passes the slots to the
 * parent constructor and then marks everything dirty. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and refreshes only the views whose inputs changed. Bit 0x1
 * tracks the series, 0x2 the session and 0x8 a full refresh.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.R;

public class HomeNextSessionBindingImpl extends HomeNextSessionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_session_placeholder, 4);
        sViewsWithIds.put(R.id.placeholder_title, 5);
        sViewsWithIds.put(R.id.placeholder_button, 6);
        sViewsWithIds.put(R.id.next_session_root, 7);
        sViewsWithIds.put(R.id.heading, 8);
        sViewsWithIds.put(R.id.next_session_frame, 9);
        sViewsWithIds.put(R.id.header_image, 10);
        sViewsWithIds.put(R.id.next_session_layout, 11);
        sViewsWithIds.put(R.id.start_now_textview, 12);
    }

    public HomeNextSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one more than the highest index (12) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeNextSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.cyletix.lasting.legacy.ui.program.HomeNextSession) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.rootLayout.setTag(null);
        this.subheading.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills all three text views
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The masks 0xb, 0x9 and 0xa in executeBindings all
                // include it, so every text view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id. Any id not listed here changes nothing and returns false.
        if (35 == variableId) {
            setSeries((com.cyletix.lasting.legacy.model.Series) variable);
        }
        else if (36 == variableId) {
            setSession((com.cyletix.lasting.legacy.model.Session) variable);
        }
        else if (12 == variableId) {
            // The cast unboxes a Boolean, so variable must not be null here.
            setFirstInstance((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable com.cyletix.lasting.legacy.model.Series Series) {
        this.mSeries = Series;
        synchronized(this) {
            // Sets the series bit under the same lock executeBindings uses to read and clear the
            // flags, so the bit cannot be lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 35, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSession(@Nullable com.cyletix.lasting.legacy.model.Session Session) {
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setFirstInstance(boolean firstInstance) {
        this.mFirstInstance = firstInstance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the binding observes no fields (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // afterwards sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyletix.lasting.legacy.model.Series series = mSeries;
        com.cyletix.lasting.legacy.model.Session session = mSession;
        java.lang.String seriesTitle = null;
        int seriesSessionCount = 0;
        int sessionPosition = 0;
        java.lang.String javaLangStringFormatResourcesSeriesSessionCountSession = null;
        java.lang.String sessionTitle = null;

        // 0xb means series, session or full refresh; if any of them is set, every derived value is
        // computed. A null series gives a null subtitle and a count of 0. A null session gives a
        // null title and position 0, and the subheading is still formatted using those zeros.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read series != null ? series.title : null
                    seriesTitle = ((series) != null) ? series.title : null;
                    // read series != null ? series.sessionCount : 0
                    seriesSessionCount = ((series) != null) ? series.sessionCount : 0;
                    // read session != null ? session.position : 0
                    sessionPosition = ((session) != null) ? session.position : 0;
                    // format R.string.session_position with the session position and the series session count
                    javaLangStringFormatResourcesSeriesSessionCountSession = java.lang.String.format(subheading.getResources().getString(R.string.session_position), sessionPosition, seriesSessionCount);
                    // read session != null ? session.title : null
                    sessionTitle = ((session) != null) ? session.title : null;
        }
        // Example: after setSeries alone the snapshot is 0x1. Both 0x1 & 0xb and 0x1 & 0x9 are
        // non-zero, so subheading and subtitle are rewritten. 0x1 & 0xa is 0, so title keeps its
        // text.
        if ((dirtyFlags & 0xbL) != 0) {

            // The subheading formats the session position together with the series session count,
            // so it depends on both objects and checks the combined mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subheading, javaLangStringFormatResourcesSeriesSessionCountSession);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, seriesTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sessionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
