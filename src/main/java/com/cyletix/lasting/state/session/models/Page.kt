/*
 * A serializable session page that carries its content, media and every visual setting, including
 * colors, gradients and images, as nullable strings or numbers. Only the id is required, so anyone
 * drawing the page must be ready for each field to be missing.
 */
package com.cyletix.lasting.state.session.models

import java.io.Serializable

data class Page(
    val id: Long,
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val sessionId: Long?,
    val description: String?,
    val content: String?,
    val mediaUrl: String?,
    val cta: String?,
    val position: Int?,
    val backgroundGradientStart: String?,
    val backgroundGradientEnd: String?,
    val textColor: String?,
    val ctaLabelColor: String?,
    val backgroundColors: String?,
    val ctaShadowColor: String?,
    val checkmarkColor: String?,
    val progressColor: String?,
    val backgroundImageUrl: String?,
    val allowedSelectNumber: Int?,
    val heroImageUrl: String?,
    val keyConceptId: Long?
) : Serializable
