/*
 * Binds an AnswerCell onto an answer row. setCell stores the cell, marks a dirty bit and schedules
 * a rebind. executeBindings later copies the answer into one TextView, and the title and
 * first-answer visibility into the name TextView. Views are located once by their tags, since no
 * id map is given. The dirty flags, which the setter and the rebind pass both touch, are guarded
 * by the object's monitor.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layout to display a user's answer with their name.
 */
@SuppressWarnings("deprecation")
public class CellAnswerBindingImpl extends CellAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, then the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the answer view and slot 1 the name view; swapping the two casts would put
        // the answer text into the name field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAnswer.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so this bit alone
                // rebinds every view.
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
        // Only id 4, the cell, is handled; any other id returns false and changes nothing.
        if (4 == variableId) {
            setCell((com.cyletix.lasting.session.cells.AnswerCell) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCell(@Nullable com.cyletix.lasting.session.cells.AnswerCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 marks the cell as changed before listeners on property 4 are notified and a
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setCell that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextUserNameTitle = null;
        boolean cellVisibility = false;
        com.cyletix.lasting.session.cells.AnswerCell cell = mCell;
        java.lang.String androidTextUserAnswerAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cell the three values keep their defaults: a null answer, a null
                // title and false for visibility.
                if (cell != null) {
                    // read cell.firstAnswer
                    cellVisibility = cell.isFirstAnswer();
                    // read cell.title
                    androidTextUserNameTitle = cell.getTitle();
                    // read cell.answer
                    androidTextUserAnswerAnswer = cell.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAnswer, androidTextUserAnswerAnswer);
            com.cyletix.lasting.legacy.util.DataBindingHelper.setVisibility(this.userName, cellVisibility);
            com.cyletix.lasting.session.binding.SessionBindingHelper.setUserName(this.userName, androidTextUserNameTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
