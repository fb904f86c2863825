package com.cyletix.lasting.data.session

/**
 * One page of a session; colorStart and colorEnd are the two halves of a two-colour background.
 */
data class Page(
    val id: Long,
    val backgroundColors: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val sessionId: Long? = null,
    val description: String? = null,
    val sessionType: String? = null,
    val allowedSelectNumber: Int? = null,
    val backgroundImageUrl: String? = null,
    val checkmarkColor: String? = null,
    val content: String? = null,
    val cta: String? = null,
    val ctaOutlineAndShadowColor: String? = null,
    val ctaTextColor: String? = null,
    val heroImageUrl: String? = null,
    val keyConceptId: Long? = null,
    val mediaUrl: String? = null,
    val position: Int? = null,
    val progressColor: String? = null,
    val textColor: String? = null,
    val colorStart: String? = null,
    val colorEnd: String? = null
)
