package com.vallelix.viewmodel

import java.util.UUID

/**
 * A local eid for a draft that has none on the server yet, such as a news item being composed;
 * its uploads are started and observed under it. Each call gives a new one.
 */
fun createTempMessageEid(): String = "news-" + UUID.randomUUID().toString()
