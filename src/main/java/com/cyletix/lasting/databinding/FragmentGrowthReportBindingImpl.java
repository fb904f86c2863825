/*
 * Concrete binding for the growth report layout. Setting showProgress or pageSubTitle stores the
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then drives the
 * swipe-refresh spinner and the subtitle text from those bits. The included next-button binding is
 * linked as a child, and invalidation, pending checks, the lifecycle owner and execution are
 * passed on to it.
 */
package com.cyletix.lasting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletix.lasting.R;
import com.cyletix.lasting.legacy.model.User;

public class FragmentGrowthReportBindingImpl extends FragmentGrowthReportBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the included session_next_button goes into slot 4 under the content container
    // at slot 1, and the listed ids map to slots 5 to 7. Slot 0 is the root frame, slot 2 the
    // swipe refresh and slot 3 the subtitle.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
      new String[] {"session_next_button"},
      new int[] {4},
      new int[] {R.layout.session_next_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
  }

  public FragmentGrowthReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentGrowthReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed local field, id 0, which is the next-button binding handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (SwipeRefreshLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (FrameLayout) bindings[0]
        , (SessionNextButtonBinding) bindings[4]
        , (ScrollView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
    );
    this.comparisonSwipeRefresh.setTag(null);
    this.contentContainer.setTag(null);
    this.mainContainer.setTag(null);
    setContainedBinding(this.nextButtonLayout);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x10 lies in both masks 0x14 and 0x18, so the next pass sets both the spinner and
          // the subtitle.
          mDirtyFlags = 0x10L;
    }
    nextButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
        if (nextButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 59, 44 and 26 go to the user, showProgress and pageSubTitle setters; any other id
    // returns false.
    if (59 == variableId) {
      setUser((User) variable);
    }
    else if (44 == variableId) {
      setShowProgress((Boolean) variable);
    }
    else if (26 == variableId) {
      setPageSubTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
  }

  @Override
  public void setShowProgress(@Nullable Boolean ShowProgress) {
    this.mShowProgress = ShowProgress;
    synchronized(this) {
      // Bit 0x4 reaches only mask 0x14, so the subtitle is not rewritten when just the spinner
      // state changes.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setPageSubTitle(@Nullable String PageSubTitle) {
    this.mPageSubTitle = PageSubTitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    nextButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNextButtonLayout((SessionNextButtonBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNextButtonLayout(SessionNextButtonBinding NextButtonLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x1 is in neither mask, so a change in the included layout leads only to
              // executeBindingsOn(nextButtonLayout).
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
      mDirtyFlags = 0;
    }
    // Both values are read once at the start, so several setter calls before this pass show up
    // only as the latest value.
    java.lang.Boolean showProgress = mShowProgress;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowProgress = false;
    java.lang.String pageSubTitle = mPageSubTitle;

    // safeUnbox turns a null showProgress into false, so clearing the value stops the refresh
    // spinner.
    if((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showProgress)
            androidxDatabindingViewDataBindingSafeUnboxShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.comparisonSwipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxShowProgress);
    }
    // For example, setPageSubTitle alone leaves 0x8. Since 0x8 & 0x14 is 0, the spinner is left
    // alone, while 0x8 & 0x18 is 0x8, so the subtitle gets the new text, null included.
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, pageSubTitle);
    }
    executeBindingsOn(nextButtonLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nextButtonLayout
      flag 2 (0x4L): showProgress
      flag 3 (0x8L): pageSubTitle
      flag 4 (0x10L): null
    flag mapping end*/
}
