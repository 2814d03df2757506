/*
 * News screen actions. Every method defaults to doing nothing, so implementers override only what
 * they need.
 */
package com.torvatec.mhand.ui.screens.other.news.view

internal interface NewsCallback {
    fun onClickShare(link: String) {}
    fun changeCategory(newCategoryIndex: Int) {}
    fun openArticle(id: String) {}
}
