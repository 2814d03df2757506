/*
 * Builds a new serializer for the Card singleton on each invoke. The file-level suppression is
 * what makes the internal ObjectSerializer reachable here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.BottomNav.Card] destination.
 */
internal object BottomNavCardSerializerProvider : Function0<KSerializer<*>> {
    /**
     * The serial name repeats the one BottomNavSerializerProvider gives Card, so standalone and
     * polymorphic encoding name the destination alike. Decoding returns the same object.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Card",
            NavGraph.BottomNav.Card,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
