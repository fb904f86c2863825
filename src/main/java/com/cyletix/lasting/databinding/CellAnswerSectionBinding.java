/*
 * Declares the handles for the cell_answer_section card: a question label, plus a symbol TextView
 * and an answers container for each of the two users, with containers around them. It holds four
 * bindable values: the cell, the expanded and show-notes flags, and an AnswerSectionLayout
 * instance. Getters read the stored fields, and the setters are left to the subclass. Static
 * factories inflate the layout or bind an existing view, and the shorter overloads supply the
 * library's default component.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cyletix.lasting.R;
import com.cyletix.lasting.session.cells.AnswerSectionCell;
import com.cyletix.lasting.session.components.AnswerSectionLayout;

/**
 * Layout to display a user's and their partner's responses in a comparison cell.
 */
@SuppressWarnings("deprecation")
public abstract class CellAnswerSectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The container views carry ids only, so the subclass takes them from its id map rather than
     * binding values to them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout partnerAnswerContainer;
    @NonNull
    public final LinearLayout partnerAnswersContainer;
    @NonNull
    public final TextView partnerSymbol;
    @NonNull
    public final TextView questionLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userAnswerContainer;
    @NonNull
    public final LinearLayout userAnswersContainer;
    @NonNull
    public final TextView userSymbol;
    /**
     * The primitive flags default to false until their setters run.
     */
    @Bindable
    protected boolean mShowNotes;
    @Bindable
    protected AnswerSectionCell mCell;
    @Bindable
    protected boolean mExpanded;
    /**
     * getInstance returns whatever was last stored, null by default.
     */
    @Bindable
    protected AnswerSectionLayout mInstance;
    /**
     * The parameter order differs from the layout's slot order; the subclass casts each slot into
     * the matching position.
     */
    protected CellAnswerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , androidx.constraintlayout.widget.ConstraintLayout partnerAnswerContainer
        , LinearLayout partnerAnswersContainer
        , TextView partnerSymbol
        , TextView questionLabel
        , androidx.constraintlayout.widget.ConstraintLayout userAnswerContainer
        , LinearLayout userAnswersContainer
        , TextView userSymbol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.partnerAnswerContainer = partnerAnswerContainer;
        this.partnerAnswersContainer = partnerAnswersContainer;
        this.partnerSymbol = partnerSymbol;
        this.questionLabel = questionLabel;
        this.userAnswerContainer = userAnswerContainer;
        this.userAnswersContainer = userAnswersContainer;
        this.userSymbol = userSymbol;
    }
    /**
     * The setters are abstract, so the subclass decides which of them mark dirty bits and trigger
     * a rebind.
     */
    public abstract void setShowNotes(boolean showNotes);
    public boolean getShowNotes() {
        return mShowNotes;
    }
    public abstract void setCell(@Nullable AnswerSectionCell cell);
    public abstract void setExpanded(boolean expanded);
    public boolean getExpanded() {
        return mExpanded;
    }
    @Nullable
    public AnswerSectionCell getCell() {
        return mCell;
    }
    public abstract void setInstance(@Nullable AnswerSectionLayout instance);
    @Nullable
    public AnswerSectionLayout getInstance() {
        return mInstance;
    }
    /**
     * Delegates with the default component; it is equivalent to the deprecated overload below.
     */
    @NonNull
    public static CellAnswerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates cell_answer_section under root and attaches it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<CellAnswerSectionBinding>inflateInternal(inflater, R.layout.cell_answer_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellAnswerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return androidx.databinding.ViewDataBinding.<CellAnswerSectionBinding>inflateInternal(inflater, R.layout.cell_answer_section, null, false, bindingComponent);
    }
    @NonNull
    public static CellAnswerSectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellAnswerSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a cell_answer_section layout, because the result is cast to
        // this type.
        return (CellAnswerSectionBinding)bind(bindingComponent, view, R.layout.cell_answer_section);
    }
}
