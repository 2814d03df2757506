/*
 * Marker bound for BaseViewModel's Event type; declares no members.
 */
package com.torvatec.mhand.core.viewmodel

interface ViewEvent
