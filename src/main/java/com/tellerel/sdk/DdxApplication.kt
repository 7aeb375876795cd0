/*
 * Gives APreference its context in onCreate, so preference properties work only from then on.
 */
package com.tellerel.sdk

import android.app.Application
import com.tellerel.sdk.utils.atools.APreference

open class DdxApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        APreference.context = this
    }
}
