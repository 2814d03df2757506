/*
 * Singleton MainScreenCallback that keeps every inherited no-op default, so any call does nothing.
 */
package com.torvatec.mhand.ui.screens.main.view

object EmptyMainScreenCallback : MainScreenCallback
