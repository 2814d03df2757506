/*
 * Wraps the city-choice handler as a function object that passes the given profile state straight
 * to the callback.
 */
package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.mhand.ui.screens.profile.contract.model.ChangeProfileState

private class ChooseCityAction(private val callback: ProfileCallback) : (ChangeProfileState) -> Unit {
    override fun invoke(changeProfileState: ChangeProfileState) {
        callback.onClickChooseCity(changeProfileState)
    }
}
