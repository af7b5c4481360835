/*
 * Classifies a feed from its type alone, ignoring the stored isSocial flag.
 */
@file:JvmName("FeedKt")

package com.daldalor.fan_engine.api.models.feed

fun Feed.isSocial() = type == FeedType.FACEBOOK || type == FeedType.TWITTER || type == FeedType.INSTAGRAM

/**
 * A null type, or any type besides the three social ones, counts as media.
 */
fun Feed.isMedia() = !isSocial()
