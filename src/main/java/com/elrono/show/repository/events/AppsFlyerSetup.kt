package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import app.common.AppInitializer
import com.appsflyer.AppsFlyerLib

/**
 * AppsFlyer attribution: the AppInitializer the application holds as its cloud service. It starts
 * the SDK with the dev key; the user id is AppsFlyer's customer user id.
 */
class AppsFlyerSetup(private val devKey: String) : AppInitializer() {

    override fun init(application: Application) {
        AppsFlyerLib.getInstance().init(devKey, null, application)
        AppsFlyerLib.getInstance().start(application)
    }

    override fun setUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    companion object {
        /** Sets the customer user id; the context is the one the uid will be read with. */
        fun setCustomerUserId(id: String, context: Context) {
            AppsFlyerLib.getInstance().setCustomerUserId(id)
        }
    }
}
