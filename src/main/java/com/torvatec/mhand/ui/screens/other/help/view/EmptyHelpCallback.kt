/*
 * A single shared HelpCallback whose calls all run the interface's empty defaults.
 */
package com.torvatec.mhand.ui.screens.other.help.view

object EmptyHelpCallback : HelpCallback
