/*
 * Supplies one polymorphic serializer for every BottomNav destination. It pairs each of the six
 * subclasses with an ObjectSerializer and passes both arrays to SealedClassSerializer. That
 * serializer picks the subclass serializer by the value's class when encoding and by serial name
 * when decoding. The suppression and the opt-in give access to the internal constructors used
 * here, and a new serializer is built on each invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the polymorphic serializer of the sealed [NavGraph.BottomNav] hierarchy.
 */
@OptIn(InternalSerializationApi::class)
internal object BottomNavSerializerProvider : Function0<KSerializer<*>> {
    /**
     * The two arrays are matched by index, so their order and length must stay in step, with Card
     * first and ShoppingCart last. SealedClassSerializer rejects arrays of unequal length and two
     * subclasses sharing a serial name. For example, encoding Home finds Home::class at index 2,
     * uses the third serializer and records the name ending in BottomNav.Home. Decoding that name
     * returns the Home object. A subclass left out of both arrays cannot be encoded through this
     * serializer.
     */
    override fun invoke(): KSerializer<Any> =
        SealedClassSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav",
            NavGraph.BottomNav::class,
            arrayOf<KClass<out NavGraph.BottomNav>>(
                NavGraph.BottomNav.Card::class,
                NavGraph.BottomNav.Catalog::class,
                NavGraph.BottomNav.Home::class,
                NavGraph.BottomNav.Other::class,
                NavGraph.BottomNav.Profile::class,
                NavGraph.BottomNav.ShoppingCart::class
            ),
            arrayOf<KSerializer<out NavGraph.BottomNav>>(
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Card",
                    NavGraph.BottomNav.Card,
                    emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Catalog",
                    NavGraph.BottomNav.Catalog,
                    emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Home",
                    NavGraph.BottomNav.Home,
                    emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Other",
                    NavGraph.BottomNav.Other,
                    emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.Profile",
                    NavGraph.BottomNav.Profile,
                    emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav.ShoppingCart",
                    NavGraph.BottomNav.ShoppingCart,
                    emptyArray<Annotation>()
                )
            ),
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
