/*
 * Immutable holder for a landing page and a qqnumber string, which @Keep protects from code
 * shrinking.
 */
package com.tellerel.sdk.beans

import androidx.annotation.Keep

@Keep
data class UrlBean(val landingPage: String,val qqnumber:String)
