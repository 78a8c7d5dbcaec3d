/*
 * Runs one of many unrelated zero-argument actions, picked by the integer kind fixed at
 * construction and applied to a payload object that each branch casts to the type it expects. The
 * object is a Function0, so it can be handed wherever a no-argument callback is needed, and each
 * invoke re-runs the chosen branch from scratch. The largest branch builds and restores a
 * navigation controller for a NavHostFragment. Other branches return iterators, build objects,
 * merge member descriptors or call a nullable handler. A payload of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.dispatch

import B0.d_2
import B0.n_2
import B0.o_2
import P5.E1_2
import P5.m1_2
import P5.o1
import P5.q1_2
import P5.s1_2
import S5.j0_2
import X2.B_2
import X8.r_2
import X8.w_2
import Z8.N_2
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.quanorex.viewmodel.J0_2
import com.google.android.gms.internal.measurement.J1_2
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.ExtendableDateDialogFragment
import d1.s
import j4.u0_2
import java.io.File
import java.lang.reflect.Modifier
import k8.t_2
import n8.L_2
import z0.D_2
import z0.E_2
import kotlin.jvm.internal.Lambda

/**
 * Holds the branch selector and the single argument that branch uses; both are public JVM fields
 * and never change after construction.
 */
class PanelOffsetCallback(
    @JvmField val kind: Int,
    @JvmField val payload: Any,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any kind outside 0 to 28 falls to the else branch, which expects an
     * ExtendableDateDialogFragment; branches that only perform an action return Unit.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> run {
                val navHostFragment = payload as NavHostFragment
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = D_2(context)
                // The controller's observer r is moved off the old owner held in n and onto this
                // fragment's lifecycle, so it follows only one owner at a time.
                if (navHostFragment != navController.n) {
                    val lifecycleObserver = navController.r
                    navController.n?.lifecycle?.c(lifecycleObserver)
                    navController.n = navHostFragment
                    navHostFragment.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = navHostFragment.viewModelStore

                // The store may be replaced only while the back stack g is empty; replacing it
                // once entries exist throws.
                if (navController.o != s.F(viewModelStore)) {
                    if (!navController.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.o = s.F(viewModelStore)
                }

                navController.u.a(
                    d_2(navHostFragment.requireContext(), navHostFragment.childFragmentManager),
                )
                val context2 = navHostFragment.requireContext()
                val childFragmentManager = navHostFragment.childFragmentManager
                var containerId = navHostFragment.id
                // An id of 0 or -1 (View.NO_ID) cannot serve as a container, so the fixed
                // nav_host_fragment_container id is used instead.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container
                }
                navController.u.a(n_2(context2, childFragmentManager, containerId))

                val savedStateRegistry = navHostFragment.savedStateRegistry

                // Saved state is read before the providers below are registered under the same
                // keys, so a recreated fragment reads what the previous instance wrote.
                val b = savedStateRegistry
                    .a("android-support-nav:fragment:navControllerState")
                if (b != null) {
                    b.classLoader = context.classLoader
                    navController.d = b.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = b
                        .getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = navController.m
                    // The map m is cleared before restoring so stale entries cannot mix with saved
                    // ones; the l_2 map is written without being cleared.
                    backStackMap.clear()
                    val backStackIds = b.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackUuids = b.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids and strings are paired by position, so the string list must be at least
                    // as long as the id array. For example, ids [3, 7] with strings [a, b] give 3
                    // mapped to a and 7 mapped to b.
                    if (backStackIds != null && backStackUuids != null) {
                        var index = 0
                        for (id in backStackIds) {
                            navController.l_2[id] = backStackUuids[index++]
                        }
                    }
                    val backStackStateUuids = b.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateUuids != null) {
                        for (uuid in backStackStateUuids) {
                            // Each saved state has its own array under a key ending in that
                            // state's string; entries are rebuilt in the same order and strings
                            // with no array are skipped.
                            val parcelableArray =
                                b.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:$uuid",
                                )
                            if (parcelableArray != null) {
                                val backStack = ArrayDeque<z0.k>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    backStack.addLast(parcelable as z0.k)
                                }
                                backStackMap[uuid] = backStack
                            }
                        }
                    }
                    navController.f = b.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registers providers whose keys match the reads above, so the controller state
                // and graph id survive the next save and restore.
                savedStateRegistry.c("android-support-nav:fragment:navControllerState", o_2(0, navController))
                val b2 = savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (b2 != null) {
                    navHostFragment.f = b2.getInt("android-support-nav:fragment:graphId")
                }
                savedStateRegistry.c("android-support-nav:fragment:graphId", o_2(1, navHostFragment))

                val graphId = navHostFragment.f

                // A graph id restored from saved state wins; the fragment arguments are consulted
                // only when it is 0. For example, f = 0 with an argument id of 5 applies graph 5
                // together with startDestinationArgs, and with no arguments no graph is set.
                if (graphId != 0) {
                    navController.u((navController.B.value as E_2).b(graphId), null)
                } else {
                    val startDestId: Int = navHostFragment.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestArgs: Bundle? = navHostFragment.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (startDestId != 0) {
                        navController.u(
                            (navController.B.value as E_2).b(startDestId),
                            startDestArgs,
                        )
                    }
                }

                // The configured controller is the branch result.
                navController
            }

            1 -> (payload as Array<*>).iterator()

            2 -> (payload as Iterable<*>).iterator()

            3 -> (payload as F4.c_2).b()

            4 -> run {
                val current = payload as K8.g_2
                val copy = current.a
                val newCommon = K8.k()

                // Reflection walks every instance field of K8.k, including private ones, which is
                // why isAccessible is set before each read.
                val fields = K8.k::class.java.declaredFields
                fields.forEach { field ->
                    if (!Modifier.isStatic(field.modifiers)) {
                        field.isAccessible = true
                        val value = field.get(copy)
                        // Only fields holding a K8.j_2 are carried over, each rebuilt with the
                        // same a value but tied to the new object; other fields keep what the K8.k
                        // constructor set.
                        if (value is K8.j_2) {
                            val name = field.name
                            name.startsWith("is")
                            val ownerClass = K8.k::class
                            val propertyName = field.name
                            if (propertyName.isNotEmpty()) {
                                propertyName[0].uppercaseChar().toString() + propertyName.substring(1)
                            }
                            (ownerClass as W7.c_2).a()
                            val newValue = K8.j_2(value.a, newCommon)
                            field.set(newCommon, newValue)
                        }
                    }
                }

                // The copy is passed to K8.d_2.m.m and flagged through a before being wrapped in a
                // new K8.g_2.
                K8.d_2.m.m(newCommon)
                newCommon.a = true
                K8.g_2(newCommon)
            }

            5 -> (payload as N_2).b()

            6 -> {
                payload as N8.m_2
                throw NullPointerException()
            }

            7 -> {
                val config = payload as P0.g_2
                // The noBackupFilesDir path is built only when a name is present and d is true;
                // otherwise b is passed unchanged, even when it is null.
                if (config.b != null && config.d) {
                    val file = File(
                        config.a.noBackupFilesDir,
                        config.b,
                    )
                    P0.f_2(
                        config.a,
                        file.absolutePath,
                        z1.c_2(23),
                        config.c,
                        config.e,
                    )
                } else {
                    P0.f_2(
                        config.a,
                        config.b,
                        z1.c_2(23),
                        config.c,
                        config.e,
                    )
                }.apply {
                    // apply returns the same object, so the branch result is the built P0.f_2 with
                    // its write-ahead logging setting taken from g.
                    setWriteAheadLoggingEnabled(
                        config.g,
                    )
                }
            }

            8 -> run {
                val context = (payload as S5.E_2).a
                U2.d_2.a
                R2.a_2(
                    context,
                    R2.a_2.i,
                    C2.b_2.a,
                    C2.f_2.b,
                )
            }

            9 -> run {
                B_2.k(arrayOf<Any?>())
                payload as j0_2
                // Context is looked up by class from the registry returned by u0_2.s(), and its
                // application context is what gets passed on.
                val context = u0_2.s().a.b.a(null, Context::class, null) as Context
                jp.co.melneren.skbsdk.q_2.b(context.applicationContext)
            }

            10 -> run {
                val scope = payload as S8.h_2
                val declaredFunctions = scope.h()
                val result = ArrayList<k8.j_2>(3)
                val containingClass = scope.b
                // Collects the members of every supertype of the class, keeping only k8.c_2
                // entries.
                val superDescriptors = containingClass.J().u()
                    .flatMap { l1.f_2.m(it.E0(), null, 3) }
                    .filterIsInstance<k8.c_2>()
                for ((name, group) in superDescriptors.groupBy { it.name }) {
                    // Groups are split by whether they are t_2; only those receive the declared
                    // functions of the same name, while the rest get an empty list.
                    for ((isFunction, descriptors) in group.groupBy { it is t_2 }) {
                        L8.o_2.c.h(
                            name,
                            descriptors,
                            if (isFunction) declaredFunctions.filter { it.name == name } else emptyList(),
                            containingClass,
                            S8.g_2(result, scope),
                        )
                    }
                }
                // Entries gathered into result by the S8.g_2 callback are appended after the
                // declared functions.
                declaredFunctions + i9.k.d(result)
            }

            // A S8.j_2 result is unwrapped with h(); any other value is returned as is.
            11 -> ((payload as Function0<*>).invoke() as S8.n_2).let { if (it is S8.j_2) it.h() else it }

            12 -> run {
                val scope = payload as S8.s
                scope.h(l1.f_2.m(scope.b, null, 3))
            }

            13 -> payload as T9.a_2

            14 -> run {
                val activity = (payload as J1_2).b as MainActivity
                // The null root leaves the inflated view detached, and the cast requires the
                // layout's root element to be a ViewGroup.
                View.inflate(activity, R.layout.minpaku_parts_top_content, null) as ViewGroup
            }

            15 -> run {
                @Suppress("UNCHECKED_CAST")
                val classIds = ((payload as W8.c_2).j.d as LinkedHashMap<I8.b_2, *>).keys
                // Keeps the ids whose b.e().d() holds and that are not in V8.g_2.c, then maps each
                // kept id through i().
                classIds
                    .filter { classId -> classId.b.e().d() && !V8.g_2.c.contains(classId) }
                    .map { it.i() }
            }

            16 -> run {
                val block = payload as W5.g_2
                block.d.invoke()
                Unit
            }

            17 -> run {
                val block = payload as W5.n_2
                block.e.invoke()
                Unit
            }

            18 -> run {
                val dialog = payload as m1_2
                // When H is null nothing is called, and Unit is still returned; branches 19, 20,
                // 21 and 23 follow the same pattern.
                dialog.H?.n()
                Unit
            }

            19 -> run {
                val dialog = payload as o1
                dialog.v?.n()
                Unit
            }

            20 -> run {
                val dialog = payload as q1_2
                dialog.D?.n()
                Unit
            }

            21 -> run {
                val dialog = payload as s1_2
                dialog.A?.n()
                Unit
            }

            22 -> run {
                val fragment = payload as J0_2
                // Hands a fixed string to m.i and returns Unit.
                fragment.m.i("https://faq.service.example/faq/show/1192?site_domain=default")
                Unit
            }

            23 -> run {
                val dialog = payload as E1_2
                dialog.w?.n()
                Unit
            }

            24 -> run {
                val component = payload as l1.i_2
                val result = HashSet<I8.f_2>()
                val classDescriptor = component.d as X8.k
                // Names come from two sources, inherited members of type L_2 or k8.L_2 and entries
                // of the proto lists q and r, all added to one HashSet so duplicates collapse.
                for (supertype in classDescriptor.n.u()) {
                    for (descriptor in l1.f_2.m(supertype.E0(), null, 3)) {
                        if (descriptor is L_2 || descriptor is k8.L_2) {
                            result.add(descriptor.name)
                        }
                    }
                }
                val classProto = classDescriptor.e
                // mapTo adds into result and returns it, so both calls yield the same set and the
                // plus builds a new set holding the same names.
                classProto.q.mapTo(result) {
                    com.bumptech.glide.d_2.n(classDescriptor.l.b as F8.f_2, it.f)
                } + classProto.r.mapTo(result) {
                    com.bumptech.glide.d_2.n(classDescriptor.l.b as F8.f_2, it.f)
                }
            }

            25 -> run {
                val component = payload as r_2
                // A null from n() makes the whole branch return null; otherwise the three name
                // sources are joined with plus.
                component.n()?.let { nonDeclaredNames -> component.m() + component.c.c.keys + nonDeclaredNames }
            }

            26 -> run {
                val component = payload as w_2
                val context = component.l
                J7.m_2.s0((context.a as V8.i_2).e.b(component.m, context.b as F8.f_2))
            }
            // Branches 27 and 28 differ only in the payload type and both request an S5.g_2
            // instance by class.
            27 -> com.bumptech.glide.d_2.m(payload as Y5.e_2).a(null, S5.g_2::class, null)

            28 -> com.bumptech.glide.d_2.m(payload as Y5.k).a(null, S5.g_2::class, null)

            else -> {
                // Passes the dialog fragment to a.a_2.s and returns Unit.
                a.a_2.s(payload as ExtendableDateDialogFragment)
                Unit
            }

        }
}
