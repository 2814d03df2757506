/*
 * Article screen actions. Both default to no-ops, so implementers override only what they need.
 */
package com.torvatec.mhand.ui.screens.other.news.view.article

interface ArticleCallback {
    fun onClickShare(link: String) {}
    fun openSimilarArticle(id: String) {}
}
