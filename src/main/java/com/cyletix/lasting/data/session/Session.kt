/*
 * A mutable model of one session's display text, images, colours, media link, series link, pages,
 * citations and key concept ids, keyed by the id it overrides from BaseModel. Every constructor
 * field except id may be left out and takes its default.
 */
package com.cyletix.lasting.data.session

import com.cyletix.lasting.data.common.BaseModel

data class Session(
	public override var id: Long,
	var thumbnailImageUrl: String? = null,
	var heroImageUrl: String? = null,
	var title: String? = null,
	var subtitle: String? = null,
	var description: String? = null,
	var position: Int? = null,
	var minutes: Int? = null,
	var backgroundColors: String? = null,
	var seriesId: Long? = null,
	var seriesTitle: String? = null,
	var backgroundImageUrl: String? = null,
	var mediaUrl: String? = null,
	var researchCitations: List<String>? = null,
	var isLastPageResults: Boolean = false,

	var pages: List<Page>? = null,

	var keyConceptIds:List<Long>? = null
) : BaseModel() {
	/**
	 * These four properties sit in the class body, so the generated equals, hashCode, copy and
	 * toString ignore them and copy leaves them at their defaults.
	 */
	var category: SessionCategory? = null
	var sessionType: SessionType? = null

	var fullDetails: Boolean = false
	var sessionCategoryId: Long? = null

	/**
	 * The type value is matched without case against "assessment2" or "assessment 2". A null
	 * sessionType gives false, because the nullable String.equals with a non-null argument returns
	 * false.
	 */
	val isAssessment2: Boolean
		get() = sessionType?.value().equals("assessment2", ignoreCase = true) || sessionType?.value()
			.equals("assessment 2", ignoreCase = true)
}
