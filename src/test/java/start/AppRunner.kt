package start

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.map.api.CameraUpdateFactory
import com.zalrerex.cartographer.MapFragment
import org.robolectric.RuntimeEnvironment
import app.errors2.ServerAddress
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import passenger.server.AdventureEndpoints
import passenger.server.AnnouncementEndpoints
import passenger.server.AppConfigEndpoints
import passenger.server.BlockEndpoints
import passenger.server.BnplEndpoints
import passenger.server.CreditEndpoints
import passenger.server.DirectDebitEndpoints
import passenger.server.InboxEndpoints
import passenger.server.LoyaltyEndpoints
import passenger.server.PackOrderEndpoints
import passenger.server.RewardEndpoints
import passenger.server.RideEndpoints
import passenger.server.TaraEndpoints
import passenger.server.TicketEndpoints
import passenger.server.StandInServer
import testing.grantDeclared

/**
 * Walks the app the way a person would: launches the manifest's launcher activity, runs steps (tap a text, or a view by
 * its content description or id name; type a text, press back, drag the map, scroll a list to a text, wait, move the
 * ride on as the driver would, give the passenger an inbox message, an adventure or a surprise discount, add an FAQ
 * question or a voucher), and after each prints the texts on the screen and saves a PNG screenshot into [out].
 * Activities the app starts are launched in turn (an open singleTask one takes the intent itself); finished ones are
 * left, their results handed back to the page that started them for one; services it starts are run.
 */
class AppRunner(private val server: StandInServer, private val out: File) {
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /** Pages started for a result, with the page that asked and the intent it asked with: the result goes back to it. */
    private val callers = mutableMapOf<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()
    /** The last web page the app opened in another app (a browser), such as the bank's page for a block debt. */
    private var opened: String? = null
    private var startId = 0
    private var shot = 0
    val current: Activity get() = stack.last().get()

    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        report("start")
    }

    fun step(line: String) {
        val command = line.substringBefore(' ').trim()
        val arg = line.substringAfter(' ', "").trim()
        when (command) {
            "tap" -> tap(arg)
            "touch" -> arg.split(' ').filter { it.isNotBlank() }.map { it.toFloat() }.let { (x, y) -> touchAt(x, y) }
            "type" -> type(arg)
            "done" -> done()
            "code" -> type(server.otpFor(arg) ?: error("no code was sent to $arg"))
            // The one-time code the Tara wallet last sent for a payment.
            "tara" -> type(TaraEndpoints.store(server).codes.values.lastOrNull() ?: error("no Tara code was sent"))
            "back" -> back()
            "pan" -> pan(arg)
            "scroll" -> scroll(arg)
            "wait" -> settle(arg.toLongOrNull() ?: 5)
            "driver" -> RideEndpoints.moveOn(server)
            "order" -> PackOrderEndpoints.moveOn(server)
            // Content the backend gives a passenger (PHONE, then the text), as a test adds it, and an FAQ question.
            "message" -> InboxEndpoints.store(server).send(passenger(arg).id, arg.substringAfter(' '), arg.substringAfter(' '))
            "adventure" -> System.currentTimeMillis().let { now ->
                AdventureEndpoints.store(server).add(passenger(arg).id, arg.substringAfter(' '), total = 3, done = 1,
                    startDate = now, endDate = now + 7 * 86_400_000L, reward = "Discount code")
            }
            // The backend blocks a passenger (PHONE, then the hint shown), with a debt to pay.
            "block" -> BlockEndpoints.block(server, arg.substringBefore(' '), arg.substringAfter(' ', "").ifBlank { null })
            // The server's newest build is above the app's: it no longer serves the app (`force`) or offers it (`optional`).
            "update" -> RuntimeEnvironment.getApplication().let { app -> app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode + 1 }
                .let { build -> AppConfigEndpoints.settings(server).run { if (arg == "force") minimumBuild = build else optionalUpdateBuild = build } }
            // A link tapped outside the app (a message, a web page): the device opens the app's activity that takes it.
            "link" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            // The passenger pays the newest charge on the bank's page (the stand-in bank takes it) and comes back: the
            // app's pages go to the background and return, as when another app was over them. A direct-debit contract
            // waiting for the passenger's signature is signed instead (at the first bank), and the bank sends the
            // passenger back to the link the app gave it. A pay-later debt payment waiting at the bank is paid first.
            // A blocked passenger's debt is paid on the bank's page the app opened last, which sends the passenger back
            // to the app's link as its pages come back (the page the link is for takes it before it resumes).
            "bank" -> CreditEndpoints.store(server).let {
                val directDebit = DirectDebitEndpoints.store(server)
                val signing = directDebit.signings.keys.lastOrNull()
                val callback = signing?.let { token -> directDebit.sign(token, "BANK1") }
                val blockReturn = opened?.takeIf { page -> signing == null && page.startsWith("${server.baseUrl}bank/block/") }?.let { page ->
                    opened = null
                    (URL(page).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location").also { disconnect() } }
                }
                val bnpl = BnplEndpoints.store(server)
                if (signing == null && blockReturn == null) bnpl.payments.keys.lastOrNull()?.let(bnpl::settle) ?: it.pay(it.payments.keys.last())
                stack.reversed().forEach { page -> page.pause().stop() }
                settle(1)
                if (blockReturn == null) stack.forEach { page -> page.restart().resume() } else {
                    stack.forEach { page -> page.restart() }
                    start(Intent(Intent.ACTION_VIEW, Uri.parse(blockReturn)))
                    stack.filter { page -> !page.get().isFinishing }.forEach { page -> page.resume() }
                }
                callback?.let { link -> start(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
            }
            "question" -> TicketEndpoints.store(server).category("PASSENGER", "Questions").question("q${arg.hashCode()}", arg)
            // A voucher code for rides and for parcel orders.
            "voucher" -> RewardEndpoints.store(server).voucher(arg, "$arg rides", rides = 3).also { PackOrderEndpoints.store(server).vouchers += arg }
            // The club gives its member (PHONE) N stars; the server's full-page announcement (TEXT as title and body).
            "stars" -> LoyaltyEndpoints.store(server).members.getValue(passenger(arg).id).points += arg.substringAfter(' ').toInt()
            // The club reports its member (PHONE) a season change (TEXT as title and text); support answers the newest ticket.
            "season" -> LoyaltyEndpoints.store(server).members.getValue(passenger(arg).id).seasonChange = arg.substringAfter(' ').let { mapOf("title" to it, "text" to it) }
            "reply" -> TicketEndpoints.store(server).let { it.answer(passenger(arg).id, it.tickets.getValue(passenger(arg).id).first().id, arg.substringAfter(' ')) }
            "announcement" -> AnnouncementEndpoints.announcement(server)["fullPage"] =
                mapOf("id" to "a${arg.hashCode()}", "title" to arg, "body" to arg, "image" to "", "displayLimit" to 1)
            "surprise" -> RewardEndpoints.store(server).surprises[passenger(arg).id] =
                RewardEndpoints.Reward("surprise-$arg", "Surprise ride", 1, System.currentTimeMillis() + 86_400_000L)
            "grant", "deny" -> answerPermission(command == "grant")
            "gps" -> DeviceShadows.gps(arg == "on")
            "location" -> arg.split(' ').filter { it.isNotBlank() }.map { it.toDouble() }.let { (lat, lng) -> DeviceShadows.locateAt(lat, lng) }
            "" -> return
            else -> error("unknown step: $line")
        }
        settle(1)
        report(line)
    }

    /** Closes the pages and services still open, top first, as the device does when the app ends. */
    fun close() {
        stack.reversed().forEach { page -> runCatching { page.pause() }; runCatching { page.stop() }; runCatching { page.destroy() } }
        services.values.forEach { runCatching { it.destroy() } }
    }

    /** What on the page's windows could not be used on the phone at the last report (ViewAudit.faults). */
    var faults: List<String> = emptyList()
        private set

    private fun passenger(arg: String) = server.state.session.user(arg.substringBefore(' '))

    /** Starts the activity [intent] is for; [caller], a page that started it for a result, gets that result back. */
    private fun start(intent: Intent, caller: ActivityController<out Activity>? = null) {
        // The system's permission dialog: it stays open until a `grant` or `deny` step answers it.
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            println("  [permission asked: ${intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()}]")
            return
        }
        // The app restarts its process (ProcessPhoenix, which would end this one): its pages close and the pages it
        // restarts with open; what the process holds in memory stays.
        intent.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")?.let { restart ->
            println("  [the app restarts]")
            stack.forEach { it.get().finish() }
            return restart.forEach(::start)
        }
        // A dial or a share goes to another app on a device: there is none here, so what it would get is printed.
        val sharedText = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        val name = intent.component?.className ?: (current.packageManager.resolveActivity(intent, 0)
            ?: return println("  [to another app: ${intent.action} ${intent.dataString ?: sharedText.orEmpty()}]").also { opened = intent.dataString }).activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // An open singleTask activity takes the intent itself (onNewIntent), as the system hands it to that instance: paused
        // for it, as the page that sent it stood over it.
        val open = stack.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
        val resumed = (open?.get() as? ComponentActivity)?.lifecycle?.currentState == Lifecycle.State.RESUMED
        if (open != null && current.packageManager.getActivityInfo(ComponentName(current, name), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            if (resumed) open.pause().newIntent(intent).resume() else open.newIntent(intent)
        } else Robolectric.buildActivity(type, intent).setup().let { page -> stack.addLast(page); caller?.let { callers[page] = it to intent } }
        settle(1)
    }

    /**
     * The passenger's tap on the system's permission dialog: the permissions the activity asked for last are granted
     * (or not) and the answer is handed to it, which passes it on to the page that asked.
     */
    private fun answerPermission(grant: Boolean) {
        val request = shadowOf(current).lastRequestedPermission ?: error("no permission was asked")
        // A device counts a fine location grant as a coarse one too (the coarse permission is implied by the fine), and
        // grants only what the manifest declares: an undeclared permission is answered denied.
        val implied = if (Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions) listOf(Manifest.permission.ACCESS_COARSE_LOCATION) else emptyList()
        if (grant) grantDeclared(RuntimeEnvironment.getApplication(), *request.requestedPermissions, *implied.toTypedArray())
        val answers = IntArray(request.requestedPermissions.size) { if (grant) current.checkSelfPermission(request.requestedPermissions[it]) else PackageManager.PERMISSION_DENIED }
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers)
        // The dialog is closed: as the system's answer does, this lets the activity ask again (else it drops later requests).
        ReflectionHelpers.setField(current, "mHasCurrentPermissionsRequest", false)
    }

    /**
     * Runs the main looper's work for [seconds] of app time and lets at least as much real time pass, as on a device:
     * background threads (network, the ride's polling service, which waits its interval on the real clock) answer.
     */
    fun settle(seconds: Long) {
        val start = System.nanoTime()
        repeat((seconds * 10).toInt()) { tick ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(maxOf(20, (start + (tick + 1) * 100_000_000L - System.nanoTime()) / 1_000_000))
            followActivities()
            followServices()
        }
    }

    /**
     * Services the app starts run as a device runs them (Robolectric only records the start): created once, handed each
     * start, destroyed when stopped from outside or by themselves.
     */
    private fun followServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            println("  [service started: $name]")
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
        while (true) {
            val intent = app.nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()
        }
        services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.forEach { services.remove(it.key)!!.destroy() }
    }

    private fun followActivities() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).nextStartedActivity?.let { intent ->
            // Started for a result (a request code of 0 or more) by the page on top: the result goes back to that page.
            val forResult = shadowOf(current).nextStartedActivityForResult?.takeIf { it.requestCode >= 0 && it.intent.filterEquals(intent) }
            start(intent, stack.last().takeIf { forResult != null })
        }
        // A finished activity goes, wherever it is in the stack (a menu that finishes itself under the page it opened),
        // paused and stopped first as on a device (the application counts the pages resumed); its result goes back to
        // the page that started it for one.
        stack.filter { it.get().isFinishing }.forEach { if (stack.size > 1) { stack.remove(it); it.pause().stop().destroy()
            callers.remove(it)?.takeIf { (caller) -> caller in stack }?.let { (caller, request) -> shadowOf(caller.get()).receiveResult(request, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent) } } }
    }

    private fun roots(): List<View> =
        WindowManagerGlobal.getInstance().viewRootNames.mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) }
            .filter { it.isShown }

    /** The visible texts of every window, top-down: views' texts and hints, then Compose nodes' texts. */
    fun texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) (view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.let { texts += it.toString() }
            if (view is ViewRootForTest) composeNodes(view).forEach { texts += nodeText(it) ?: return@forEach }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach(::walk)
        return texts
    }

    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (!node.layoutInfo.isPlaced) return
            nodes += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return nodes
    }

    private fun nodeText(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })?.takeIf { it.isNotBlank() }

    private fun tap(text: String) {
        for (root in roots().reversed()) {
            findView(root) { it is TextView && (it.text.ifEmpty { it.hint })?.toString()?.trim() == text }?.let { view ->
                if (view is EditText) { ViewAudit.tap(view, text); view.requestFocus(); return }
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                // A finger's tap does nothing on a disabled control (performClick alone would still run its listener).
                check((target ?: view).isEnabled) { "\"$text\" is disabled" }
                ViewAudit.tap(target ?: view, text)
                return
            }
            composeRoots(root).forEach { compose ->
                composeNodes(compose).firstOrNull { nodeText(it)?.trim() == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }?.let { node ->
                    var target: SemanticsNode? = node
                    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                    check(target?.config?.contains(SemanticsProperties.Disabled) != true) { "\"$text\" is disabled" }
                    touchNode(compose as View, target ?: error("nothing to tap at \"$text\""), text)
                    return
                }
            }
        }
        // A view that shows no text of its own (a map pin, an icon): by its content description or its id's name.
        for (root in roots().reversed()) {
            findView(root) { it.isClickable && (it.contentDescription?.toString() == text || idName(it) == text) }
                ?.let { ViewAudit.tap(it, text); return }
        }
        // One that takes touches, not clicks (the rating scale): touched at its centre, as a finger would.
        for (root in roots().reversed()) {
            findView(root) { idName(it) == text }?.let { ViewAudit.tap(it, text); return }
        }
        error("no \"$text\" on the screen")
    }

    /** A finger's tap at the centre of a Compose node that takes clicks: it must be on the screen, and its window takes the touch. */
    private fun touchNode(compose: View, node: SemanticsNode, text: String) {
        val bounds = node.boundsInWindow
        check(bounds.width > 0 && bounds.height > 0) { "\"$text\" is 0 px" }
        val screen = compose.resources.displayMetrics
        val at = IntArray(2).also(compose.rootView::getLocationOnScreen)
        check(at[0] + bounds.center.x in 0f..screen.widthPixels.toFloat() && at[1] + bounds.center.y in 0f..screen.heightPixels.toFloat()) { "\"$text\" is off the screen (at $bounds)" }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, time, action, bounds.center.x, bounds.center.y, 0).let { compose.rootView.dispatchTouchEvent(it); it.recycle() }
    }

    /** A finger on the top window at X Y (screen pixels, as the screenshot shows them): an icon with no text or description. */
    private fun touchAt(x: Float, y: Float) {
        val window = roots().last()
        val at = IntArray(2).also(window::getLocationOnScreen)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, time, action, x - at[0], y - at[1], 0).let { window.dispatchTouchEvent(it); it.recycle() }
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun type(text: String) {
        for (root in roots().reversed()) {
            (root.findFocus() as? EditText ?: findView(root) { it is EditText } as EditText?)?.let { it.setText(text); return }
            composeRoots(root).forEach { compose ->
                val fields = composeNodes(compose).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                (fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull())
                    ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return }
            }
        }
        error("no field to type into")
    }

    /** The keyboard's Done key on the focused field. */
    private fun done() {
        for (root in roots().reversed()) (root.findFocus() as? EditText)?.let { it.onEditorAction(EditorInfo.IME_ACTION_DONE); return }
        error("no focused field")
    }

    /**
     * Drags the map on the screen by DX DY pixels: the stand-in map takes no touches, so its camera is moved as the
     * drag would move it.
     */
    private fun pan(arg: String) {
        val (dx, dy) = arg.split(' ').filter { it.isNotBlank() }.map { it.toFloat() }
        (map() ?: error("no map on the screen")).onReady { camera.move(CameraUpdateFactory.scrollBy(dx, dy)) }
    }

    /** The map on the screen, if any. */
    private fun map(): MapFragment? {
        fun maps(manager: FragmentManager): List<MapFragment> =
            manager.fragments.filter { it.isVisible }.flatMap { (it as? MapFragment)?.let(::listOf).orEmpty() + maps(it.childFragmentManager) }
        return (current as? FragmentActivity)?.let { maps(it.supportFragmentManager).firstOrNull() }
    }

    /**
     * Scrolls the screen's list down, a screen at a time, until TEXT shows, as a person looks for an entry further down:
     * a list composes or binds only the rows it shows, so rows below the screen have no text to tap yet.
     */
    private fun scroll(text: String) {
        repeat(20) {
            if (texts().any { it.trim() == text }) return
            val moved = roots().reversed().any { root ->
                composeRoots(root).flatMap(::composeNodes).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    ?.let { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height.toFloat()) == true }
                    ?: findView(root) { it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height); true }
                    ?: false
            }
            if (!moved) error("nothing to scroll on the screen")
            settle(1)
        }
        error("no \"$text\" after scrolling")
    }

    private fun back() {
        // A dialog or sheet over the page takes the key first, as on a device.
        roots().lastOrNull()?.takeIf { it != current.window.decorView }?.let { window ->
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            return
        }
        val activity = current
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") activity.onBackPressed()
    }

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) findView(view.getChildAt(i), match)?.let { return it }
        return view.takeIf(match)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    private fun report(step: String) {
        // Drawn first: a Compose page laid out only when drawn shows its texts in the same report.
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots()) {
            val at = IntArray(2).also(root::getLocationOnScreen)
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        println("== ${shot}: $step (${current.javaClass.simpleName})")
        texts().forEach { println("  $it") }
        if (System.getProperty("start.views") == "true") roots().forEach { root -> ViewAudit.describe(root).forEach { println("  | $it") } }
        faults = ViewAudit.faults(roots())
        faults.forEach { println("  [fault $it]") }
        // Where the map's camera stands: a map shows its place by drawing, not by text.
        map()?.onReady { cameraPosition.target.let { println("  [map at %.5f, %.5f]".format(Locale.ROOT, it.latitude, it.longitude)) } }
        out.mkdirs()
        val file = File(out, "%02d.png".format(Locale.ROOT, shot++))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot ${file.path}]")
    }

    companion object {
        /**
         * Starts the stand-in server and points the app's server addresses at it, before the app is created; maps use
         * the stand-in renderer (neither real map library draws under Robolectric).
         */
        fun startServer(): StandInServer = StandInServer().start().also {
            System.setProperty(ServerAddress.PROPERTY, it.baseUrl)
            System.setProperty("passenger.map.renderer", "standin")
        }
    }
}
