package com.cyletix.lasting.legacy.webservice.data.user

import com.google.gson.annotations.SerializedName

/**
 * The user id travels at the top level and the changed fields go under "user". Each factory fills
 * only the fields for its kind of update.
 */
class UpdateUserRequest {
    private var user: UserUpdate? = null

    // ID
    var id = 0

    /**
     * isConnect and isTrial are non-null, so Gson always writes them. isTrial goes out as false
     * except from makeReceipt.
     */
    private class UserUpdate {
        // Is this a Connect update (defaults to true)
        @SerializedName("is_connect")
        var isConnect = true

        // Premium Access
        @SerializedName("is_connect_premium")
        var isConnectPremium: Boolean? = null

        // Receipt Data
        @SerializedName("receipt_data")
        var receiptData: String? = null

        // Product ID
        @SerializedName("product_id")
        var productID: String? = null

        // Price
        var price: String? = null

        // Platform
        var platform: String? = null

        // Is trial
        @SerializedName("is_trial")
        var isTrial = false

        // Expiry Date
        @SerializedName("expires_at")
        var expiresAt: String? = null

        // Partner Code
        @SerializedName("partner_code")
        var partnerCode: String? = null

        // First Name
        @SerializedName("first_name")
        var firstName: String? = null

        // Partner Name
        @SerializedName("significant_other")
        var partnerName: String? = null

        // Wedding Date
        @SerializedName("wedding_date")
        var weddingDate: Double? = null

        // Subscription code
        @SerializedName("subscription_code")
        var subscriptionCode: String? = null

        // Last name
        @SerializedName("last_name")
        var lastName: String? = null

        // Email
        var email: String? = null
    }

    companion object {
        /**
         * Create a request to update a user's premium access.
         *
         * @param id      The ID of the user
         * @param premium If this is a premium user
         * @return The request
         */
        @JvmStatic
        fun make(id: Int, premium: Boolean): UpdateUserRequest {
            val request = UpdateUserRequest()
            val user = UserUpdate()
            // The default is already true. Every factory still sets it explicitly.
            user.isConnect = true
            user.isConnectPremium = premium
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user with the receipt.
         *
         * @param id          The ID of the user
         * @param receiptData The receipt
         * @param productID   The product ID
         * @param expiryDate  The expiry date
         * @param price       The price paid
         * @param isTrial     Is the user in a trial period
         * @return The request
         */
        @JvmStatic
        fun makeReceipt(
            id: Int, receiptData: String?, productID: String?,
            expiryDate: String?, price: String?, isTrial: Boolean
        ): UpdateUserRequest {
            // A receipt update always marks the user premium and sends the platform as "android",
            // whatever the receipt holds.
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.receiptData = receiptData
            user.isConnectPremium = true
            user.productID = productID
            user.expiresAt = expiryDate
            user.price = price
            user.platform = "android"
            user.isTrial = isTrial
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user's partner code.
         *
         * @param id          The ID of the user
         * @param partnerCode The partner code
         * @return The request
         */
        @JvmStatic
        fun make(id: Int, partnerCode: String?): UpdateUserRequest {
            // The overloads of make are told apart by parameter count and types. One String is a
            // subscription code, an Int and one String a partner code, and an Int and two Strings
            // the names.
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.partnerCode = partnerCode
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user's first name and partner name.
         *
         * @param id          The ID of the user
         * @param firstName   The first name
         * @param partnerName The partner name
         * @return The request
         */
        @JvmStatic
        fun make(id: Int, firstName: String?, partnerName: String?): UpdateUserRequest {
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.firstName = firstName
            user.partnerName = partnerName
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user's first and last name.
         *
         * @param id        The ID of the user
         * @param firstName The first name
         * @param lastName  The last name
         * @return The request
         */
        @JvmStatic
        fun makeUpdateUserNames(id: Int, firstName: String?, lastName: String?): UpdateUserRequest {
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.firstName = firstName
            user.lastName = lastName
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user's partner name.
         *
         * @param id        The ID of the user
         * @param firstName The partner name
         * @return The request
         */
        @JvmStatic
        fun makeUpdatePartnerName(id: Int, firstName: String?): UpdateUserRequest {
            // The parameter named firstName fills partnerName, which is sent as
            // "significant_other".
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.partnerName = firstName
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a user's email.
         *
         * @param id    The ID of the user
         * @param email The new email
         * @return The request
         */
        @JvmStatic
        fun makeEmail(id: Int, email: String?): UpdateUserRequest {
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.email = email
            request.id = id
            request.user = user
            return request
        }

        /**
         * Create a request to update a subscription license code.
         *
         * @param subscriptionCode The code
         * @return The request
         */
        @JvmStatic
        fun make(subscriptionCode: String?): UpdateUserRequest {
            // No id is set here, so the request carries the default id of 0.
            val request = UpdateUserRequest()
            val user = UserUpdate()
            user.isConnect = true
            user.subscriptionCode = subscriptionCode
            request.user = user
            return request
        }
    }
}
