/*
 * Renders an AnswerSectionCell into the comparison card. It sets the question text and, for each
 * of the two users, a circular symbol. Each symbol's background depends on whether that user is
 * the primary user, and its text comes from a label. Only setCell marks a dirty bit and schedules
 * a rebind; the other three setters just store their values. executeBindings takes a locked
 * snapshot of the flags, reads the cell and both UserAnswerInfo entries with null checks, derives
 * the drawables and labels, and applies them all in one block.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletix.lasting.R;

/**
 * Layout to display a user's and their partner's responses in a comparison cell.
 */
@SuppressWarnings("deprecation")
public class CellAnswerSectionBindingImpl extends CellAnswerSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.user_answer_container, 5);
        sViewsWithIds.put(R.id.user_answers_container, 6);
        sViewsWithIds.put(R.id.partner_answer_container, 7);
        sViewsWithIds.put(R.id.partner_answers_container, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CellAnswerSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellAnswerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the tagged views: slot 1 is the question label, slot 2 the first user's
        // symbol and slot 3 the partner symbol. Slots 4 to 8 come from the id map.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags on the bound views once they have been located; setRootTag then lets
        // bind find this instance again from the root.
        this.mboundView0.setTag(null);
        this.partnerSymbol.setTag(null);
        this.questionLabel.setTag(null);
        this.userSymbol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; executeBindings tests 0x12, so either this bit or
                // the cell bit 0x2 triggers the update.
                mDirtyFlags = 0x10L;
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
        // Ids 42, 4, 11 and 15 select showNotes, cell, expanded and instance. A null value for
        // either boolean id throws NullPointerException when unboxed, and unknown ids return
        // false.
        if (42 == variableId) {
            setShowNotes((boolean) variable);
        }
        else if (4 == variableId) {
            setCell((com.cyletix.lasting.session.cells.AnswerSectionCell) variable);
        }
        else if (11 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (15 == variableId) {
            setInstance((com.cyletix.lasting.session.components.AnswerSectionLayout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the flag only: no dirty bit is set and no rebind is requested, so changing it alone
     * leaves the views as they are.
     */
    public void setShowNotes(boolean ShowNotes) {
        this.mShowNotes = ShowNotes;
    }
    public void setCell(@Nullable com.cyletix.lasting.session.cells.AnswerSectionCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // 0x2 is the cell bit; together with notifyPropertyChanged(4) and requestRebind, it
            // schedules a rebuild of every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stored without a dirty bit or a rebind, like setShowNotes.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    /**
     * Also stored only, with no dirty bit or rebind.
     */
    public void setInstance(@Nullable com.cyletix.lasting.session.components.AnswerSectionLayout Instance) {
        this.mInstance = Instance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so a setCell during binding sets
            // new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two drawable locals are named crosswise: this one ends up on partnerSymbol and
        // follows the second user, and the next one ends up on userSymbol and follows the first
        // user.
        android.graphics.drawable.Drawable cellUserAnswerPlaceholderIsEmptyBgTintPartnerSymbolAndroidDrawableSecondaryUserCirclePartnerSymbolAndroidDrawablePrimaryUserCircle = null;
        android.graphics.drawable.Drawable cellSecondUserIsPrimaryUserBgTintUserSymbolAndroidDrawableSecondaryUserCircleUserSymbolAndroidDrawablePrimaryUserCircle = null;
        java.lang.String cellSecondUserPlaceholder = null;
        boolean cellFirstUserPlaceholderIsEmpty = false;
        java.lang.String cellFirstUserPlaceholder = null;
        boolean cellFirstUserIsPrimaryUser = false;
        com.cyletix.lasting.session.cells.AnswerSectionCell cell = mCell;
        boolean cellSecondUserPlaceholderIsEmpty = false;

        java.lang.String cellSecondUserPlaceholderIsEmptyPartnerSymbolPartnerSymbolAndroidResourcesGetStringYouLabelCellSecondUserPlaceholder = null;
        boolean cellSecondUserIsPrimaryUser = false;
        com.cyletix.lasting.session.cells.AnswerSectionCell.UserAnswerInfo cellFirstUser = null;

        java.lang.String cellFirstUserPlaceholderIsEmptyUserSymbolUserSymbolAndroidResourcesGetStringYouLabelCellFirstUserPlaceholder = null;
        java.lang.String cellQuestion = null;
        com.cyletix.lasting.session.cells.AnswerSectionCell.UserAnswerInfo cellSecondUser = null;

        if ((dirtyFlags & 0x12L) != 0) {



                // A null cell leaves both users null, so both isPrimaryUser flags stay false and
                // both placeholders stay null. Both symbols then get secondary_user_circle and the
                // you_label string, and the question is null.
                if (cell != null) {
                    // read cell.firstUser
                    cellFirstUser = cell.getFirstUser();
                    // read cell.secondUser
                    cellSecondUser = cell.getSecondUser();
                    // read cell.question
                    cellQuestion = cell.getQuestion();
                }


                if (cellFirstUser != null) {
                    // read cell.firstUser.isPrimaryUser
                    cellFirstUserIsPrimaryUser = cellFirstUser.isPrimaryUser();
                    // read cell.firstUser.placeholder
                    cellFirstUserPlaceholder = cellFirstUser.getPlaceholder();
                }
            // Records which drawable branch was chosen in the local copy of the flags; the stored
            // flags were already cleared above.
            if((dirtyFlags & 0x12L) != 0) {
                if(cellFirstUserIsPrimaryUser) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // The second user's values decide the partner symbol: an isPrimaryUser of true
                // selects primary_user_circle, and false or a missing user selects
                // secondary_user_circle, each loaded with that view's context. The first user
                // drives userSymbol the same way.
                if (cellSecondUser != null) {
                    // read cell.secondUser.isPrimaryUser
                    cellSecondUserIsPrimaryUser = cellSecondUser.isPrimaryUser();
                    // read cell.secondUser.placeholder
                    cellSecondUserPlaceholder = cellSecondUser.getPlaceholder();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(cellSecondUserIsPrimaryUser) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read cell.secondUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
            cellUserAnswerPlaceholderIsEmptyBgTintPartnerSymbolAndroidDrawableSecondaryUserCirclePartnerSymbolAndroidDrawablePrimaryUserCircle = cellSecondUserIsPrimaryUser ? androidx.appcompat.content.res.AppCompatResources.getDrawable(partnerSymbol.getContext(), R.drawable.primary_user_circle) : androidx.appcompat.content.res.AppCompatResources.getDrawable(partnerSymbol.getContext(), R.drawable.secondary_user_circle);
            // read TextUtils.isEmpty(cell.firstUser.placeholder)
            cellFirstUserPlaceholderIsEmpty = android.text.TextUtils.isEmpty(cellFirstUserPlaceholder);
            // read cell.firstUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
            cellSecondUserIsPrimaryUserBgTintUserSymbolAndroidDrawableSecondaryUserCircleUserSymbolAndroidDrawablePrimaryUserCircle = cellFirstUserIsPrimaryUser ? androidx.appcompat.content.res.AppCompatResources.getDrawable(userSymbol.getContext(), R.drawable.primary_user_circle) : androidx.appcompat.content.res.AppCompatResources.getDrawable(userSymbol.getContext(), R.drawable.secondary_user_circle);
            // read TextUtils.isEmpty(cell.secondUser.placeholder)
            cellSecondUserPlaceholderIsEmpty = android.text.TextUtils.isEmpty(cellSecondUserPlaceholder);
            // read !TextUtils.isEmpty(cell.firstUser.placeholder)
            cellFirstUserPlaceholderIsEmpty = !cellFirstUserPlaceholderIsEmpty;
            // read !TextUtils.isEmpty(cell.secondUser.placeholder)
            cellSecondUserPlaceholderIsEmpty = !cellSecondUserPlaceholderIsEmpty;
        // By this point each ...PlaceholderIsEmpty boolean has been negated, so it is true when
        // the placeholder has text. For example, placeholder "abc" gives isEmpty false, negated to
        // true, so the label is "abc"; an empty or null placeholder ends as false, and the
        // you_label string is used instead.
        if((dirtyFlags & 0x12L) != 0) {
            if(cellFirstUserPlaceholderIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {
            if(cellSecondUserPlaceholderIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        }

        // This uses the same mask as the read phase, so views change only when the cell changed or
        // a full refresh was requested; changes to expanded, showNotes or instance alone never
        // reach here.
        if ((dirtyFlags & 0x12L) != 0) {

            // read !TextUtils.isEmpty(cell.firstUser.placeholder) ? cell.firstUser.placeholder : userSymbol.getResources().getString(R.string.you_label)
            cellFirstUserPlaceholderIsEmptyUserSymbolUserSymbolAndroidResourcesGetStringYouLabelCellFirstUserPlaceholder = (cellFirstUserPlaceholderIsEmpty) ? cellFirstUserPlaceholder : userSymbol.getResources().getString(R.string.you_label);
            // read !TextUtils.isEmpty(cell.secondUser.placeholder) ? cell.secondUser.placeholder : partnerSymbol.getResources().getString(R.string.you_label)
            cellSecondUserPlaceholderIsEmptyPartnerSymbolPartnerSymbolAndroidResourcesGetStringYouLabelCellSecondUserPlaceholder = (cellSecondUserPlaceholderIsEmpty) ? cellSecondUserPlaceholder : partnerSymbol.getResources().getString(R.string.you_label);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.partnerSymbol, cellUserAnswerPlaceholderIsEmptyBgTintPartnerSymbolAndroidDrawableSecondaryUserCirclePartnerSymbolAndroidDrawablePrimaryUserCircle);
            // The partner symbol gets the second user's label and userSymbol the first user's,
            // matching the drawables; the question label receives the question as read, which is
            // null for a null cell.
            com.cyletix.lasting.session.binding.SessionBindingHelper.setFirstCharacter(this.partnerSymbol, cellSecondUserPlaceholderIsEmptyPartnerSymbolPartnerSymbolAndroidResourcesGetStringYouLabelCellSecondUserPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionLabel, cellQuestion);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.userSymbol, cellSecondUserIsPrimaryUserBgTintUserSymbolAndroidDrawableSecondaryUserCircleUserSymbolAndroidDrawablePrimaryUserCircle);
            com.cyletix.lasting.session.binding.SessionBindingHelper.setFirstCharacter(this.userSymbol, cellFirstUserPlaceholderIsEmptyUserSymbolUserSymbolAndroidResourcesGetStringYouLabelCellFirstUserPlaceholder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showNotes
        flag 1 (0x2L): cell
        flag 2 (0x4L): expanded
        flag 3 (0x8L): instance
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(cell.firstUser.placeholder) ? cell.firstUser.placeholder : @string/you_label
        flag 6 (0x40L): !TextUtils.isEmpty(cell.firstUser.placeholder) ? cell.firstUser.placeholder : @string/you_label
        flag 7 (0x80L): cell.firstUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
        flag 8 (0x100L): cell.firstUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
        flag 9 (0x200L): cell.secondUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
        flag 10 (0x400L): cell.secondUser.isPrimaryUser ? @drawable/primary_user_circle : @drawable/secondary_user_circle
        flag 11 (0x800L): !TextUtils.isEmpty(cell.secondUser.placeholder) ? cell.secondUser.placeholder : @string/you_label
        flag 12 (0x1000L): !TextUtils.isEmpty(cell.secondUser.placeholder) ? cell.secondUser.placeholder : @string/you_label
    flag mapping end*/
}
