package com.torvatec.domain.feature.catalog.model

/**
 * One line of the search hints: a product name (TextHint) or a category (SubcategoryHint).
 */
interface SearchHint
