/*
 * Sends the subscription code under its snake_case JSON key.
 */
package com.cyletix.lasting.legacy.webservice.data.user

import com.google.gson.annotations.SerializedName

class SubscribeUserRequest(@SerializedName("subscription_code") val code: String?)
