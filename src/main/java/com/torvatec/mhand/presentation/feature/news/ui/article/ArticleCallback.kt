/*
 * Article screen actions, each defaulting to a no-op, so implementers override only what they
 * need.
 */
package com.torvatec.mhand.presentation.feature.news.ui.article

interface ArticleCallback {
    fun onBack() {}
    fun openSimilarArticle(id: String) {}
    fun shareArticle(link: String) {}
    fun reload() {}
}
