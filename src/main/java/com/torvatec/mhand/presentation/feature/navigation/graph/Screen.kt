package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlinx.serialization.Serializable

/**
 * Subtypes must stay in this package and module, and be serializable.
 */
@Serializable
sealed interface Screen
