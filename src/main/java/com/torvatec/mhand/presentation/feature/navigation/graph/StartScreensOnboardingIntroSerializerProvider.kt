/*
 * Builds a new serializer for the OnboardingIntro singleton whenever the provider is invoked. The
 * suppression opens the internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.StartScreens.OnboardingIntro] destination.
 */
internal object StartScreensOnboardingIntroSerializerProvider : Function0<KSerializer<*>> {
    /**
     * OnboardingIntro is encoded as an empty structure with this serial name. Decoding returns
     * that same object, so nothing is rebuilt or copied.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.StartScreens.OnboardingIntro",
            NavGraph.StartScreens.OnboardingIntro,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
