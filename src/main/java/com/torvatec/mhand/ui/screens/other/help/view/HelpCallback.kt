/*
 * Help screen actions with empty default bodies, so implementers override only what they use.
 */
package com.torvatec.mhand.ui.screens.other.help.view

interface HelpCallback {
    fun search(query: String) {}
    fun pickCategory(categoryIndex: Int) {}
    fun sendMailToSupport() {}
}
