/*
 * Implements the audio session binding. It fills fifteen slots once with the views and the
 * included next-button binding, gives the audio player layout a fixed tag and binds a single
 * expression: the page title into the title TextView. setPage records the page, marks bit 0x2 and
 * requests a rebind. executeBindings takes and clears the bits under a lock, reads page.title when
 * the page or a full invalidate is dirty, and then lets the included button binding run.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyletix.lasting.legacy.model.Page;

public class FragmentSessionAudioBindingImpl extends FragmentSessionAudioBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots; the include that sits inside slot 1 (scrollviewContent) puts
        // its next-button binding into slot 5.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"session_next_button"},
            new int[] {5},
            new int[] {com.cyletix.lasting.R.layout.session_next_button});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 4 and 6 to 14; slots 0 to 3 hold the root RelativeLayout,
        // scrollviewContent, title and audioPlayerLayout, none of which has an entry here.
        sViewsWithIds.put(com.cyletix.lasting.R.id.audio_player, 4);
        sViewsWithIds.put(com.cyletix.lasting.R.id.scrollview, 6);
        sViewsWithIds.put(com.cyletix.lasting.R.id.header, 7);
        sViewsWithIds.put(com.cyletix.lasting.R.id.header_image, 8);
        sViewsWithIds.put(com.cyletix.lasting.R.id.title_layout, 9);
        sViewsWithIds.put(com.cyletix.lasting.R.id.audio_player_background, 10);
        sViewsWithIds.put(com.cyletix.lasting.R.id.scroll_to_read_layout, 11);
        sViewsWithIds.put(com.cyletix.lasting.R.id.content, 12);
        sViewsWithIds.put(com.cyletix.lasting.R.id.session_description_text, 13);
        sViewsWithIds.put(com.cyletix.lasting.R.id.bibliography_button, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSessionAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSessionAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the included button binding, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.cyletix.lasting.databinding.SessionNextButtonBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cyletix.lasting.legacy.ui.base.widgets.LastingScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // This view keeps a fixed string tag instead of being cleared to null like the others, so
        // getTag on it returns that string after binding.
        this.audioPlayerLayout.setTag("sticky-hastransparancy");
        setContainedBinding(this.button);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollviewContent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass sets the title, to null while no page
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidate bit, because this layout uses only three flags.
                mDirtyFlags = 0x4L;
        }
        button.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (button.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is routed, to setPage; any other id returns false.
        if (25 == variableId) {
            setPage((Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable Page page) {
        this.mPage = page;
        synchronized(this) {
            // Bit 0x2 marks the page as replaced. Nothing in this class observes the Page's own
            // fields, so the title is re-read only after setPage or invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        button.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButton((com.cyletix.lasting.databinding.SessionNextButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButton(com.cyletix.lasting.databinding.SessionNextButtonBinding Button, int fieldId) {
        // fieldId 0 sets bit 0x1, which executeBindings does not test, so a change in the button
        // binding does not re-read the title.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setPage that arrives during this pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String pageTitle = null;
        com.cyletix.lasting.legacy.model.Page page = mPage;

        // 0x6 is 0x2 | 0x4, that is a new page or a full invalidate. When only 0x1 is set, 0x1 &
        // 0x6 is 0 and the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null page leaves pageTitle null, and that null is what setText receives.
                if (page != null) {
                    // read page.title
                    pageTitle = page.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, pageTitle);
        }
        // Runs the included button binding's pending work on every pass, after the title has been
        // handled.
        executeBindingsOn(button);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): button
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
