/*
 * A no-op singleton AuthCodeCallback whose every call runs the interface's empty default bodies.
 */
package com.torvatec.mhand.ui.screens.auth.view.reg_code

object EmptyAuthCodeCallback: AuthCodeCallback
