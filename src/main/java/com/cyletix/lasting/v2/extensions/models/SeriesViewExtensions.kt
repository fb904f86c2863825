/*
 * Groups series into SeriesCell lists keyed by category title, then reorders the groups by
 * category position. A LinkedHashMap is returned so that this order is kept during iteration.
 */
package com.cyletix.lasting.v2.extensions.models

import com.cyletix.lasting.data.series.Series
import com.cyletix.lasting.v2.scenes.main.library.cells.SeriesCell

fun List<Series>.convertSeriesIntoSeriesCells() : LinkedHashMap<String, ArrayList<SeriesCell>> {
    val seriesCellHashMap: LinkedHashMap<String, ArrayList<SeriesCell>> = linkedMapOf()

    if(this.isNullOrEmpty()){
        return seriesCellHashMap
    }

    for(series in this){
        // Series without a category are left out of the result.
        val category = series.category ?: continue

        // Series whose categories share a title end up in the same list.
        val valueAtKey = seriesCellHashMap[category.title] ?: arrayListOf()
        valueAtKey.add(SeriesCell(series))

        seriesCellHashMap[category.title] = valueAtKey
    }

    // Position 0 comes first, then positions in ascending order, and equal positions are ordered
    // by title; for Sleep(0), X(-1) and Focus(2) the result is Sleep, X, Focus.
    return seriesCellHashMap.toList().sortedWith(Comparator { o1, o2 ->
        val category1 = o1.second[0].series.category
        val category2 = o2.second[0].series.category

        // Categories are read from the first cell of each group, and a null category compares as
        // equal.
        if(category1 == null || category2 == null){
            0
        }

        else if(category1.position == 0 && category2.position != 0){
            -1
        }
        else if(category2.position == 0 && category1.position != 0){
            1
        }
        else{
            if(category1.position == category2.position){
                category1.title.compareTo(category2.title)
            }
            else{
                category1.position.compareTo(category2.position)
            }
        }
    }).toMap(LinkedHashMap())
}
