/*
 * Copies an API filter value field by field into the domain FilterValue, with no checks.
 */
package com.torvatec.data.feature.catalog.dto.mapper

import com.torvatec.data.feature.catalog.dto.FilterValueResponse
import com.torvatec.domain.feature.catalog.model.FilterValue

fun FilterValueResponse.toFilterValue() : FilterValue {
    return FilterValue(
        id = this.id,
        value = this.value
    )
}
