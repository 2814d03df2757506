/*
 * Builds a fresh serializer for the AuthenticationScreen singleton on each invoke. The file-level
 * suppression lets it use the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.Auth.AuthenticationScreen] destination.
 */
internal object AuthAuthenticationScreenSerializerProvider : Function0<KSerializer<*>> {
    /**
     * Encoding writes an empty structure under this serial name, and decoding hands back the same
     * object. The cast only lets the override return KSerializer<Any>, which still satisfies
     * Function0's KSerializer<*>.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.Auth.AuthenticationScreen",
            NavGraph.Auth.AuthenticationScreen,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
