package com.torvatec.mhand.jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import com.torvatec.mhand.JobTest

/** The activity's views of [type], the ones Compose hosts among them. */
fun <T : View> JobTest.views(type: Class<T>): List<T> {
    val found = mutableListOf<T>()
    fun walk(view: View) {
        if (type.isInstance(view)) found += type.cast(view)!!
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    scenario.onActivity { walk(it.window.decorView) }
    return found
}

/** Opens [item] of the Other tab's menu, scrolled into the small screen first. */
fun JobTest.other(item: String) {
    tab(5)
    waitFor(item)
    node(item).performScrollTo().performClick()
    compose.waitForIdle()
}
