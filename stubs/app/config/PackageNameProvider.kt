// Stand-in for the asset-pack SDK's provider of the app's package name.
package app.config

import android.content.Context
import app.core.Provider

class PackageNameProvider(context: Provider<Context>) : Provider<String>
