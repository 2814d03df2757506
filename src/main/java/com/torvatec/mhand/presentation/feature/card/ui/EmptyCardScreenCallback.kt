/*
 * An object whose card screen callback methods all keep their empty defaults, so every call does
 * nothing.
 */
package com.torvatec.mhand.presentation.feature.card.ui

internal object EmptyCardScreenCallback : CardScreenCallback
