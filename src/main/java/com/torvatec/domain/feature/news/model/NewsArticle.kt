package com.torvatec.domain.model.other

/**
 * All fields are strings; publishingDate is kept unparsed here.
 */
data class News(
    val id: String,
    val title: String,
    val publishingDate: String,
    val category: String,
    val articleLink: String,
    val content: String,
    val previewImageLink: String
)
