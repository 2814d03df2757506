/*
 * Singleton that keeps every no-op default, so passing it makes all callback actions do nothing.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.ui

object EmptyAuthCodeCallback : AuthCodeCallback
