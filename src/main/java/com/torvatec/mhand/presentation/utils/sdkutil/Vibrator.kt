package com.torvatec.mhand.presentation.utils.sdkutil

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager

object Vibrator {

    /**
     * One vibration of the given length in milliseconds at the default strength, e.g. on a wrong
     * code.
     */
    fun makeVibration(milliseconds: Long, context: Context) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
        }
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
