/*
 * Sends SearchCity before LoadCities to check that a query typed while the list is still loading
 * is applied once the cities arrive. citiesMap groups the cities under keys, so its values are
 * flattened before the names are compared.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity

import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityContract.Event
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityContract.State
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChooseCityViewModelTest {
    @Test
    fun aQueryTypedBeforeTheCitiesLoadFiltersThem() {
        VmApp().use { app ->
            val vm = ChooseCityViewModel(app.settings, app.header)
            // The lower-case query matches the capitalised name, so the filter ignores case.
            vm.handleEvent(Event.SearchCity("сама"))
            vm.handleEvent(Event.LoadCities)
            vm.state.await { it is State.Loaded }
            // Exactly one seeded city is left after filtering.
            assertEquals(listOf("Самара"), vm.citiesMap.value.values.flatten().map { it.name })
        }
    }
}
