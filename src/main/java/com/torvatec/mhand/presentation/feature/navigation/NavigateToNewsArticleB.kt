/*
 * Wraps the nav controller as a String callback that opens the news article destination, passing
 * the id positionally to NavGraph.Other.NewsArticle.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToNewsArticleB(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(id: String) = navController.navigate(
        NavGraph.Other.NewsArticle(id)
    )
}
