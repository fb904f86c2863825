/*
 * Keeps quiz answers per session in memory and reconciles the user's local, unsent answers with
 * the answers the server returns. Pages record answers through addQuizSelections and
 * addQuizTextResponses. These mark changed answers as unsent in newSessionQuizes and then rebuild
 * the session's merged entry in sessionQuizes through copyQuizData. Readers such as getTextAnswers
 * prefer the unsent data and fall back to the merged data. Server answers arrive as EventBus
 * events on the main thread: a full answer list rebuilds sessionQuizes through
 * populateSessionQuizAnswers, and a single saved answer drops that page's unsent copies and
 * extends answersPerPage. The instance only gets these events while it is registered on the
 * default EventBus, which shared and cleanUp both arrange.
 */
package com.cyletix.lasting.legacy.controllers

import android.util.SparseArray
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.model.QuizData
import com.cyletix.lasting.legacy.model.QuizItem
import com.cyletix.lasting.legacy.model.UserQuizAnswer
import com.cyletix.lasting.legacy.webservice.data.base.WebserviceResponseHandler
import com.cyletix.lasting.legacy.webservice.data.user_quiz.QuizAnswerResponse
import com.cyletix.lasting.legacy.webservice.data.user_quiz.UserQuizResponse
import com.cyletix.lasting.legacy.webservice.handlers.UserQuizHandler
import com.cyletix.lasting.v2.extensions.TAG
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class QuizController {

	/**
	 * Unsent local answers per session id. An entry may be the same object that sessionQuizes held
	 * before copyQuizData replaced it, so its maps are the ones removeTextAnswer and
	 * removeSelectionAnswer edit.
	 */
	var newSessionQuizes = SparseArray<QuizData>()
	/**
	 * Merged view per session id of server and local answers; copyQuizData and
	 * populateSessionQuizAnswers each replace a session's entry with a new QuizData.
	 */
	var sessionQuizes = SparseArray<QuizData>()
	/**
	 * Server answers keyed by page id alone, not by session. onSuccessResponse(UserQuizResponse)
	 * sets one-element lists, while a saved-answer event appends one UserQuizAnswer per text
	 * answer or selection.
	 */
	var answersPerPage = SparseArray<ArrayList<UserQuizAnswer>>()
	// ========= INIT ===========

	companion object {

		lateinit var instance: QuizController

		// Creates the instance on the first call and registers it with the default EventBus so its
		// @Subscribe handlers receive responses; later calls return that same object until cleanUp
		// swaps it.
		@JvmStatic fun shared(): QuizController {
			if (!Companion::instance.isInitialized) {
				instance = QuizController()
				EventBus.getDefault().register(instance)
			}
			return instance

		}

	}

	/**
	 * Drops all cached answers by installing a fresh instance; unregistering first stops the old
	 * object from receiving events and writing to state that shared no longer returns.
	 */
	fun cleanUp() {
		EventBus.getDefault().unregister(this)
		instance = QuizController()
		EventBus.getDefault().register(instance)
	}

	// =========== API ================

	fun getQuizAnswers(sessionId: Int, handler: WebserviceResponseHandler?) {
		UserQuizHandler.getUserQuizAnswerDetails(sessionId, QuizAnswerDetailsCallback(handler))
	}

	fun getQuizAnswers(handler: WebserviceResponseHandler?) {
		UserQuizHandler.getUserQuizAnswers(QuizAnswersCallback(handler))
	}

	/**
	 * Session data wins: every local answer is copied there, while a saved page leaves
	 * newSessionQuizes, whose entry then lacks it. Unsent data is the fallback.
	 */
	fun getQuizDataForSessionID(sessionID: Int): QuizData? {
		// Check if session quiz data exists and return it else return new answers
		return sessionQuizes[sessionID] ?: newSessionQuizes[sessionID]
	}

	/**
	 * Takes the unsent list from newSessionQuizes when it is non-empty, otherwise the merged list
	 * from sessionQuizes. An empty list is reported as null, as is a page without an id or
	 * session. Example: unsent [] and merged ["a"] gives ["a"].
	 */
	fun getTextAnswers(page: Page): ArrayList<String>? {
		val pageId = page.id
		val sessionId = page.sessionId
		var textAnswers: ArrayList<String>? = null
		Timber.tag(TAG()).d("getting text answers for session: [$sessionId] -> page [$pageId]")
		if (pageId != null && sessionId != null) {
			if (newSessionQuizes.get(sessionId) != null) {
				textAnswers = newSessionQuizes[sessionId]?.textResponsesPerPage?.get(pageId)
				if (textAnswers == null || textAnswers.isEmpty()) {
					if (sessionQuizes[sessionId] == null) {
						return null
					}
					textAnswers = sessionQuizes[sessionId]?.textResponsesPerPage?.get(pageId)
					if (textAnswers == null || textAnswers.isEmpty()) {
						return null
					}
				}
			} else {
				if (sessionQuizes[sessionId] == null) {
					return null
				}
				textAnswers = sessionQuizes[sessionId]?.textResponsesPerPage?.get(pageId)
				if (textAnswers == null || textAnswers.isEmpty()) {
					return null
				}
			}
		}
		return textAnswers
	}

	/**
	 * Same lookup order and null rules as getTextAnswers, for selected items; a null page also
	 * yields null.
	 */
	fun getQuizSelection(page: Page?): ArrayList<QuizItem>? {
		var selection: ArrayList<QuizItem>? = null
		if (page != null) {
			val pageId = page.id
			val sessionId = page.sessionId
			Timber.tag(TAG()).d("getting quiz selections for session: [$sessionId] -> page [$pageId]")
			if (pageId != null && sessionId != null) {
				if (newSessionQuizes.get(sessionId) != null) {
					selection = newSessionQuizes[sessionId]?.selectionsPerPage?.get(pageId)
					if (selection == null || selection.isEmpty()) {
						if (sessionQuizes[sessionId] == null) {
							return null
						}
						selection = sessionQuizes[sessionId]?.selectionsPerPage?.get(pageId)
						if (selection == null || selection.isEmpty()) {
							return null
						}
					}
				} else {
					if (sessionQuizes[sessionId] == null) {
						return null
					}
					selection = sessionQuizes[sessionId]?.selectionsPerPage?.get(pageId)
					if (selection == null || selection.isEmpty()) {
						return null
					}
				}
			}
		}
		return selection
	}

	/**
	 * True only for a question page whose session has merged data with answers and whose
	 * answersPerPage list is non-empty. Local answers alone never count, because answersPerPage is
	 * filled only by the server event handlers.
	 */
	fun hasAnswerBeenSubmitted(page: Page): Boolean {
		val pageId = page.id
		val sessionId = page.sessionId
		var answerSubmitted = false
		if (pageId != null && sessionId != null && page.type != "intro-pages" && page.type != "quiz-result-pages") {
			val quizData = sessionQuizes[sessionId]
			if (quizData != null) {
				val answers = answersPerPage[pageId]
				if (quizData.hasAnswers() && answers != null) {
					answerSubmitted = answers.isNotEmpty()
				}
			}
		}
		return answerSubmitted
	}

	/**
	 * Marks selections as unsent in newSessionQuizes only when they differ from what the session
	 * already holds, and on every path ends by rebuilding the session's sessionQuizes entry
	 * through copyQuizData.
	 */
	fun addQuizSelections(page: Page?, selections: ArrayList<QuizItem>) {
		if (page != null) {
			val pageId = page.id
			val sessionId = page.sessionId
			if (pageId != null && sessionId != null) {
				var quizData = sessionQuizes[sessionId]
				// Reached only while sessionQuizes has no entry for the session, since
				// copyQuizData below then creates one. The new QuizData replaces any
				// newSessionQuizes entry for that session.
				if (quizData == null) {
					Timber.tag(TAG()).d("adding quiz selection answer for page [$pageId] with selections: [${selections.size}] -> new answer")
					quizData = QuizData()
					quizData.addQuizSelections(page, selections)
					newSessionQuizes.put(sessionId, quizData)
				} else if (quizData.selectionsPerPage[pageId] != null && !quizData.selectionsPerPage[pageId].isEmpty()) {
					// From here quizData is the sessionQuizes object itself, so addQuizSelections
					// edits it in place and put makes newSessionQuizes share it until copyQuizData
					// swaps a copy into sessionQuizes. Equality ignores order: stored [A, B] and
					// new [B, A] match, so nothing is marked unsent.
					if (quizData.selectionsPerPage[pageId] != null && (quizData.selectionsPerPage[pageId].size == selections.size)) {
						var answersEqual = true
						for (item in quizData.selectionsPerPage[pageId]) {
							if (!selections.contains(item)) {
								answersEqual = false
							}
						}
						if (!answersEqual) {
							Timber.tag(TAG()).d("adding quiz selection answer for page [$pageId] with selections: [${selections.size}] -> new/updated answer")
							quizData.addQuizSelections(page, selections)
							newSessionQuizes.put(sessionId, quizData)
						} else {
							Timber.tag(TAG()).d("selection answers for page [$pageId] with selections: [${selections.size}] already exist -> answers are the same")
						}
					} else if (quizData.selectionsPerPage[pageId] != null) {
						// Sizes differ, e.g. stored [A] and new [A, B], so the stored answer is
						// replaced and marked unsent.
						Timber.tag(TAG()).d("new quiz selection answers for page:[$pageId] -> replace answer")
						quizData.addQuizSelections(page, selections)
						newSessionQuizes.put(sessionId, quizData)
					}
				} else {
					// No stored selections for the page, or only an empty list.
					Timber.tag(TAG()).d("adding quiz selection answer for page [$pageId] with selections: [${selections.size}] -> to empty answers")
					quizData.addQuizSelections(page, selections)
					newSessionQuizes.put(sessionId, quizData)
				}
				// Runs even when the answers were unchanged, so the session copy is rebuilt on
				// every call.
				copyQuizData(page, quizData)

			}
		}
	}

	/**
	 * Same flow as addQuizSelections, for text. Unlike there, the new-session branch does not end
	 * the chain, so the fresh QuizData's stored list is then compared with responses as well. The
	 * default empty list reaches the "to empty answers" branch.
	 */
	fun addQuizTextResponses(page: Page?, responses: ArrayList<String> = ArrayList()) {
		if (page != null) {
			val pageId = page.id
			val sessionId = page.sessionId
			if (pageId != null && sessionId != null) {

				var quizData = sessionQuizes[sessionId]
				if (quizData == null) {
					Timber.tag(TAG()).d("adding quiz text answer for page [$pageId] with text answers: [${responses.size}] -> new answer")
					quizData = QuizData()
					quizData.addQuizTextResponses(page, responses)
					newSessionQuizes.put(sessionId, quizData)
				}
				if (quizData.textResponsesPerPage[pageId] != null && !quizData.textResponsesPerPage[pageId].isEmpty()) {
					if (quizData.textResponsesPerPage[pageId] != null && (quizData.textResponsesPerPage[pageId].size == responses.size)) {
						var answersEqual = true
						for (item in quizData.textResponsesPerPage[pageId]) {
							if (!responses.contains(item)) {
								answersEqual = false
							}
						}
						if (!answersEqual) {
							Timber.tag(TAG()).d("adding quiz text answer for page [$pageId] with text answers: [${responses.size}] -> new/updated answer")
							quizData.addQuizTextResponses(page, responses)
							newSessionQuizes.put(sessionId, quizData)
						} else {
							Timber.tag(TAG()).d("text answers for page [$pageId] with text answers: [${responses.size}] already exist -> answers are the same")
						}
					} else if (quizData.textResponsesPerPage[pageId] != null) {
						Timber.tag(TAG()).d("new quiz text answer for page:[$pageId] -> replace answer")
						quizData.addQuizTextResponses(page, responses)
						newSessionQuizes.put(sessionId, quizData)
					}
				} else {
					Timber.tag(TAG()).d("adding quiz text answer for page [$pageId] with text answers: [${responses.size}] -> to empty answers")
					quizData.addQuizTextResponses(page, responses)
					newSessionQuizes.put(sessionId, quizData)
				}
				copyQuizData(page, quizData)
			}
		}
	}

	/**
	 * Builds a new QuizData whose four per-page maps are clones of quizData's and stores it in
	 * sessionQuizes. SparseArray.clone is shallow, so the answer lists are shared, but removing a
	 * page key from the newSessionQuizes maps leaves this session copy intact. Empty maps are not
	 * cloned, and the new QuizData keeps its own values for them.
	 */
	private fun copyQuizData(page: Page?, quizData: QuizData?) {
		// Copy the quiz data to the session quiz answers
		if (page != null && quizData != null) {
			val pageId = page.id
			val sessionId = page.sessionId
			if (pageId != null && sessionId != null) {
				Timber.tag(TAG()).d("Copying quiz data to session quiz answers for page [$pageId]")
				val quizData1 = QuizData()
				// Copy any saved data we already have
				if (quizData.selectionsPerPage.size() > 0) {
					val selections = quizData.selectionsPerPage.clone()
					quizData1.selectionsPerPage = selections
				}
				if (quizData.textResponsesPerPage.size() > 0) {
					val responses = quizData.textResponsesPerPage.clone()
					quizData1.textResponsesPerPage = responses
				}
				if (quizData.titlesPerPage.size() > 0) {
					val titles = quizData.titlesPerPage.clone()
					quizData1.titlesPerPage = titles
				}
				if (quizData.seriesPerPage.size() > 0) {
					val series = quizData.seriesPerPage.clone()
					quizData1.seriesPerPage = series
				}
				sessionQuizes.put(sessionId, quizData1)
			}
		}
	}

	/**
	 * True when newSessionQuizes holds a non-empty selection or text list for the page, i.e. the
	 * page has unsent answers. getAllNotSavedPages and populateSessionQuizAnswers both depend on
	 * this test.
	 */
	fun hasQuizAnswers(page: Page): Boolean {
		val pageId = page.id
		val sessionId = page.sessionId
		var hasQuizAnswer = false
		if (pageId != null && sessionId != null) {
			val newSessionQuizData = newSessionQuizes[sessionId]
			if (newSessionQuizData != null &&
					((newSessionQuizData.selectionsPerPage != null && newSessionQuizData.selectionsPerPage.size() > 0 && newSessionQuizData.selectionsPerPage[pageId] != null && newSessionQuizData.selectionsPerPage[pageId].size > 0) ||
					(newSessionQuizData.textResponsesPerPage != null && newSessionQuizData.textResponsesPerPage.size() > 0 && newSessionQuizData.textResponsesPerPage[pageId] != null && newSessionQuizData.textResponsesPerPage[pageId].size > 0))) {
				hasQuizAnswer = true
			}
		}
		return hasQuizAnswer
	}

	// ================ EVENTS ===============
	@Subscribe(threadMode = ThreadMode.MAIN) fun onSuccessResponse(response: UserQuizResponse) {
		// Each answer replaces its page's list with a one-element list, so when a page appears
		// twice in the response, only the last answer stays.
		response.answers?.forEach { answer ->
			val answerList = ArrayList<UserQuizAnswer>()
			answerList.add(answer)
			// return@forEach skips only this answer, not the rest of the handler.
			val id = answer.pageID ?: return@forEach
			answersPerPage.put(id.toInt(), answerList)
		}
		// Gets the full list, including answers skipped above, because populateSessionQuizAnswers
		// does its own page lookup.
		response.answers?.let { populateSessionQuizAnswers(it) }

	}

	/**
	 * Handles one saved answer. The page's unsent local copies of the saved kind are dropped, and
	 * each saved text or selection is appended to answersPerPage as its own UserQuizAnswer.
	 * Example: selections 3 and 7 add two entries, one holding 3 and one holding 7.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) fun onSuccessResponse(response: QuizAnswerResponse) {
		// Without both parts, nothing is recorded or removed.
		if (response.data.relationships != null && response.data.attributes != null) {
			response.data.relationships.page.data.id?.let { id ->
				if (response.data.attributes.answer.isNotEmpty()) {
					Timber.tag(TAG()).d("handling quiz text saved answer (response)")
					// Only this page's unsent text is dropped; other pages of the session stay
					// unsent.
					removeTextAnswer(id)
					for (answer in response.data.attributes.answer) {
						var answers = answersPerPage[id.toInt()]
						if (answers == null) {
							answers = ArrayList()
						}
						val newAnswer = UserQuizAnswer()
						newAnswer.pageID = id.toInt()
						// For typing pages, the fresh answer's list is cleared first so that it
						// holds just this one string.
						if (response.data.relationships.page.data.type == "quiz-typing-pages") {
							newAnswer.answers.clear()
							newAnswer.answers.add(answer)
						} else {
							newAnswer.answers.add(answer)
						}
						answers.add(newAnswer)
						// SparseArray.append falls back to put when the key is not above the
						// largest key, so this stores the same list again and its earlier entries
						// stay.
						answersPerPage.append(id.toInt(), answers)
					}
				}
				if (response.data.attributes.selections.isNotEmpty()) {
					Timber.tag(TAG()).d("handling quiz selection saved answer (response)")
					// When there are only selections, the page's unsent text is dropped here,
					// because the text branch above did not run.
					if (response.data.attributes.answer.isEmpty()) removeTextAnswer(id)
					removeSelectionAnswer(id)
					for (answer in response.data.attributes.selections) {
						val selectionId = answer.toInt()
						var answers = answersPerPage[id.toInt()]
						if (answers == null) {
							answers = ArrayList()
						}
						val newAnswer = UserQuizAnswer()
						newAnswer.pageID = id.toInt()
						newAnswer.selections.add(selectionId)
						answers.add(newAnswer)
						answersPerPage.append(id.toInt(), answers)
					}
				}
			}
		}
	}

	// ======== PRIVATE =======
	private fun removeTextAnswer(pageID: Long) {
		// Finds the page's session through DataController; an unknown page, or one without a
		// session, removes nothing. Only the newSessionQuizes map changes, so the merged answer in
		// sessionQuizes stays visible.
		Timber.tag(TAG()).d("remove local text answer [$pageID]")
		val page = DataController.shared().getPage(pageID.toInt())
		if (page != null) {
			page.sessionId?.let { sessionId ->
				newSessionQuizes[sessionId]?.textResponsesPerPage?.remove(pageID.toInt())
			}
		}
	}

	/**
	 * Selection counterpart of removeTextAnswer, with the same lookups and the same effect on
	 * sessionQuizes.
	 */
	private fun removeSelectionAnswer(pageID: Long) {
		Timber.tag(TAG()).d("remove local selection answer [$pageID]")
		val page = DataController.shared().getPage(pageID.toInt())
		if (page != null) {
			page.sessionId?.let { sessionId ->
				newSessionQuizes[sessionId]?.selectionsPerPage?.remove(pageID.toInt())
			}
		}
	}

	/**
	 * Rebuilds one QuizData from the server answers, with the session's unsent answers over them,
	 * and replaces the whole sessionQuizes entry for that session. -1 means no session was found
	 * yet; if no answer resolves to a known page, nothing is stored.
	 */
	private fun populateSessionQuizAnswers(answers: ArrayList<UserQuizAnswer>) {

		Timber.tag(TAG()).d("populating session quiz answers from response")
		val newQuizData = QuizData()
		var sessionId = -1
		if (answers.isNotEmpty()) {
			// All answers are stored under the session of the first answered page
			for (answer in answers) {
				val pageID = answer.pageID
				// Answers without a page id, or whose page DataController does not know, are
				// skipped.
				val page = if (pageID == null) null else DataController.shared().getPage(pageID.toInt())

				if (page == null ||
						page.id == null ||
						page.sessionId == null) {
					continue
				}

				val pageId = page.id
				val sessionId2 = page.sessionId ?: continue
				// The session is taken before the type check, so an intro or result page can still
				// fix it. Answers from other sessions still go into the same QuizData.
				if (sessionId == -1) {
					sessionId = sessionId2
				}

				if (page.type == "intro-pages" || page.type == "quiz-result-pages") {
					continue
				}

				val selection = ArrayList<QuizItem>()
				if (answer.selections != null && answer.selections.isNotEmpty()) {
					Timber.tag(TAG()).d("page $pageId has selections [${answer.selections.size}]")
					for (option in answer.selections) {
						// Options the page cannot map to a QuizItem are dropped; a page whose
						// options all fail gets no selection entry.
						val quizItem = page.getQuizItem(option)
						if (quizItem != null) {
							selection.add(quizItem)
						}
					}
					if (selection.isNotEmpty()) {
						newQuizData.addQuizSelections(page, selection)
					}
				}

				if (answer.answers != null && answer.answers.isNotEmpty()) {
					Timber.tag(TAG()).d("page $pageId has text answers [${answer.answers.size}]")
					newQuizData.addQuizTextResponses(page, answer.answers)
				}

			}


			if (sessionId != -1) {
				// The session's unsent answers stay over the server's, so their pages show them and
				// the next answer stored on the session leaves them unsent
				val unsent = newSessionQuizes[sessionId]
				// Pages pass the filter only if hasQuizAnswers found a newSessionQuizes entry for
				// this session, so unsent is present inside the loop.
				DataController.shared().getSession(sessionId)?.pages?.filter { hasQuizAnswers(it) }?.forEach { page ->
					newQuizData.addQuizSelections(page, unsent.selectionsPerPage[page.id!!])
					unsent.textResponsesPerPage[page.id!!]?.let { newQuizData.addQuizTextResponses(page, it) }
				}
				// Replaces the previous entry outright rather than merging with it.
				sessionQuizes.put(sessionId, newQuizData)
			}
		}

	}

	/**
	 * Returns the ids of the session's pages that have unsent answers, in the session's page
	 * order. Null means DataController does not know the session, while an empty list means
	 * nothing is unsent. Pages without an id are skipped.
	 */
	fun getAllNotSavedPages(sessionId: Int): List<Int>? {
		val session = DataController.shared().getSession(sessionId) ?: return null

		val unsentAnswers = ArrayList<Int>()
		for (page in session.pages) {
			val pageId = page.id ?: continue
			if(hasQuizAnswers(page)) {
				unsentAnswers.add(pageId)
			}
		}

		Timber.tag(TAG()).d("getting all unsaved quiz answers [${unsentAnswers.size}] for session $sessionId")
		return unsentAnswers

	}



}
