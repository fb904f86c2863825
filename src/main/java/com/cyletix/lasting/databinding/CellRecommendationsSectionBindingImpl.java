/*
 * Implements the recommendations section binding. The constructor maps five views into fields,
 * finding the title, the description and the scroll container by id, and then schedules a first
 * pass. setCell adds bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings read
 * the cell's recommendation list and pass it, with recommendationsLayout, to
 * OnboardingViewBinding.setAnswerSections. This binding does not set the title or description
 * text.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationsSectionCell;

public class CellRecommendationsSectionBindingImpl extends CellRecommendationsSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixed slots: title 2, description 3, scroll container 4. Slot 0 is the root and slot 1
        // the inner layout, and these two are not looked up by id.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.recommendations_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the cell changed and 0x2 means a full invalidation. The value -1 marks
     * everything pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public CellRecommendationsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellRecommendationsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: description is slot 3,
        // container 4, inner layout 1, title 2. Swapping them would break the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // init mDirtyFlags
        this.mDirtyFlags = -1L;
        // init mboundView0
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendationsLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still runs the whole update, because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setCell((RecommendationsSectionCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable RecommendationsSectionCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // ORs in the cell bit, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setCell call made during the
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationCell> cellRecommendations = null;
        com.cyletix.lasting.v2.scenes.onboarding.cells.RecommendationsSectionCell cell = mCell;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cell the list stays null and is still passed to setAnswerSections,
                // so that helper receives null in this case.
                if (cell != null) {
                    // read cell.recommendations
                    cellRecommendations = cell.getRecommendations();
                }


                com.cyletix.lasting.v2.scenes.onboarding.binding.OnboardingViewBinding.setAnswerSections(this.recommendationsLayout, cellRecommendations);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
