/*
 * Before each test, a test-environment flag is turned on by reflection so that the sandbox
 * installs the manifest's content providers as the application starts.
 */
package com.ixvano.android.dcarshare.service

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts a test's app as a device starts its process: the content providers of the manifest are
 * created before the application's onCreate, among them androidx.startup's InitializationProvider,
 * which starts WorkManager. Robolectric 4.18 creates them only when its test environment is told
 * to, and offers no setting for it.
 */
class AppProcessTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name at run time and takes a primitive boolean. If the
        // environment class lacks it, getMethod throws NoSuchMethodException and every test fails
        // before it starts.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The flag is set before super.beforeTest because that call sets up the test's
        // application, and the flag has to be in place by then.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
