/*
 * Writes settings through one repository, then reads them through a second one built from a new
 * DataStore client on the same application context. It shows that the city, the dev mode flag and
 * the onboarding flags outlive the repository object.
 */
package com.torvatec.data.feature.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts these: what they test is built through the modules' providers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsRepositoryImplTest {

    /**
     * Every call builds a new repository and a new DataStore client, so the second one shares only
     * what was stored.
     */
    private fun repository() = SettingsModule().provideAppSettingsRepository(
        StorageModule().provideDataStoreClient(ApplicationProvider.getApplicationContext<Context>())
    )

    @Test
    fun settingsPersistForTheNextRepository() = runBlocking {
        val first = repository()
        // No city is expected before anything has been written.
        assertNull(first.getCity().first())
        // toggleDevMode returns the new state, so true also shows that it was off before.
        assertTrue(AppSettingsInteractor(first).toggleDevMode())
        first.setCity("Казань")
        OnboardingInteractor(first).disableAllOnboardings()

        val next = repository()
        assertTrue(next.isDevModeEnabled())
        assertEquals("Казань", next.getCity().first())
        // disableAllOnboardings covers both the per-screen flags and the intro screen, as the last
        // two asserts check.
        assertFalse(OnboardingInteractor(next).isOnboardingActive(OnboardingScreen.CART))
        assertFalse(OnboardingInteractor(next).isIntroScreenShown())
    }
}
