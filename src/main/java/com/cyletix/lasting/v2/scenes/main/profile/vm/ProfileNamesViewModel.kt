/*
 * Holds the signed-in user for a profile name screen and sends an edited first name, with a
 * wedding date, through the partner-details update. On each resume, refreshUser fetches the user
 * into userResult. updateUserDetails reads that loaded user, so it does nothing until a fetch has
 * delivered data. Each result stream first gets a LOADING state that keeps its previous data, then
 * the mapped outcome of its use case.
 */
package com.cyletix.lasting.v2.scenes.main.profile.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.cyletix.lasting.data.user.User
import com.cyletix.lasting.data.user.params.UpdatePartnerDetailsParams
import com.cyletix.lasting.data.user.requests.UpdatePartnerDetailsRequest
import com.cyletix.lasting.domain.auth.LogoutUseCase
import com.cyletix.lasting.domain.user.FetchUserUseCase
import com.cyletix.lasting.domain.user.UpdatePartnerDetailsUseCase
import com.cyletix.lasting.v2.common.base.vm.BaseViewModelNew
import com.cyletix.lasting.v2.presentation.ViewState
import com.cyletix.lasting.v2.utils.analytics.AnalyticsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileNamesViewModel(
    private val fetchUserUseCase: FetchUserUseCase,
    private val updatePartnerDetailsUseCase: UpdatePartnerDetailsUseCase,
    logoutUseCase: LogoutUseCase,
    analyticsTracking: AnalyticsTracking
) : BaseViewModelNew(logoutUseCase, analyticsTracking) {

    /**
     * Latest fetched user; updateUserDetails reads the user id and the fallback wedding date from
     * its data.
     */
    private val userResult = MutableLiveData<ViewState<User>>()
    /**
     * Outcome of the last save, kept apart from userResult so a save can be reported separately
     * from the fetch.
     */
    private val userUpdateResult = MutableLiveData<ViewState<User>>()

    /**
     * Wedding date picked on the screen, if any; while it is null the update uses the date already
     * stored on the user.
     */
    var weddingDate: Double? = null

    fun userResult(): LiveData<ViewState<User>> = userResult
    fun userUpdateResult(): LiveData<ViewState<User>> = userUpdateResult

    /**
     * When the screen resumes, get the user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun refreshUser() {
        viewModelScope.launch {
            // Posting LOADING with the old data keeps the previous user visible while the fetch
            // runs.
            userResult.postValue(
                ViewState(
                    status = ViewState.Status.LOADING,
                    data = userResult.value?.data
                )
            )
            withContext(Dispatchers.IO) {
                userResult.postValue(
                    mapResultToViewResult(fetchUserUseCase.executeNow(true))
                )
            }
        }
    }

    /**
     * Update the users details.
     */
    fun updateUserDetails(name: String) {
        // If no user has been loaded yet, the whole update is skipped and userUpdateResult gets no
        // new state.
        val user = userResult.value?.data

        if (user != null) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    userUpdateResult.postValue(
                        ViewState(
                            status = ViewState.Status.LOADING,
                            data = userUpdateResult.value?.data
                        )
                    )

                    // For example, a null field with a stored date sends the stored date, while
                    // both null leads to the ERROR branch below.
                    val weddingDate = weddingDate ?: user.weddingDate

                    // If there's no name or wedding date, this operation ends in an error.
                    if (name.isBlank() || weddingDate == null) {
                        userUpdateResult.postValue(ViewState(ViewState.Status.ERROR, userUpdateResult.value?.data))
                        // This leaves only the IO block, which is the coroutine's last step, so no
                        // request is sent.
                        return@withContext
                    }

                    val updateUser = UpdatePartnerDetailsRequest.UserUpdate(
                        firstName = name,
                        weddingDate = weddingDate
                    )
                    val params = UpdatePartnerDetailsParams(
                        userId = user.id!!,
                        request = UpdatePartnerDetailsRequest(
                            user = updateUser
                        )
                    )

                    val outcome =
                        mapResultToViewResult(updatePartnerDetailsUseCase.executeNow(params))
                    // The mapped result replaces the LOADING state posted above.
                    userUpdateResult.postValue(outcome)
                }
            }
        }
    }

}
