/*
 * Builds a new serializer for the News singleton each time the provider runs. The suppression is
 * needed to reach the internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.Other.News] destination.
 */
internal object OtherNewsSerializerProvider : Function0<KSerializer<*>> {
    /**
     * The serial name tags News in encoded form. With no fields to write, decoding simply returns
     * the existing News instance.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.Other.News",
            NavGraph.Other.News,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
