/*
 * Defines the app's dark palette as top-level Compose Color values, placed by the file-level
 * annotations in the MainActivityKt facade, with each Java getter name fixed.
 */
@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.belsario.app

import androidx.compose.ui.graphics.Color

// The app's dark palette. Java reads these on MainActivityKt as ARGB longs (getFG(), getMUTED(), ...).
@get:JvmName("getBG") val BG = Color(0xFF000000)
@get:JvmName("getPANEL") val PANEL = Color(0xFF141414)
@get:JvmName("getFG") val FG = Color(0xFFEDEDED)
@get:JvmName("getTXT") val TXT = Color(0xFFE0E0E0)
@get:JvmName("getMUTED") val MUTED = Color(0xFF8A8A8A)
@get:JvmName("getAMBER") val AMBER = Color(0xFFFFB300)
@get:JvmName("getGREEN") val GREEN = Color(0xFF26A69A)
@get:JvmName("getRED") val RED = Color(0xFFEF5350)
/**
 * UP and DOWN reuse GREEN and RED, so changing either base colour also changes them.
 */
@get:JvmName("getUP") val UP = GREEN
@get:JvmName("getDOWN") val DOWN = RED
@get:JvmName("getBRAND") val BRAND = Color(0xFF2962FF)
