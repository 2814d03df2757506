/*
 * Fetches card info and transactions from the repository and groups the transactions into labelled
 * day buckets for display. Raw transactions from getRawTransactions are passed into
 * sortTransactions, which returns the newest day first with each time converted to the device
 * zone.
 */
package com.torvatec.domain.feature.card.interactor

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.card.repository.CardRepository

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class CardInteractor(private val repository: CardRepository) {

    suspend fun getCardInfo(forceOnline: Boolean, offlineMode: Boolean = false, city: String?): Result<Card> =
        repository.getCardInfo(forceOnline, offlineMode, city)

    /**
     * In offline mode this returns an empty successful list without asking the repository.
     * Otherwise the force flag is passed on unchanged.
     */
    suspend fun getRawTransactions(force: Boolean, offlineMode: Boolean): Result<List<Transaction>> =
        if (offlineMode) Result.success(emptyList()) else repository.getCardTransactions(force)

    fun sortTransactions(list: List<Transaction>): Map<String, List<Transaction>> {
        // Every date string must match this pattern exactly, with six fraction digits and an
        // offset, or parsing throws DateTimeParseException.
        val dateIso8601DefaultFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")
        val stringDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val stringDateFormatterForCurrentYear = DateTimeFormatter.ofPattern("dd.MM")
        val stringTimeFormatterHHMM = DateTimeFormatter.ofPattern("HH:mm")
        val transactionsOrderedByDate = list
            .map { it.date }
            .map {
                // The day key is the calendar date as written in the string, in its own offset,
                // not in the device zone. Repeated days only rebuild the same group.
                LocalDate.from(dateIso8601DefaultFormatter.parse(it))
            }
            .associateWith { currentDate ->
                list
                    .filter {
                        currentDate.isEqual(LocalDate.from(dateIso8601DefaultFormatter.parse(it.date)))
                    }
                    .map { currentTransaction ->
                        val transactionOffsetDateTime = OffsetDateTime.from(
                            dateIso8601DefaultFormatter.parse(
                                currentTransaction.date
                            )
                        )

                        // Convert the parsed time, with its own offset, to the device's zone before showing it
                        val localTransactionDateTime: LocalDateTime = transactionOffsetDateTime
                            .atZoneSameInstant(ZoneId.systemDefault())
                            .toLocalDateTime()
                        // The date field is replaced by local HH:mm, so 23:30 at +03:00 shows as
                        // 20:30 on a device set to UTC.
                        currentTransaction.copy(date = localTransactionDateTime.format(stringTimeFormatterHHMM))
                    }
            }
            .toSortedMap(reverseOrder())

        // The labels compare against the current date in the device's default zone.
        val now = LocalDate.now()
        val yesterday = now.minusDays(1)

        // mapKeys keeps the newest-first order, and an empty input list gives an empty map.
        return transactionsOrderedByDate
            .mapKeys { (key, _) ->
                when {
                    key.isEqual(now) -> "Сегодня"
                    key.isEqual(yesterday) -> "Вчера"
                    // Days in the current year omit the year, while older days use the full
                    // dd.MM.yyyy form.
                    key.year == now.year -> key.format(stringDateFormatterForCurrentYear)
                    else -> key.format(stringDateFormatter)
                }
            }
    }
}
