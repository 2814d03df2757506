/*
 * Marker bound for BaseViewModel's Effect type; declares no members.
 */
package com.torvatec.mhand.core.viewmodel

interface ViewEffect
