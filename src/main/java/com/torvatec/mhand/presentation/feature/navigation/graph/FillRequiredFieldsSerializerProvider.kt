/*
 * Builds a new serializer for the FillRequiredFields singleton on every invoke. It reaches the
 * internal ObjectSerializer through the file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of the [NavGraph.FillRequiredFields] destination.
 */
internal object FillRequiredFieldsSerializerProvider : Function0<KSerializer<*>> {
    /**
     * Encoding writes only an empty structure tagged with this serial name. Decoding never creates
     * a new instance and returns FillRequiredFields itself.
     */
    override fun invoke(): KSerializer<Any> =
        ObjectSerializer(
            "com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.FillRequiredFields",
            NavGraph.FillRequiredFields,
            emptyArray<Annotation>()
        ) as KSerializer<Any>
}
