/*
 * Caches user series in memory as a set that each write replaces with a new copy, so lists handed
 * out earlier stay unchanged.
 */
package com.cyletix.lasting.data_source.local.user_series

import com.cyletix.lasting.data.user_series.UserSeries
import com.cyletix.lasting.data.user_series.UserSeriesLocalRepository

class UserSeriesLocalRepositoryImpl() : UserSeriesLocalRepository {

    private var cachedUserSeries = setOf<UserSeries>()

    override fun getUserSeries(): List<UserSeries> {
        return cachedUserSeries.toList()
    }

    override fun setUserSeries(userSeries: List<UserSeries>) {
        cachedUserSeries = userSeries.toSet()
    }


    override fun removeUserSeries(userSeriesId: Long) {
        // Matches are collected from the copy first and removed afterwards, so every entry with
        // the id goes. For example, entries with ids 1, 2 and 1 and a userSeriesId of 1 leave only
        // the id-2 entry, and an unknown id changes nothing.
        val earningsToRemove = mutableListOf<UserSeries>()
        val mutableEarnings = cachedUserSeries.toMutableSet()
        mutableEarnings.filter {
            it.id == userSeriesId
        }.forEach { earningsToRemove.add(it) }
        mutableEarnings.removeAll(earningsToRemove)
        cachedUserSeries = mutableEarnings.toSet()
    }

    override fun updateUserSeries(userSeries: UserSeries) {
        val mutableEarnings = cachedUserSeries.toMutableSet()
        if (mutableEarnings.contains(userSeries)) {
            mutableEarnings.remove(userSeries)
            mutableEarnings.add(userSeries)
        } else {
            mutableEarnings.add(userSeries)
        }
        cachedUserSeries = mutableEarnings.toSet()
    }


}
