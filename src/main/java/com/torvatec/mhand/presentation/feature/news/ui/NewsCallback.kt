package com.torvatec.mhand.presentation.feature.news.ui

/**
 * Callback pro obsluhu akcí v rámci zpráv a aktualit.
 */
internal interface NewsCallback {
    /** Obnova obsahu. */
    fun refresh() {}

    /** Otevřít článek. */
    fun openArticle(id: String) {}

    /** Změnit vybranou kategorii. */
    fun changeCategory(newCategoryIndex: Int) {}

    /** Sdílet článek. */
    fun shareArticle(link: String) {}

    /** Navigace na hlavní obrazovku. */
    fun navigateToMain() {}
}
