/*
 * Builds a new serializer for the Catalog singleton on each invoke. It relies on the suppression
 * to reach the library's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.BottomNav.Catalog] destination.
 */
internal object BottomNavCatalogSerializerProvider : Function0<KSerializer<*>> {
    /**
     * This name must match the Catalog entry in BottomNavSerializerProvider so both serializers
     * agree. Encoding writes an empty structure, and decoding yields this object.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Catalog",
            NavGraph.BottomNav.Catalog,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
