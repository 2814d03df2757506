/*
 * Renders DeliveryMethod in pick-up mode inside a full-width Surface for the Android Studio
 * preview, fed with mock addresses and no-op callbacks.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.util.Mock

@Composable
@Preview(showBackground = true)
fun DeliveryMethodPickUpPreview(){
    Surface(modifier = Modifier.fillMaxWidth()) {
        // Arguments are positional, so they must follow DeliveryMethod's parameter order. All
        // seven lambdas are empty, so taps in the preview do nothing.
        DeliveryMethod(
            DeliveryOption.PICK_UP,
            Mock.demoAddresses,
            0,
            "ул. Дзержинского, 17А",
            false,
            {  },
            {  },
            {  },
            {  },
            {  },
            {  },
            {  }
        )
    }
}
