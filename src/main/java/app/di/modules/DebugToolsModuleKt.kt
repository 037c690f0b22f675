/*
 * Registers Koin singletons for the debug-tool interfaces, most as anonymous objects that do
 * nothing, return their argument unchanged or report themselves disabled. Callers resolve each
 * tool by its interface, so the same calling code runs whether or not real debug behaviour is
 * present. DebugStub and DebugInfo are the two bindings backed by concrete classes, and
 * DebugInfoImpl is the only one that needs the Application.
 */
package app.di.modules

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.debug.Apply
import app.debug.Applyable
import app.debug.DebugInfo
import app.debug.DebugInitializer
import app.debug.DebugStub
import app.debug.drawer.DebugDrawer
import app.debug.impl.DebugInfoImpl
import app.debug.impl.DebugStubImpl
import app.view.ViewModifier
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Provides no-op implementations of the debug tools.
 */
fun module() = module {

    single<DebugStub> {
        DebugStubImpl()
    }

    single<DebugInitializer> {
        object : DebugInitializer {
            override fun start(application: Application) {}

            override fun stop() {}

            /**
             * Returns the same builder untouched, so callers can keep chaining configuration while
             * no interceptors get added.
             */
            override fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
                return builder
            }
        }
    }

    single<ViewModifier> {
        object : ViewModifier {
            /**
             * Returns the exact view it was given, keeping its concrete type T so call sites need
             * no cast.
             */
            override fun <T : View> modify(view: T): T {
                return view
            }
        }
    }

    single<DebugDrawer> {
        object : DebugDrawer {
            override fun addToActivity(activity: AppCompatActivity) {}
            override fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
                return builder
            }

            /**
             * Always reports the drawer as disabled, and show, start and toggle below ignore their
             * arguments.
             */
            override fun isEnable(): Boolean {
                return false
            }

            override fun show(activity: Activity) {}
            override fun showNotification(context: Context) {}
            override fun start(context: Context) {}
            override fun toggle(context: Context, enable: Boolean) {}
        }
    }

    single<Applyable> {
        object : Applyable {
            override fun apply() {}
        }
    }

    single<Apply> {
        object : Apply {
            override fun apply() {}
        }
    }

    single<DebugInfo> {
        // androidApplication() only resolves if the Android context was registered when Koin was
        // started, otherwise creating this singleton throws.
        DebugInfoImpl(androidApplication())
    }
}
