package com.torvatec.mhand.presentation.feature.news.ui

/**
 * Pustá implementace [NewsCallback] pro použití v previews, kde callback nepotřebujeme.
 */
internal object EmptyNewsCallback : NewsCallback
