package com.cyletix.lasting.data

/**
 * What a comparison card sets side by side: where the partners agree, or how the answers grew between two
 * assessments.
 */
enum class ComparisonType {
    AGREEMENT,
    GROWTH_ITEMS
}
