/*
 * Defines the fixed coach-mark steps for each tab as data objects, grouped under one sealed
 * subclass per tab. Each step carries its card's title, description, icon, counter text and pinned
 * edge. Home, Catalog, Card and Profile expose a scenario list that the onboarding screens index
 * by step, while Cart and Other define a single step and no list. The counter strings are written
 * by hand, not derived from position, so reordering or adding steps means editing every counter in
 * that group. As data objects, steps have stable equality and can serve as keys in the screens'
 * offset maps.
 */
package com.torvatec.mhand.presentation.feature.onboarding.model

import androidx.annotation.DrawableRes
import com.torvatec.mhand.R

/**
 * One step of a tab's coach-marks: the card's texts and icon, its counter and the edge it is
 * pinned to. A tab's scenario lists its steps in the order shown.
 */
sealed class Onboarding(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
    val itemsCounter: String,
    val cardAlignment: CardAlignment,
) {
    /**
     * Each tab subclass only forwards its parameters, so an is-check or a when over Onboarding can
     * tell the tabs apart by type.
     */
    sealed class Home(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        /**
         * The counter "1 из 2" matches this step's place as the first of two in scenario.
         */
        data object Stories : Home(
            "Истории",
            "Новинки, акции и советы по стилю",
            R.drawable.ic_play,
            "1 из 2",
            CardAlignment.BOTTOM,
        )

        data object Loyality : Home(
            "Карта лояльности",
            "Баланс бонусов и кешбэк. Нажмите на карту, чтобы показать QR-код на кассе",
            R.drawable.ic_card,
            "2 из 2",
            CardAlignment.BOTTOM,
        )

        companion object {
            /**
             * The getter builds a new list on each read. Screens index it by their current step,
             * so its order is the order shown, and its size sets the last step, here index 1.
             */
            val scenario: List<Onboarding> get() = listOf(Stories, Loyality)
        }
    }

    sealed class Catalog(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        data object Search : Catalog(
            "Поиск",
            "Ищите товары по названию, бренду или категории",
            R.drawable.ic_search,
            "1 из 2",
            CardAlignment.BOTTOM,
        )

        data object Categories : Catalog(
            "Категории",
            "Одежда, обувь, сумки и аксессуары",
            R.drawable.ic_catalog,
            "2 из 2",
            CardAlignment.TOP,
        )

        companion object {
            /**
             * The order here, Search then Categories, must agree with the counters "1 из 2" and "2
             * из 2".
             */
            val scenario: List<Onboarding> get() = listOf(Search, Categories)
        }
    }

    sealed class Card(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        data object CardInformation : Card(
            "Карта лояльности",
            "Баланс бонусов и уровень кешбэка. Нажмите на карту, чтобы показать QR-код на кассе",
            R.drawable.ic_card,
            "1 из 2",
            CardAlignment.BOTTOM,
        )

        data object Transactions : Card(
            "История операций",
            "Начисления и списания бонусов, с отбором по периоду",
            R.drawable.ic_calendar,
            "2 из 2",
            CardAlignment.TOP,
        )

        companion object {
            /**
             * CardInformation comes first and Transactions second, matching their counters.
             */
            val scenario: List<Onboarding> get() = listOf(CardInformation, Transactions)
        }
    }

    /**
     * Cart holds one step, so its counter reads "1 из 1" and no scenario list is defined.
     */
    sealed class Cart(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        data object CartItem : Cart(
            "Товары в корзине",
            "Отметьте товары, которые хотите заказать, и оформите заказ",
            R.drawable.ic_shopping_cart,
            "1 из 1",
            CardAlignment.BOTTOM,
        )
    }

    /**
     * Like Cart, Other holds a single step with the counter "1 из 1" and has no scenario list.
     */
    sealed class Other(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        data object BottomSheet : Other(
            "Ещё",
            "Избранное, новости, магазины и другие разделы",
            R.drawable.ic_more,
            "1 из 1",
            CardAlignment.TOP,
        )
    }

    /**
     * Profile is the only group with three steps.
     */
    sealed class Profile(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        itemsCounter: String,
        cardAlignment: CardAlignment,
    ) : Onboarding(title, description, iconRes, itemsCounter, cardAlignment) {
        data object PersonalInfo : Profile(
            "Личные данные",
            "Имя, дата рождения, город и контакты. Их можно изменить",
            R.drawable.ic_account,
            "1 из 3",
            CardAlignment.BOTTOM,
        )

        data object CashbackBar : Profile(
            "Кешбэк",
            "Ваш уровень кешбэка растёт с покупками",
            R.drawable.ic_sale,
            "2 из 3",
            CardAlignment.BOTTOM,
        )

        data object ReferalSystem : Profile(
            "Бонусы за друзей",
            "Поделитесь кодом с друзьями и получайте бонусы за их покупки",
            R.drawable.ic_share,
            "3 из 3",
            CardAlignment.TOP,
        )

        companion object {
            /**
             * Three steps give lastIndex 2, so a screen indexing this list treats ReferalSystem as
             * the finishing step.
             */
            val scenario: List<Onboarding> get() = listOf(PersonalInfo, CashbackBar, ReferalSystem)
        }
    }
}
