/*
 * A ProfileCallback that keeps every interface default, so each call does nothing.
 */
package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.mhand.presentation.feature.profile.ui.ProfileCallback

internal object EmptyProfileCallback : ProfileCallback
