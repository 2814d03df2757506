/*
 * Builds a new serializer for the ShoppingCart singleton on each invoke. The suppression makes the
 * library's internal ObjectSerializer usable here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.BottomNav.ShoppingCart] destination.
 */
internal object BottomNavShoppingCartSerializerProvider : Function0<KSerializer<*>> {
    /**
     * The serial name must equal the last entry of BottomNavSerializerProvider, so ShoppingCart is
     * named the same in both places. Decoding returns this one object.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.ShoppingCart",
            NavGraph.BottomNav.ShoppingCart,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
