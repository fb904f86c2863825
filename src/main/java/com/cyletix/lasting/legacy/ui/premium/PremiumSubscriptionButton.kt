/*
 * A card-style button for one subscription option that shows type, length and price text and a
 * selected background. The init block inflates its layout into the card, and onFinishInflate looks
 * up the child views; until then the view fields are null and the setters do nothing. Assigning
 * skuDetails stores the product details and copies their price into the price label.
 */
package com.cyletix.lasting.legacy.ui.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.android.billingclient.api.SkuDetails
import com.cyletix.lasting.R

class PremiumSubscriptionButton(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    var buttonContainer: CardView? = null
    var type: TextView? = null
    var price: TextView? = null
    var subscriptionLength: TextView? = null

    /**
     * Tracks selection here because setSelected below does not call super, so the View's own
     * selected state is left unchanged.
     */
    var isButtonSelected = false
        private set

    // Holds the value behind skuDetails, which must be set before it is read
    private var skuDetailsValue: SkuDetails? = null

    /**
     * Reading this before any assignment throws, just as an unset lateinit would; every assignment
     * also refreshes the price label.
     */
    var skuDetails: SkuDetails
        get() = skuDetailsValue
            ?: throw UninitializedPropertyAccessException("lateinit property skuDetails has not been initialized")
        set(value) {
            skuDetailsValue = value
            setPrice(value.price)
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.premium_subscription_button, this)
    }

    /**
     * Zero elevation and no clipping let content extend past the card's bounds without a card
     * shadow.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        cardElevation = 0f
        clipChildren = false
        clipToPadding = false

        buttonContainer = findViewById(R.id.button_container)
        type = findViewById(R.id.subscription_type_text)
        price = findViewById(R.id.subscription_price_text)
        subscriptionLength = findViewById(R.id.subscription_length_text)
    }

    fun setType(lengthLabel: String?) {
        type?.text = lengthLabel
    }

    fun setSubscriptionLength(lengthLabel: String?) {
        subscriptionLength?.text = lengthLabel
    }

    fun setPrice(priceString: String?) {
        price?.text = priceString
    }

    /**
     * Selecting swaps in the selected-card drawable on the inner container, and deselecting
     * removes its background entirely.
     */
    override fun setSelected(selected: Boolean) {
        isButtonSelected = selected
        buttonContainer?.background = if (selected) ContextCompat.getDrawable(context, R.drawable.premium_card_selected_background) else null
    }

}
