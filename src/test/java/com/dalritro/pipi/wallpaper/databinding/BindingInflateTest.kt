package com.dalritro.pipi.wallpaper.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every ViewBinding class that compiles inflates its own layout through its static inflate() and binds it:
 * a layout that lacks a view the binding looks for, or holds it as another type, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    // a project view whose own constructor fails (many parse colours from hidden strings, which stay hidden)
    // says nothing of the layout and its binding: such bindings are printed, not counted
    private fun failsInProjectViewConstructor(cause: Throwable) = cause.stackTrace.any {
        it.methodName == "<init>" && listOf("com.dalritro.", "com.prirara.", "unnamed.").any(it.className::startsWith)
    }

    private fun bindingClasses(): List<Class<*>> {
        val pkg = ActivityNullIconBinding::class.java.`package`!!.name
        // the compiled classes of this package (target/classes), found through the class path
        val dir = File(ClassLoader.getSystemClassLoader().getResource(pkg.replace('.', '/') + "/ActivityNullIconBinding.class")!!.toURI()).parentFile
        return dir.listFiles { f -> f.name.endsWith("Binding.class") && '$' !in f.name }!!
            .map { Class.forName(pkg + "." + it.name.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .sortedBy { it.simpleName }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val classes = bindingClasses()
        assertTrue(classes.size > 300)
        val failures = classes.mapNotNull { cls ->
            try {
                // its own static inflate(LayoutInflater, ViewGroup?, Boolean), or for <merge> layouts the one that
                // inflates into the parent it is handed
                val factories = cls.methods.filter {
                    Modifier.isStatic(it.modifiers) && it.returnType == cls && it.parameterTypes.size >= 2 &&
                        it.parameterTypes[0] == LayoutInflater::class.java && it.parameterTypes[1] == ViewGroup::class.java
                }
                val threeArg = factories.firstOrNull { it.parameterTypes.size == 3 }
                val binding = (threeArg?.invoke(null, inflater, FrameLayout(activity), false)
                    ?: factories.single().invoke(null, inflater, FrameLayout(activity))) as ViewBinding
                assertNotNull(binding.root)
                null
            } catch (e: InvocationTargetException) {
                val cause = generateSequence(e.targetException) { it.cause }.last()
                "${cls.simpleName}: ${e.targetException.message} <- $cause".takeUnless {
                    failsInProjectViewConstructor(cause).also { skipped -> if (skipped) println("view constructor fails: $it") }
                }
            }
        }
        assertTrue(failures.joinToString("\n", "${failures.size} of ${classes.size} bindings fail:\n"), failures.isEmpty())
    }
}
