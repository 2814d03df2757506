/*
 * Fixed sample data built from the domain models: private top-level values hold the news content
 * and one photo URL, and the Mock object exposes them beside categories, addresses, transactions
 * and products. Top-level values are created when this file's class loads. The object's properties
 * are created on the object's first access. So every read returns the same instances, not fresh
 * copies. demoNews and getDemoNews() hand out one article that equals the first entry of
 * demoNewsList, and the second and third products come from demoProduct through copy(), so each
 * field not passed to copy keeps demoProduct's value.
 */
package com.torvatec.domain.util

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.card.model.TransactionType
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.domain.feature.news.model.NewsCategory
import com.torvatec.domain.feature.product.model.Product

/**
 * A single full article whose fields match the first entry of demoNewsArticles value for value, so
 * the two compare equal under data-class equality. The body is an HTML fragment with headings,
 * paragraphs, bold and emphasis, an unordered list and the named entity &mdash;, so a view showing
 * it has to interpret HTML. Each doubled backslash in the source leaves a literal backslash in the
 * string, so every "\\r\\n" stays as four visible characters between tags and is never a carriage
 * return and line feed.
 */
private val demoNewsArticle = NewsArticle(
    "1",
    "Деловой офисный стиль одежды для женщин",
    "17.01.24",
    "О поступлениях",
    "https://google.com/",
    "<h2>Уникальность тренча в деталях</h2>\\r\\n" +
            "<p>Тренч &mdash; это не просто непромокаемая верхняя одежда, это настоящая базовая вещь, способная добавить изюминку в ваш образ. Классический дизайн с двубортным кроем, поднимающимся воротником и глубокими карманами, делает его удобным и стильным. Пояс с пряжкой, погоны и ружейный клапан, хоть и потеряли свою первоначальную практичность, придают тренчу неповторимый шарм.</p>\\r\\n" +
            "<h2>Отличия от плаща: выбирайте с умом</h2>\\r\\n" +
            "<p>Плащ &mdash; это широкое понятие, охватывающее различные виды верхней одежды, включая тренч. В отличие от плаща, тренч характеризуется множеством деталей, классическим кроем и спокойными тонами. Следовательно, при выборе между ними, учтите ваш стиль и предпочтения.</p>\\r\\n" +
            "<h2>Погода и тренч: идеальное сочетание</h2>\\r\\n" +
            "<p>Тренчкот &mdash; ваш надежный союзник в дождливые дни. Высокий воротник и двубортный крой обеспечивают защиту от ветра, делая его идеальным для прохладной осени или зимы. Носите его при температуре от 10 до 17 градусов для максимального комфорта. Сравнительно с плащом, тренч обеспечивает дополнительную защиту от ветра, что делает его чуть теплее.</p>\\r\\n" +
            "<h2>Как выбрать идеальный тренч от \"Стильмаркет\"</h2>\\r\\n" +
            "<p><b>Виды и модели: подчеркните свой стиль</b></p>\\r\\n" +
            "<ul>\\r\\n" +
            "<li><em>Классический</em>: универсальный вариант, всегда актуальный.</li>\\r\\n" +
            "<li><em>Короткий</em>: подчеркнет ноги, удобен в повседневной носке.</li>\\r\\n" +
            "<li><em>Миди</em>: балансирует пропорции фигуры, подходит для разных типов силуэтов.</li>\\r\\n" +
            "<li><em>Длинный</em>: идеальная защита от ветра, подходит под разные стили.</li>\\r\\n" +
            "<li><em>Оверсайз</em>: модный и универсальный, не сковывает движения.</li>\\r\\n" +
            "<li><em>Асимметричный крой</em>: необычно и стильно, смещает акценты.</li>\\r\\n" +
            "<li><em>С капюшоном</em>: дополнительная защита от непогоды.</li>\\r\\n" +
            "<li><em>Двубортный</em>: элегантный и защищает от ветра.</li>\\r\\n" +
            "<li><em>Приталенный</em>: подчеркивает фигуру.</li>\\r\\n" +
            "<li><em>С принтом</em>: оригинальность и выделение из толпы.</li>\\r\\n" +
            "<li><em>Трансформер</em>: функциональность в каждой детали.</li>\\r\\n" +
            "</ul>\\r\\n" +
            "<p><b>Материал: комфорт и стиль</b></p>\\r\\n" +
            "<p>Выбирайте из хлопкового габардина, костюмного хлопка, водоотталкивающей хлопковой ткани, плащевки, полиэстера, кожи, замши, лака или денима. \"Стильмаркет\" предлагает разнообразие материалов для вашего удобства.</p>\\r\\n" +
            "<p><b>Цвета и принты: выражайте себя</b></p>\\r\\n" +
            "<p>Традиционные цвета, такие как черный, белый, бежевый и коричневый, всегда в моде. Однако \"Стильмаркет\" предлагает смелые цвета, такие как зеленый, горчичный, розовый и принты, чтобы вы могли выделиться.</p>\\r\\n" +
            "<p><b>Бренд: надежность \"Стильмаркет\"</b></p>\\r\\n" +
            "<p>Традиционно тренч выпускает \"Стильмаркет\" &mdash; бренд с винтажными моделями высочайшего качества. Приобретите тренч от \"Стильмаркет\" для надежности и стиля.</p>\\r\\n" +
            "<h2>Как стильно сочетать тренч: советы от \"Стильмаркет\"</h2>\\r\\n" +
            "<p><b>С джинсами:</b></p>\\r\\n" +
            "<p>Деним с необработанными краями и кожаный тренч &mdash; отличное сочетание. Светлые джинсы подойдут к плащам пастельных оттенков.</p>\\r\\n" +
            "<p><b>С брюками</b></p>\\r\\n" +
            "<p>Создайте офисный лук с черными брюками, дополненными тренчем.</p>\\r\\n" +
            "<p><b>С брючным костюмом</b></p>\\r\\n" +
            "<p>Бежевый тренч средней длины отлично гармонирует с брючным костюмом.</p>\\r\\n" +
            "<p><b>С юбками</b></p>\\r\\n" +
            "<p>Комбинируйте короткий тренч с мини-юбкой или выберите юбку миди с кожаным тренчем ярких цветов.</p>\\r\\n" +
            "<p><b>С лосинами/леггинсами</b></p>\\r\\n" +
            "<p>Создайте монохромный образ с классическим тренчем или добавьте яркие леггинсы для контраста.</p>\\r\\n" +
            "<p><b>Со спортивным костюмом</b></p>\\r\\n" +
            "<p>Спортивный стиль легко дополнить тренчем без рукавов от \"Стильмаркет\".</p>\\r\\n" +
            "<p><b>С шортами</b></p>\\r\\n" +
            "<p>Высокая талия шорт и джинсовый тренч создадут стильный образ.</p>\\r\\n" +
            "<p><b>С худи/толстовкой</b></p>\\r\\n" +
            "<p>Спортивный лук с тренчем в спокойных оттенках &mdash; практичный и стильный выбор.</p>\\r\\n" +
            "<p>Теперь, когда вы освоили искусство ношения тренча, выберите свой идеальный вариант от \"Стильмаркет\". Сочетайте с умом, выражайте свою индивидуальность и наслаждайтесь комфортом в любой погоде.</p>",
    "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/431b470cdd88f4e7511b4076f9d7748eddab16fc"
)

/**
 * Thirteen entries in date order, newest first, that do not hold to unique ids. Id "1" appears
 * twice, "2" seven times and "6" twice, so code that keys, looks up or deduplicates by id will
 * merge or overwrite entries. Six of the "2" entries and both "6" entries are identical in every
 * field, so distinct() or toSet() cuts the 13 entries to 7. Only the first entry has a body; every
 * other content is empty, so a detail screen has to handle an empty body.
 */
private val demoNewsArticles = listOf(
    NewsArticle(
        "1",
        "Деловой офисный стиль одежды для женщин",
        "17.01.24",
        "О поступлениях",
        "https://google.com/",
        "<h2>Уникальность тренча в деталях</h2>\\r\\n" +
                "<p>Тренч &mdash; это не просто непромокаемая верхняя одежда, это настоящая базовая вещь, способная добавить изюминку в ваш образ. Классический дизайн с двубортным кроем, поднимающимся воротником и глубокими карманами, делает его удобным и стильным. Пояс с пряжкой, погоны и ружейный клапан, хоть и потеряли свою первоначальную практичность, придают тренчу неповторимый шарм.</p>\\r\\n" +
                "<h2>Отличия от плаща: выбирайте с умом</h2>\\r\\n" +
                "<p>Плащ &mdash; это широкое понятие, охватывающее различные виды верхней одежды, включая тренч. В отличие от плаща, тренч характеризуется множеством деталей, классическим кроем и спокойными тонами. Следовательно, при выборе между ними, учтите ваш стиль и предпочтения.</p>\\r\\n" +
                "<h2>Погода и тренч: идеальное сочетание</h2>\\r\\n" +
                "<p>Тренчкот &mdash; ваш надежный союзник в дождливые дни. Высокий воротник и двубортный крой обеспечивают защиту от ветра, делая его идеальным для прохладной осени или зимы. Носите его при температуре от 10 до 17 градусов для максимального комфорта. Сравнительно с плащом, тренч обеспечивает дополнительную защиту от ветра, что делает его чуть теплее.</p>\\r\\n" +
                "<h2>Как выбрать идеальный тренч от \"Стильмаркет\"</h2>\\r\\n" +
                "<p><b>Виды и модели: подчеркните свой стиль</b></p>\\r\\n" +
                "<ul>\\r\\n" +
                "<li><em>Классический</em>: универсальный вариант, всегда актуальный.</li>\\r\\n" +
                "<li><em>Короткий</em>: подчеркнет ноги, удобен в повседневной носке.</li>\\r\\n" +
                "<li><em>Миди</em>: балансирует пропорции фигуры, подходит для разных типов силуэтов.</li>\\r\\n" +
                "<li><em>Длинный</em>: идеальная защита от ветра, подходит под разные стили.</li>\\r\\n" +
                "<li><em>Оверсайз</em>: модный и универсальный, не сковывает движения.</li>\\r\\n" +
                "<li><em>Асимметричный крой</em>: необычно и стильно, смещает акценты.</li>\\r\\n" +
                "<li><em>С капюшоном</em>: дополнительная защита от непогоды.</li>\\r\\n" +
                "<li><em>Двубортный</em>: элегантный и защищает от ветра.</li>\\r\\n" +
                "<li><em>Приталенный</em>: подчеркивает фигуру.</li>\\r\\n" +
                "<li><em>С принтом</em>: оригинальность и выделение из толпы.</li>\\r\\n" +
                "<li><em>Трансформер</em>: функциональность в каждой детали.</li>\\r\\n" +
                "</ul>\\r\\n" +
                "<p><b>Материал: комфорт и стиль</b></p>\\r\\n" +
                "<p>Выбирайте из хлопкового габардина, костюмного хлопка, водоотталкивающей хлопковой ткани, плащевки, полиэстера, кожи, замши, лака или денима. \"Стильмаркет\" предлагает разнообразие материалов для вашего удобства.</p>\\r\\n" +
                "<p><b>Цвета и принты: выражайте себя</b></p>\\r\\n" +
                "<p>Традиционные цвета, такие как черный, белый, бежевый и коричневый, всегда в моде. Однако \"Стильмаркет\" предлагает смелые цвета, такие как зеленый, горчичный, розовый и принты, чтобы вы могли выделиться.</p>\\r\\n" +
                "<p><b>Бренд: надежность \"Стильмаркет\"</b></p>\\r\\n" +
                "<p>Традиционно тренч выпускает \"Стильмаркет\" &mdash; бренд с винтажными моделями высочайшего качества. Приобретите тренч от \"Стильмаркет\" для надежности и стиля.</p>\\r\\n" +
                "<h2>Как стильно сочетать тренч: советы от \"Стильмаркет\"</h2>\\r\\n" +
                "<p><b>С джинсами:</b></p>\\r\\n" +
                "<p>Деним с необработанными краями и кожаный тренч &mdash; отличное сочетание. Светлые джинсы подойдут к плащам пастельных оттенков.</p>\\r\\n" +
                "<p><b>С брюками</b></p>\\r\\n" +
                "<p>Создайте офисный лук с черными брюками, дополненными тренчем.</p>\\r\\n" +
                "<p><b>С брючным костюмом</b></p>\\r\\n" +
                "<p>Бежевый тренч средней длины отлично гармонирует с брючным костюмом.</p>\\r\\n" +
                "<p><b>С юбками</b></p>\\r\\n" +
                "<p>Комбинируйте короткий тренч с мини-юбкой или выберите юбку миди с кожаным тренчем ярких цветов.</p>\\r\\n" +
                "<p><b>С лосинами/леггинсами</b></p>\\r\\n" +
                "<p>Создайте монохромный образ с классическим тренчем или добавьте яркие леггинсы для контраста.</p>\\r\\n" +
                "<p><b>Со спортивным костюмом</b></p>\\r\\n" +
                "<p>Спортивный стиль легко дополнить тренчем без рукавов от \"Стильмаркет\".</p>\\r\\n" +
                "<p><b>С шортами</b></p>\\r\\n" +
                "<p>Высокая талия шорт и джинсовый тренч создадут стильный образ.</p>\\r\\n" +
                "<p><b>С худи/толстовкой</b></p>\\r\\n" +
                "<p>Спортивный лук с тренчем в спокойных оттенках &mdash; практичный и стильный выбор.</p>\\r\\n" +
                "<p>Теперь, когда вы освоили искусство ношения тренча, выберите свой идеальный вариант от \"Стильмаркет\". Сочетайте с умом, выражайте свою индивидуальность и наслаждайтесь комфортом в любой погоде.</p>",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/431b470cdd88f4e7511b4076f9d7748eddab16fc"
    ),

    NewsArticle(
        "1",
        "Деловой офисный стиль одежды для женщин",
        "17.01.24",
        "О поступлениях",
        "https://google.com/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/431b470cdd88f4e7511b4076f9d7748eddab16fc"
    ),

    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "Уход за одеждой",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),
    NewsArticle(
        "2",
        "Как ухаживать за белыми кроссовками зимой?",
        "16.01.24",
        "О поступлениях",
        "https://yandex.ru/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"
    ),

    NewsArticle(
        "6",
        "Одежда как символ трансформации: влияние н...",
        "15.01.24",
        "Уход за одеждой",
        "https://vk.com/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/f77725768b4868e253fa2be3cc515fb88fc353e3"
    ),
    NewsArticle(
        "6",
        "Одежда как символ трансформации: влияние н...",
        "15.01.24",
        "Уход за одеждой",
        "https://vk.com/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/f77725768b4868e253fa2be3cc515fb88fc353e3"
    ),

    NewsArticle(
        "3",
        "Советы по созданию образов для миниатюрных...",
        "13.01.24",
        "Мода и стиль",
        "https://bing.com/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/610690474eaebbdd28ae854420309e8fca6bf19c"
    ),

    NewsArticle(
        "4",
        "Как ухаживать за кашемировыми свитерами,...",
        "11.01.24",
        "Далеко ходить",
        "https://stripe.org/",
        "",
        "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/f8e08b96e7a2444e9c21d6b01c0bd727b19a78b1"
    ),

    )

/**
 * Returns the same read-only list on every call, so callers share one instance and its order. It
 * holds repeated ids, equal entries and mostly empty bodies.
 */
private fun getDemoNewsList() = demoNewsArticles

/**
 * The same URL string as the image of every news entry with id "2". It is demoProduct's only
 * photo, and copy() reuses the photos list, so all three entries of demoProductsList show this one
 * image. A change here alters every product but no news entry, since those entries hold their own
 * string literals.
 */
private val demoPhoto =
    "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/ab7a88e8076efdfc69dab3c440ff828e6a912cf8"

/**
 * Fixed demo data for previews and the onboarding screens, which show the app's parts before the
 * user has any data of their own.
 */
object Mock {
    // A field, so its name does not clash with getDemoNews() on the JVM
    @JvmField
    val demoNews: NewsArticle = demoNewsArticle

    /**
     * Assigned from getDemoNewsList(), so it is the very list object in demoNewsArticles, not a
     * copy. Entries are newest first only by position. The dates use a dd.MM.yy pattern, and all
     * of them share one month here, so plain string order happens to match date order; across
     * months it does not, e.g. "17.01.24" sorts before "28.12.23" as text though it is the later
     * date. By the fourth argument the 13 entries split into 3 with "О поступлениях", 8 with "Уход
     * за одеждой", 1 with "Мода и стиль" and 1 with "Далеко ходить".
     */
    val demoNewsList: List<NewsArticle> = getDemoNewsList()

    /**
     * Returns the same instance on every call. All of its properties are vals, so a caller wanting
     * a changed item has to use copy() and gets a separate object.
     */
    fun getDemoNews(): NewsArticle = demoNewsArticle

    /**
     * Ids 1 and 2 carry titles that equal, letter for letter, the fourth argument of the news
     * entries, so any match by title relies on identical spelling. Of the 13 news entries, 3 carry
     * the title of id 1 and 8 the title of id 2, 11 in all. The remaining 2, "Мода и стиль" and
     * "Далеко ходить", have no category here, so only id 0 with "Все" can cover them.
     */
    val demoNewsCategories = listOf(
        NewsCategory(0, "Все"),
        NewsCategory(1, "О поступлениях"),
        NewsCategory(2, "Уход за одеждой"),
    )

    /**
     * Ids run 1 to 4, while the news categories use 0 to 2, so ids 1 and 2 exist in both lists
     * with different titles and an id from one list names something else in the other. Each entry
     * passes null for its last three constructor arguments, so code reading those fields from this
     * data sees null for every category and has to handle it.
     */
    val demoCategories = listOf(
        ProductCategory(1, "Одежда", null, null, null),
        ProductCategory(2, "Обувь", null, null, null),
        ProductCategory(3, "Сумки", null, null, null),
        ProductCategory(4, "Аксессуары", null, null, null),
    )

    /**
     * The first address sets main = true. The second omits main and every other parameter it does
     * not name, so those take the Address constructor's defaults. Both share the city "Москва", so
     * grouping by city yields one group of two, while a lookup by id finds each one, since ids 1
     * and 2 differ.
     */
    val demoAddresses = listOf(
        Address(id = 1, city = "Москва", street = "ул. Дзержинского", house = "17А", flat = "12", main = true),
        Address(id = 2, city = "Москва", street = "Ленинский пр.", house = "45", flat = "3"),
    )

    // Transactions grouped under the month they belong to, newest first
    val demoTransactionsMap: Map<String, List<Transaction>> = linkedMapOf(
        "Январь 2024" to listOf(
            Transaction(TransactionType.CHARGE, 350.0, "17.01.24"),
            Transaction(TransactionType.WITHDRAW, 1200.0, "12.01.24"),
        ),
        "Декабрь 2023" to listOf(
            Transaction(TransactionType.CHARGE, 780.0, "28.12.23"),
        ),
    )

    /**
     * The price fields agree: 30% of oldPrice 10000.0 is 3000.0, and 10000.0 − 3000.0 = 7000.0,
     * the actualPrice. The copies keep this arithmetic. Product 3 uses an absolute discount:
     * 4000.0 − 800.0 = 3200.0. Product 2 has discount 0.0 with equal prices but still carries
     * isPercentDiscount = true from here. Both copies also keep photos, cashbackPoints 70.0,
     * condition and availability from this product, so editing those fields here changes all three
     * entries.
     */
    val demoProduct = Product(
        id = 1,
        title = "Тренч двубортный с поясом",
        photos = listOf(demoPhoto),
        actualPrice = 7000.0,
        oldPrice = 10000.0,
        discount = 30.0,
        isPercentDiscount = true,
        cashbackPoints = 70.0,
        size = "M",
        condition = "Новое",
        availability = Product.Availability.IN_STOCK,
    )

    // At least three entries: the cart onboarding shows the second and the third
    val demoProductsList = listOf(
        demoProduct,
        demoProduct.copy(id = 2, title = "Кроссовки белые", actualPrice = 4500.0, oldPrice = 4500.0, discount = 0.0, size = "40"),
        demoProduct.copy(id = 3, title = "Сумка кожаная", actualPrice = 3200.0, oldPrice = 4000.0, discount = 800.0, isPercentDiscount = false, size = "—"),
    )
}
