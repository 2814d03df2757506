/*
 * Marker bound for BaseViewModel's UiState type; declares no members.
 */
package com.torvatec.mhand.core.viewmodel

interface ViewState
