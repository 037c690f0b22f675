package testing

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.superapp.CoreServicesInitUseCase
import app.superapp.SuperAppInitRepository
import deeplink.FragmentDestination
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import taxi.tap30.passenger.FragmentActivity
import taxi.tapsi.passengers.R
import usecase.SuperAppInitUseCase

/** The page [T] this host shows, once it shows it (the fragment follows the destination a little later). */
inline fun <reified T : Fragment> NavHostFragment.screen(): T {
    waitUntil { childFragmentManager.primaryNavigationFragment is T }
    return childFragmentManager.primaryNavigationFragment as T
}

/** The first fragment of [type] this manager or any fragment under it holds, or null. */
fun FragmentManager.find(type: Class<*>): Fragment? =
    fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(type) }

/** The row at [position], once the list is laid out at 1000 x 4000 px (Robolectric lays out no lists by itself). */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Like waitUntil, but lets the main looper's clock run on, for debounces. */
fun runUntil(condition: () -> Boolean) = waitUntil {
    idleMain(100)
    condition()
}

/** A ThemedActivity showing nav graph [graphId], its page [standIn] an empty page: the test follows the other pages only. */
fun hostGraph(graphId: Int, standIn: Int): NavHostFragment {
    val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(graphId)
    val fragments = host.navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
    graph.remove(graph.findNode(standIn)!!)
    graph.addDestination(FragmentNavigator.Destination(fragments).apply { id = standIn; setClassName(Fragment::class.java.name) })
    host.navController.setGraph(graph, Bundle())
    idleMain()
    return host
}

/** A ThemedActivity showing nav graph [graphId] from its page [start], with [args]; returns its host. */
fun showGraph(graphId: Int, start: Int, args: Bundle? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(graphId).apply { setStartDestination(start) }, args)
    host.childFragmentManager.executePendingTransactions()
    return host
}

/** The page of [destination] in FragmentActivity, opened as the app opens it (FragmentActivity.showFragment); returns its host. */
fun fragmentPage(destination: FragmentDestination): NavHostFragment {
    val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
    FragmentActivity.showFragment(opener, destination)
    val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment
}

/** Signs [phone] in, does what the splash does, and shows the app's main graph from the super-app home in a ThemedActivity. */
fun superAppHome(app: StandInApp, phone: String): Pair<ActivityController<ThemedActivity>, NavHostFragment> {
    app.signIn(phone)
    runBlocking { app.koin.get<SuperAppInitUseCase>().execute() }
    // The splash loads the core services too; a home without them opens MainActivity's loading page.
    app.koin.get<CoreServicesInitUseCase>().execute()
    waitUntil { app.koin.get<SuperAppInitRepository>().coreServicesMap.value.orEmpty().isNotEmpty() }
    val controller = Robolectric.buildActivity(ThemedActivity::class.java).setup()
    val host = NavHostFragment()
    controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
    graph.setStartDestination(R.id.super_app_nav_graph)
    host.navController.setGraph(graph, null)
    return controller to host
}
