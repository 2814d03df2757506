package com.torvatec.mhand

import org.junit.Test

/** The start: App and MainActivity against the server stand-in, from the splash on. */
class StartTest : JobTest() {
    @Test
    fun firstStartGoesFromTheSplashToTheIntro() {
        start(intro = true)
        waitFor("Добро пожаловать!")
    }

    @Test
    fun technicalWorksKeepTheSplash() {
        start { it.getAsJsonObject("app_settings").addProperty("technical_works", true) }
        waitFor("Ведутся технические работы")
    }
}
