/*
 * Builds a new serializer for the Profile singleton on every invoke. The file-level suppression
 * opens the internal ObjectSerializer to this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.BottomNav.Profile] destination.
 */
internal object BottomNavProfileSerializerProvider : Function0<KSerializer<*>> {
    /**
     * The name equals Profile's name in BottomNavSerializerProvider so the two serializers match.
     * An empty structure is encoded, and the same object is decoded.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Profile",
            NavGraph.BottomNav.Profile,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
