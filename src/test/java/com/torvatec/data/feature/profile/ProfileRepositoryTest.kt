/*
 * Checks the profile repository against a ServerApp: reading online, falling back to the cache,
 * validating edits and changing the phone number. The profiles extension builds the repository
 * from the app's own tokenDao, cardDao and cacheStore, so an online read fills the same cache that
 * a later offline read uses.
 */
package com.torvatec.data.feature.profile

import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.profile.di.ProfileModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoryTest {
    /**
     * An extension on ServerApp, so each test builds the repository from that test's own app.
     */
    private fun ServerApp.profiles() = ProfileModule().run {
        provideProfileRepository(provideProfileNetworkClient(retrofit), tokenDao, cardDao, cacheStore)
    }

    @Test
    fun profileIsReadFromTheCacheWhenTheServerFails() = runBlocking {
        ServerApp().use { app ->
            val profiles = app.profiles()
            app.signIn("79990000001")
            val online = profiles.getProfileInfo(forceOnline = true).getOrThrow()
            assertEquals("21.05.1990", online.birthday)

            app.server.close()
            // forceOnline = true does not fall back to the cache, so a closed server gives a
            // failure.
            assertTrue(profiles.getProfileInfo(forceOnline = true).isFailure)
            // forceOnline = false returns the cached copy, which equals the earlier online answer.
            assertEquals(online, profiles.getProfileInfo(forceOnline = false).getOrThrow())
        }
    }

    @Test
    fun editsAreCheckedAndPhoneChangesOnlyWithTheRightCode() = runBlocking {
        ServerApp().use { app ->
            val profiles = app.profiles()
            app.signIn("79990000001")
            val profile = profiles.getProfileInfo(forceOnline = true).getOrThrow()
            // A rejected edit still succeeds as a Result and returns the validation message as its
            // value.
            assertEquals("Некорректный email", profiles.editProfile(profile.copy(email = "ivan@")).getOrThrow())
            // null means the edit was accepted.
            assertNull(profiles.editProfile(profile.copy(city = "Казань")).getOrThrow())

            val newPhone = "79990000002"
            profiles.sendCodeOnNewPhone(newPhone).getOrThrow()
            val code = app.server.accounts.lastCode(newPhone, "phone-change")!!
            // Same trick as in the coupon test: the code plus one, wrapped at 10000, is always
            // different.
            val wrong = ((code.toInt() + 1) % 10000).toString()
            // A wrong code is reported as false inside a successful Result, not as a failure.
            assertEquals(false, profiles.confirmChangeNumber(wrong, newPhone).getOrThrow())
            assertEquals(true, profiles.confirmChangeNumber(code, newPhone).getOrThrow())
            val changed = profiles.getProfileInfo(forceOnline = true).getOrThrow()
            // Both the new phone and the earlier city edit show in a fresh online read.
            assertEquals(newPhone to "Казань", changed.phoneNumber to changed.city)
        }
    }
}
