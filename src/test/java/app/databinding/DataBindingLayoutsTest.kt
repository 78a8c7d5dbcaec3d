/*
 * Checks under Robolectric that every layout listed by LayoutIdMap inflates through data binding
 * into the class the app's mapper names, and that the generated bindings are fully wired. Both
 * tests walk the same layout map, which is sorted by layout id, and inflate each layout into a
 * detached FrameLayout. They gather every problem into a list that is asserted once at the end, so
 * a single run reports all broken layouts rather than stopping at the first. The viewFields
 * reflection decides which members of a binding are checked.
 */
package app.databinding

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.ui.LayoutIdMap
import com.ixvano.android.dcarshare.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Each bindable layout (app.ui.LayoutIdMap) inflates through DataBindingUtil into the binding class
 * that the app's DataBinderMapperImpl gives for it, with every view and included binding found.
 * The layouts need none of the app's modules, so a plain Application stands in for DQuanoRexApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    /**
     * Layouts inflate in an activity, as the app's do (activity_main's FragmentContainerView needs
     * one). Its nav host gets a blank fragment, so that the graph's start destination is not run.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).also {
        // The app theme is applied before create() so that the theme attributes the layouts refer
        // to resolve when they are inflated.
        it.get().setTheme(R.style.Theme_DQuanoRex)
        // The factory is installed before create() so it is in place for any fragment a layout
        // declares. Only NavHostFragment is swapped; every other class name goes through the
        // default instantiation.
        it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) Fragment()
                else super.instantiate(classLoader, className)
        }
    }.create().get()
    private val context: Context = activity
    private val inflater: LayoutInflater = activity.layoutInflater

    /**
     * The app's mapper, found by name as DataBindingUtil finds it (by way of
     * androidx.databinding.DataBinderMapperImpl), so that the other tests compile while it is
     * still left out of the build.
     */
    private val mapper = Class.forName("com.ixvano.android.dcarshare.DataBinderMapperImpl")
        .getDeclaredConstructor().newInstance() as DataBinderMapper

    /** Layout id to the tags LayoutIdMap gives it (fragment_splash has two, one per variant). */
    private val layouts: Map<Int, List<String>> =
        LayoutIdMap.keys.entries.groupBy({ it.value }, { it.key }).toSortedMap()

    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViews() {
        val faults = mutableListOf<String>()
        for ((layoutId, tags) in layouts) {
            try {
                // A plain inflate gives the bare view tree the mapper works on; the FrameLayout
                // parent with attachToRoot false gives the root its layout params without
                // attaching it.
                val plain = inflater.inflate(layoutId, FrameLayout(context), false)
                // With a null binding component, the mapper builds the binding it maps to this
                // layout id, and that binding's class is the expected one.
                val expected = mapper.getDataBinder(null, plain, layoutId)
                if (expected == null) {
                    faults += "$tags: the mapper gives no binding"
                    continue
                }
                // A second, fresh inflate goes through DataBindingUtil, which looks up its mapper
                // on its own; a class mismatch means the two lookups disagree.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, layoutId, FrameLayout(context), false)
                if (binding == null) {
                    faults += "$tags: DataBindingUtil gives no binding"
                    continue
                }
                if (binding.javaClass != expected.javaClass) {
                    faults += "$tags: ${binding.javaClass.simpleName}, the mapper gives ${expected.javaClass.simpleName}"
                }
                // Every public view, include or stub field must be set after inflation; a null one
                // is reported with its binding class and field name.
                for (field in viewFields(binding)) {
                    if (field.get(binding) == null) {
                        faults += "$tags: ${binding.javaClass.simpleName}.${field.name} is null"
                    }
                }
            } catch (e: Throwable) {
                // Any throwable, including errors raised during inflation, is recorded against the
                // layout's tags, and the loop carries on with the remaining layouts.
                faults += "$tags: $e"
            }
        }
        // The message gives the fault count and each fault on its own line; the assertion runs
        // only after every layout has been tried.
        assertTrue("${faults.size} fault(s):\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /**
     * An included layout's binding is the one bound to the include's root, that root lies in the
     * parent's view tree, and the parent holds it as a contained binding.
     */
    @Test
    fun includedBindingsAreWiredIntoTheirParents() {
        // mContainingBinding is a private field of ViewDataBinding, read by reflection to check
        // the link from child to parent; if the field is absent, getDeclaredField throws before
        // any layout is checked.
        val containing = ViewDataBinding::class.java.getDeclaredField("mContainingBinding")
            .apply { isAccessible = true }
        val faults = mutableListOf<String>()
        var checked = 0
        for ((layoutId, tags) in layouts) {
            // A layout that fails to inflate, or gives no binding, is skipped here; the first test
            // already reports it.
            val binding = try {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
            } catch (e: Throwable) {
                null
            } ?: continue
            for (field in viewFields(binding)) {
                // Only fields holding a ViewDataBinding are included layouts; plain views, stub
                // proxies and null fields fail the cast and are skipped.
                val included = field.get(binding) as? ViewDataBinding ?: continue
                val where = "$tags: ${binding.javaClass.simpleName}.${field.name}"
                checked++
                if (DataBindingUtil.getBinding<ViewDataBinding>(included.root) !== included) {
                    faults += "$where is not the binding of its root view"
                }
                if (!isInside(included.root, binding.root)) {
                    faults += "$where has a root outside the parent's views"
                }
                // The child must point back at this exact parent binding.
                if (containing.get(included) !== binding) {
                    faults += "$where is not contained in its parent"
                }
            }
        }
        // Guards against an empty pass: if no layout had an include, the fault list would be empty
        // and the test would pass without checking anything.
        assertTrue("no included binding was found", checked > 0)
        assertTrue("${faults.size} fault(s):\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** The binding's public instance fields that hold views, included bindings or view stubs. */
    private fun viewFields(binding: ViewDataBinding): List<Field> =
        binding.javaClass.fields.filter {
            // Static fields are left out; what remains are the public fields, inherited ones
            // included, whose type is a View, a ViewDataBinding or a ViewStubProxy.
            !Modifier.isStatic(it.modifiers) &&
                (View::class.java.isAssignableFrom(it.type) ||
                    ViewDataBinding::class.java.isAssignableFrom(it.type) ||
                    ViewStubProxy::class.java.isAssignableFrom(it.type))
        }

    /**
     * Walks up the parent chain from view; gives true when root is met, including when view is
     * root itself. It gives false once a parent is not a View (the cast gives null) or the chain
     * ends.
     */
    private fun isInside(view: View, root: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === root) return true
            v = v.parent as? View
        }
        return false
    }
}
