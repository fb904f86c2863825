/*
 * Attaches one adapter at start-up, stores its page index in the view model, then observes the key
 * concept list for the view's lifetime. Each success keeps only the concepts whose unlocked flag
 * matches the page and replaces the adapter's items; errors go to handleError, and a tap routes to
 * the concept's detail.
 */
package com.cyletix.lasting.v2.scenes.main.profile.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.cyletix.lasting.R
import com.cyletix.lasting.common.AppConstants
import com.cyletix.lasting.databinding.FragmentKeyConceptsBinding
import com.cyletix.lasting.v2.common.fragments.BaseViewModelFragment
import com.cyletix.lasting.v2.common.listeners.OnBaseItemClicked
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.presentation.routing.MainRouter
import com.cyletix.lasting.v2.scenes.main.profile.adapters.KeyConceptsAdapter
import com.cyletix.lasting.v2.scenes.main.profile.cells.KeyConceptCell
import com.cyletix.lasting.v2.scenes.main.profile.vm.KeyConceptListViewModel

/**
 * One page of the profile's key concepts (its page index under POSITION_EXTRA): page 0 lists the
 * key concepts the user has unlocked, page 1 those still locked. A tap opens the key concept.
 */
class KeyConceptListFragment :
    BaseViewModelFragment<MainRouter, FragmentKeyConceptsBinding, KeyConceptListViewModel>(KeyConceptListViewModel::class),
    OnBaseItemClicked<KeyConceptCell> {

    private val mAdapter = KeyConceptsAdapter()

    override fun getLayoutResourceId(): Int = R.layout.fragment_key_concepts

    override fun onInitialize() {
        super.onInitialize()
        // With no arguments the position is null, and since null == 0 is false, such a page shows
        // the locked concepts, just as page 1 does.
        mViewModel.position = arguments?.getInt(AppConstants.IntentExtras.POSITION_EXTRA, 0)
        mAdapter.mBaseItemClickedListener = this
        mBinding.keyConceptsList.layoutManager = LinearLayoutManager(context)
        mBinding.keyConceptsList.adapter = mAdapter

        mViewModel.keyConceptsListResult().observe(viewLifecycleOwner) { state ->
            when (state?.status) {
                // Example: on page 1 the test is isUnlocked == false, so an unlocked concept drops
                // out; a null list gives an empty page.
                ViewState.Status.SUCCESS -> mAdapter.setItems(
                    state.data.orEmpty().filter { it.isUnlocked == (mViewModel.position == 0) }.map { KeyConceptCell(it) }
                )
                ViewState.Status.ERROR -> handleError(state.error)
                else -> {}
            }
        }
    }

    override fun onItemClicked(data: KeyConceptCell) {
        router.showKeyConceptDetail(data.keyConcept.id, "Key Concepts List")
    }
}
