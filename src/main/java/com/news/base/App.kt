/*
 * Application subclass that, as the process starts, runs the mobile ads setup under the ads
 * manager's lock and then publishes its own context and the process lifecycle. A no-op listener is
 * either queued behind a setup already in progress or starts a new one. A new setup creates the
 * adapter manager if needed, binds the service, wires its callback and adapter factory, and loads
 * flags. When the initialization flag is off, a status is stored and the listener notification is
 * posted to the main handler.
 */
package com.news.base

import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import inject.BaseApplication
import wrap.ValueHolder
import ads.AdapterFactory
import ads.AdapterManager
import ads.ClientSingletons
import ads.Flag
import ads.Flags
import ads.Handlers
import ads.InitCallback
import ads.InitListener
import ads.InitRunnable
import ads.MobileAdsManager
import ads.StatusProvider
import log.Logger
import java.util.Objects

class App: BaseApplication() {
    companion object{
        /**
         * lateinit and assigned at the end of onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    lateinit var processLifecycle: Lifecycle

    override fun onCreate() {
        super.onCreate()
        val listener = InitListener { }
        val manager = MobileAdsManager.getInstance()
        // Holding the lock makes the state check and the setting of initializing one step, so a
        // second caller can only queue its listener.
        synchronized(manager.lock) {
            if (manager.initializing) {
                MobileAdsManager.getInstance().listeners.add(listener)
            } else if (manager.initialized) {
                manager.getStatus()
            } else {
                // Set before any setup call, and the catch below does not reset it.
                manager.initializing = true
                MobileAdsManager.getInstance().listeners.add(listener)
                try {
                    // Created lazily, so any instance that already exists is reused.
                    if (AdapterManager.instance == null) {
                        AdapterManager.instance = AdapterManager()
                    }
                    AdapterManager.instance.initialize(this, null)
                    manager.bindService(this)
                    manager.service.setInitializationCallback(InitCallback(manager))
                    manager.service.setAdapterFactory(AdapterFactory())
                    manager.service.initialize()
                    manager.service.setAppInfo(null, ValueHolder<Any?>(null))
                    // requireNonNull throws NullPointerException when requestConfiguration is
                    // null.
                    Objects.requireNonNull(manager.requestConfiguration)
                    Objects.requireNonNull(manager.requestConfiguration)
                    Flags.initialize(this)
                    val initFlag: Flag<Boolean> = Flags.initializationEnabled
                    // Without the initialization feature the listener is notified right away on the main thread
                    if (!ClientSingletons.instance.flagStore.read(initFlag) && !manager.getVersionString().endsWith("0")) {
                        Logger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        manager.initStatus = StatusProvider(manager, 1)
                        Handlers.mainHandler.post(InitRunnable(manager, listener, 0))
                    }
                } catch (e: RemoteException) {
                    Logger.error("MobileAdsSettingManager initialization failed", e)
                }
            }
        }
        // Assigned after the ads setup, so code run during that setup cannot read appContext yet.
        appContext = this
        processLifecycle = ProcessLifecycleOwner.get().lifecycle
    }

}
