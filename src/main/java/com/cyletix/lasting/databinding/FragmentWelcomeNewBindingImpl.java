/*
 * Binds the welcome screen layout. The constructor finds views under the root, puts them in fixed
 * array slots and casts them into the base class fields. It also keeps the included small-progress
 * layout as a child binding. setShowProgress stores the value, sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the object lock, pushes the value
 * to the child only when an explicit change or a full invalidation is pending, and runs the
 * child's bindings. Invalidation and the lifecycle owner are passed down to the child as well.
 */
package com.cyletix.lasting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWelcomeNewBindingImpl extends FragmentWelcomeNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes layout_small_progress, and that binding goes into slot 1
        // of the six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_small_progress"},
            new int[] {1},
            new int[] { com.cyletix.lasting.R.layout.layout_small_progress});
        // These ids fill slots 2 to 5, the indices the private constructor casts into its view
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyletix.lasting.R.id.title, 2);
        sViewsWithIds.put(com.cyletix.lasting.R.id.text, 3);
        sViewsWithIds.put(com.cyletix.lasting.R.id.welcome_button, 4);
        sViewsWithIds.put(com.cyletix.lasting.R.id.nwm_logo, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so work is pending before invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;



	public FragmentWelcomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentWelcomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The one local field is the included progress binding, which onFieldChange sees as local
		// field 0.
		super(bindingComponent, root, 1
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (com.cyletix.lasting.databinding.LayoutSmallProgressBinding) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[4]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.progressInclude);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing, and 0x4 alone still passes the 0x6 mask in
				// executeBindings, so showProgress is pushed again.
				mDirtyFlags = 0x4L;
		}
		progressInclude.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (progressInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 44 is the binding id of showProgress
		if (44 == variableId) {
			// A null variable for this id throws NullPointerException when it is unboxed.
			setShowProgress((boolean) variable);
		}
		else {
			variableSet = false;
		}
            return variableSet;
	}

	@Override
	public void setShowProgress(boolean ShowProgress) {
		this.mShowProgress = ShowProgress;
		synchronized(this) {
			// ORed in, so bits already pending, such as 0x1 from the child, survive until the next
			// bind.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeProgressInclude((com.cyletix.lasting.databinding.LayoutSmallProgressBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeProgressInclude(com.cyletix.lasting.databinding.LayoutSmallProgressBinding ProgressInclude, int fieldId) {
		// Only field id 0 from the child sets bit 0x1 and counts as handled; any other id returns
		// false.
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
			// Copies and clears the flags under the lock, so a setter that runs during the bind
			// leaves new bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean showProgress = mShowProgress;
		// 0x6 is 0x2 | 0x4. After setShowProgress(true) the flags are 0x2, and 0x2 & 0x6 is not 0,
		// so setShow(true) runs. A change that comes only from the child gives 0x1 & 0x6 = 0, so
		// the call is skipped.
		if ((dirtyFlags & 0x6L) != 0) {
			this.progressInclude.setShow(showProgress);
		}
		// Runs on every pass, whatever the flags, so the child's own pending changes get applied.
		executeBindingsOn(progressInclude);
	}
	/* flag mapping
        flag 0 (0x1L): progressInclude
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
