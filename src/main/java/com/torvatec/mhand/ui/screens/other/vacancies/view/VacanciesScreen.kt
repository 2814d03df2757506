/*
 * Shows a list of job vacancies with search and category filtering. VacanciesScreen collects the
 * screen state, the vacancy list and the chosen category index from the view model. It builds one
 * callback object that turns search text and category taps into view model events, and turns the
 * mail button and vacancy taps into an email intent or a browser page. A switch on the state picks
 * the loading screen, the Content layout or the no-connection screen. Content draws rows only from
 * the VacanciesUiState and callback it receives, so it can be composed without a view model.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.domain.model.other.Vacancy
import com.torvatec.domain.model.other.enumeration.vacancyCategoriesList
import com.torvatec.mhand.R
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.shared.Chip
import com.torvatec.mhand.ui.components.shared.SearchField
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.other.help.view.SupportEmail
import com.torvatec.mhand.ui.screens.other.vacancies.contract.VacanciesContract
import com.torvatec.mhand.ui.screens.other.vacancies.contract.VacanciesViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.sendEmail
import com.torvatec.mhand.ui.utils.tryOpenWebPage

/**
 * Renders the full screen inside the app theme, using the view model that hiltViewModel supplies.
 */
@Composable
fun VacanciesScreenPreview() {
    MegaHandNewTheme {
        VacanciesScreen()
    }
}

/**
 * Renders the same screen as the preview above, also inside the app theme.
 */
@Composable
fun VacanciesScreenUpscaledPreview() {
    MegaHandNewTheme {
        VacanciesScreen()
    }
}

@Composable
fun VacanciesScreen(model: VacanciesViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val navController = LocalNavController.current

    // State is collected with lifecycle awareness, while the two flows below use plain
    // collectAsState and keep collecting for as long as they stay composed.
    val state by model.state.collectAsStateWithLifecycle()
    val vacancies by model.vacancies.collectAsState()
    val chosenCategoryIndex by model.chosenCategoryIndex.collectAsState()

    // Rebuilt on each recomposition; it captures the current context and model, so handlers reach
    // whatever instance is current.
    val callback: VacancyCallback = object : VacancyCallback {
        override fun search(query: String) {
            model.handleEvent(VacanciesContract.Event.Search(query))
        }

        override fun sendMail() {
            context.sendEmail(
                email = "careers@shop.example",
                letterTheme = "Job"
            )
        }

        override fun changeCategory(id: Int) {
            model.handleEvent(VacanciesContract.Event.ChooseCategory(id))
        }

        override fun openVacancy(link: String) {
            context.tryOpenWebPage(link)
        }
    }
    // Any state other than these three renders nothing.
    when (state) {
        is VacanciesContract.State.Loading -> {
            LoadingScreen()
            // LoadData is sent from inside composition, so it goes out again on any recomposition
            // that happens while the state is still Loading.
            model.handleEvent(VacanciesContract.Event.LoadData)
        }

        is VacanciesContract.State.Loaded -> Content(
            uiState = VacanciesUiState(
                vacancies = vacancies,
                categoriesList = vacancyCategoriesList
                    .map { it.title },
                chosenCategoryIndex = chosenCategoryIndex,
                navController = navController
            ),
            callback = callback
        )

        is VacanciesContract.State.NetworkError -> NoInternetConnectionScreen(
            hasHeader = true,
            onBackButtonClick = { navController.navigate(NavDestination.BottomNav.Main.route) },
            onReloadButtonClick = {
                model.handleEvent(VacanciesContract.Event.Reload)
            }
        )

        else -> {}
    }
}

/**
 * When no callback is given, EmptyVacancyCallback is used in its place.
 */
@Composable
internal fun Content(
    uiState: VacanciesUiState,
    callback: VacancyCallback = EmptyVacancyCallback
) {
    val headerUiState = HeaderUiState(
        title = stringResource(id = R.string.vacancies),
        hasBackButton = true,
        navController = uiState.navController
    )
    HeaderLayout(
        headerUiState = headerUiState
    ) {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(it)
                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Three fixed items (support email, search, category chips) come before one item per
            // vacancy.
            item {
                SupportEmail(
                    email = "careers@shop.example",
                    sendEmail = callback::sendMail
                )
            }
            item {
                // Each query the field reports is forwarded as a Search event; filtering happens
                // in the view model, not here.
                SearchField(placeholder = stringResource(id = R.string.who_will_you_work)) {
                    callback.search(it)
                }
            }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                    // The chip index is the position in categoriesList, so it lines up with
                    // chosenCategoryIndex. For example, if chosenCategoryIndex is 2, the third
                    // chip is checked, and tapping the first chip sends ChooseCategory(0).
                    itemsIndexed(uiState.categoriesList) { index, category ->
                        Chip(title = category, checked = uiState.chosenCategoryIndex == index) {
                            callback.changeCategory(index)
                        }
                    }
                }
            }
            // No keys are given, so vacancy rows are identified by their position in the list.
            items(uiState.vacancies) { vacancy ->
                VacancyItem(vacancy = vacancy) { link ->
                    callback.openVacancy(link)
                }
            }
        }
    }
}

/**
 * The row reports only the vacancy's link upward, and the caller decides how to open it.
 */
@Composable
private fun VacancyItem(vacancy: Vacancy, onClick: (url: String) -> Unit) {
    // Remembered so the same interaction source survives recomposition. With indication null, taps
    // on the row show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick(vacancy.link) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = vacancy.title,
                style = typography.headlineSmall
            )
            // The salary is shown as its text as-is, in graphite at 40 percent opacity.
            Text(
                text = vacancy.salary,
                style = typography.labelMedium.copy(
                    color = Colors.Graphite.copy(alpha = 0.4f),
                )
            )
        }
        // A decorative arrow; with a null contentDescription, accessibility services skip it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Colors.Sunflower
        )
    }
}
