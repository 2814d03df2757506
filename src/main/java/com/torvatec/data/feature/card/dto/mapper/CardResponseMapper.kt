/*
 * Converts a card response into the domain Card: the balance becomes an Int, a missing burnable
 * amount becomes 0.0, and the burn date becomes day.month text.
 */
package com.torvatec.data.feature.card.dto.mapper

import com.torvatec.data.feature.card.dto.CardResponse
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.card.model.Card
import java.util.Calendar

fun CardResponse.toCard() = Card(
    balance = balance.toInt(),
    cardImg = qrCodeUrl,
    burnableAmount = burnableAmount?.toDouble() ?: 0.0,
    nearestBurnableDate = burnDate?.let {
        // For burn date 2024-03-05, the output is "05.03.2024". If the current year is 2024,
        // dropLast(5) removes ".2024" and leaves "05.03". A null burnDate gives "".
        it.tryFormatDate(
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
            outputFormat = "dd.MM.yyyy"
        ).let { string -> // if date year == current year return just date, otherwise return date + year
            string.takeLast(4).let { year ->
                if(year == Calendar.getInstance().get(Calendar.YEAR).toString()) string.dropLast(5)
                else string
            }
        }
    } ?: "",
    discountPercentage = cashbackLevel
)
