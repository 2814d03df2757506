package com.torvatec.mhand.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductContract
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel

/** Puts products into the cart as the product page does, through its view model (one a product). */
fun JobTest.addToCart(vararg ids: Int) {
    scenario.onActivity { main -> ids.forEach { ViewModelProvider(main)["product $it", ProductViewModel::class.java].handleEvent(ProductContract.Event.AddToCart(it)) } }
    Thread.sleep(1500)
}

/** Opens checkout from the cart tab, the cart showing [product]. */
fun JobTest.openCheckout(product: String) {
    tab(2)
    waitFor(product)
    scrollTap("Перейти к оформлению")
    waitFor("Данные получателя")
}

/** Replaces the text of the field showing [text] (its value or its placeholder; the last such field when [last]). */
fun JobTest.put(text: String, value: String, last: Boolean = false) {
    val fields = { compose.onAllNodes(hasSetTextAction() and hasText(text, true)).fetchSemanticsNodes() }
    compose.waitUntil(15_000) { fields().isNotEmpty() }
    val id = fields().let { if (last) it.last() else it.first() }.id
    compose.onNode(SemanticsMatcher("field $text") { it.id == id }).performTextReplacement(value)
    compose.waitForIdle()
}

/** Taps the icon button (no text of its own) right of the node showing [text]. */
fun JobTest.tapBeside(text: String) {
    waitFor(text, true)
    val anchor = node(text, true).performScrollTo().fetchSemanticsNode().boundsInRoot
    val id = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .first { it.boundsInRoot.left >= anchor.right && it.boundsInRoot.top < anchor.bottom && it.boundsInRoot.bottom > anchor.top }.id
    compose.onNode(SemanticsMatcher("beside $text") { it.id == id }).performClick()
    compose.waitForIdle()
}
