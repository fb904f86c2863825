/*
 * Loads the reminder list either from the local store or from the remote repository, and updates
 * the local copy after each remote fetch.
 */
package com.cyletix.lasting.domain.reminders

import com.cyletix.lasting.data.reminders.Reminder
import com.cyletix.lasting.data.reminders.RemindersLocalRepository
import com.cyletix.lasting.data.reminders.RemindersRepository
import com.cyletix.lasting.data_source.extensions.TAG
import com.cyletix.lasting.domain.common.UseCase
import timber.log.Timber

open class FetchRemindersUseCase(
    private val repository: RemindersRepository,
    private val localRepository: RemindersLocalRepository
) : UseCase<Boolean, List<Reminder>>() {
    override fun execute(parameters: Boolean): List<Reminder> {
        Timber.tag(TAG()).i("fetching reminders: should get from cache [$parameters]")
        // With true, a non-empty cached list is returned as is, while an empty one counts as a
        // miss and the remote list is fetched and saved. False always fetches remotely and
        // overwrites the cache.
        return if (parameters) {
            localRepository.reminders
                .takeIf { it.isNotEmpty() }
                ?: repository.fetchReminders().also {
                    localRepository.reminders = it
                }
        } else {
            repository.fetchReminders().also {
                localRepository.reminders = it
            }
        }
    }
}
