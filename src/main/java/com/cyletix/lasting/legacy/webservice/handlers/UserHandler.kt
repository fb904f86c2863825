/*
 * Static entry points for user-profile, subscription-code and next-session requests. Each method
 * creates either the default UserService or its Azure variant and enqueues one call. Default calls
 * report to an untyped WebserviceResponseHandler. Azure calls use WebserviceResponseHandlerAzure
 * typed to the expected body, such as UserProfileResponse or Int. Nothing is cached between calls.
 */
package com.cyletix.lasting.legacy.webservice.handlers

import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandlerAzure
import com.cyletix.lasting.legacy.webservice.data.user.CreateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscribeUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.SubscriptionCodeValidationRequest
import com.cyletix.lasting.legacy.webservice.data.user.UpdateUserRequest
import com.cyletix.lasting.legacy.webservice.data.user.UserProfileResponse
import com.cyletix.lasting.legacy.webservice.services.UserService

object UserHandler : BaseHandler()
{
    @JvmStatic fun getProfile(handler: WebserviceResponseHandler?)
    {
        createService(UserService::class.java).getProfile()
            .enqueue(getDefaultCallback(handler))
    }

    /**
     * This variant goes through the Azure service and callback, so the handler receives a parsed
     * UserProfileResponse instead of the untyped result from getProfile.
     */
    @JvmStatic fun getProfileNew(handler: WebserviceResponseHandlerAzure<UserProfileResponse>?)
    {
        createAzureService(UserService::class.java).getProfileNew()
            .enqueue(getDefaultCallbackAzure(handler))
    }

    @JvmStatic fun createUser(request: CreateUserRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).createUser(request)
            .enqueue(getDefaultCallback(handler))

    }

    /**
     * The user id for the request target is taken from request.id, so that field must be set
     * before calling; updatePartnerDetails follows the same rule.
     */
    @JvmStatic fun updatePremiumStatus(request: UpdateUserRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).updatePremiumStatus(request.id, request)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun updatePartnerDetails(request: UpdateUserRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).updatePartnerDetails(request.id, request)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun updateOrganisationCode(userId: Int, request: UpdateUserRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).updatePartnerDetails(userId, request)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun useLastingCode(request: SubscribeUserRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).useLastingCode(request)
            .enqueue(getDefaultCallback(handler))
    }

    @JvmStatic fun validateSubscriptionCode(request: SubscriptionCodeValidationRequest, handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).validateSubscriptionCode(request)
            .enqueue(getDefaultCallback(handler))
    }

    fun getNextSession(handler: WebserviceResponseHandler?) {
        createService(UserService::class.java).getNextSession()
            .enqueue(getDefaultCallback(handler))
    }

    fun getNextSessionId(handler: WebserviceResponseHandlerAzure<Int>?) {
        // The safe call means that when the service returns no call, nothing is enqueued and the
        // handler is never notified.
        createAzureService(UserService::class.java).getNextSessionId()
            ?.enqueue(getDefaultCallbackAzure(handler))
    }

    @JvmStatic fun markUserChatOpened(handler: WebserviceResponseHandler?)
    {
        createService(UserService::class.java).markCoachingChatOpened()
            .enqueue(getDefaultCallback(handler))
    }
}
