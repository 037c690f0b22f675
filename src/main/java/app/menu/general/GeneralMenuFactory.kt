/*
 * Builds an adapter that draws six kinds of menu item, registering one layout per item class so
 * each class gets its own bind lambda. Five kinds use the general item layout and the Settlement
 * kind uses the bnpl item layout. Each lambda casts the view binding fetched back from the same
 * adapter, fills in text, icon and badge, and sets a click listener. Clicks never act directly:
 * the navigation or URL action is wrapped in a lambda and passed to onItemClicked, which decides
 * whether and when it runs. Balance and Url items show their badge through bindGeneralMenuItem.
 */
package app.menu.general

import android.app.Activity
import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import clicks.setSafeOnClickListener
import app.menu.binding.MenuBnplItemBinding
import app.menu.binding.MenuGeneralItemBinding
import app.credit2.openUrl
import app.util2.fadeInAndVisible
import app.util2.load
import app.util2.setVisible
import app.util2.toLocaleDigits
import app.ui.input.gone
import navigation.RouteNavigator

// Sets the title and fades the badge in when a balance is given, otherwise hides the badge.
fun bindGeneralMenuItem(
    binding: MenuGeneralItemBinding,
    title: String,
    badgeBalance: String?,
) {
    with(binding) {
        if (badgeBalance != null) {
            // Alpha is set to 0 on every bind, so the badge starts from transparent even when a
            // reused view was left fully opaque by an earlier bind.
            badgeContainerLayout.alpha = 0.0f
            badgeContainerLayout.fadeInAndVisible()
            creditBadgeBalance.text = badgeBalance
        } else {
            // Only null hides the badge. Any non-null string, even an empty one, shows the
            // container.
            badgeContainerLayout.gone()
        }

        generalMenuItemText.text = title
    }
}

/**
 * Returns the adapter with all layouts registered. The caller only has to supply items; which
 * lambda binds a row is chosen by the item's class.
 */
fun createGeneralMenuAdapter(
    activity: Activity,
    menuNavigator: RouteNavigator,
    onItemClicked: (() -> Unit) -> Unit,
): EasyBindingAdapter<MenuItem> = EasyBindingAdapter<MenuItem>().also { easyBindingAdapter ->
    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Simple::class,
            layoutId = R.layout.menu_general_item,
            bindingFactory = MenuGeneralItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                // The cast throws ClassCastException if the view's binding is not a
                // MenuGeneralItemBinding, so layoutId and bindingFactory must match the binding
                // type cast to here.
                it as MenuGeneralItemBinding

                it.generalMenuItemText.text = view.resources.getString(menuItem.titleResource)
                it.generalMenuItemIcon.setImageResource(menuItem.icon)

                view.setSafeOnClickListener {
                    // The navigation call is only a lambda argument; nothing navigates unless
                    // onItemClicked invokes it.
                    onItemClicked {
                        menuNavigator.navigate(activity, menuItem.menuDestination)
                    }
                }
            }
        },
    )
    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Count::class,
            layoutId = R.layout.menu_general_item,
            bindingFactory = MenuGeneralItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                it as MenuGeneralItemBinding

                // Inside with, the receiver is the number view itself, so fadeInAndVisible and
                // gone act on the number alone. For example, a count of 3 shows "3" in locale
                // digits, while 0 or a negative count hides it.
                with(it.countUpBadge.countUpBadgeNumber) {
                    val count = menuItem.count
                    if (count > 0) {
                        fadeInAndVisible()
                        it.countUpBadge.countUpBadgeNumber.text = count.toLocaleDigits(false)
                    } else {
                        gone()
                    }
                }
                it.generalMenuItemText.text = view.resources.getString(menuItem.titleResource)
                it.generalMenuItemIcon.setImageResource(menuItem.icon)

                view.setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, menuItem.menuDestination)
                    }
                }
            }
        },
    )
    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Loyalty::class,
            layoutId = R.layout.menu_general_item,
            bindingFactory = MenuGeneralItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                it as MenuGeneralItemBinding

                // Here the receiver is the whole spaceShipLayout, so the layout is shown or
                // hidden, while the point text goes to spaceShipBadgePoint. Data of 0 or less
                // hides it.
                with(it.spaceShipLayout) {
                    val data = menuItem.data

                    if (data > 0) {
                        fadeInAndVisible()

                        it.spaceShipBadgePoint.text = data.toLocaleDigits(false)
                    } else {
                        gone()
                    }
                }
                it.generalMenuItemText.text = view.resources.getString(menuItem.titleResource)
                it.generalMenuItemIcon.setImageResource(menuItem.icon)

                view.setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, menuItem.menuDestination)
                    }
                }
            }
        },
    )
    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Balance::class,
            layoutId = R.layout.menu_general_item,
            bindingFactory = MenuGeneralItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                it as MenuGeneralItemBinding

                // A null balance gives no badge. Otherwise toLocaleDigits is called with its
                // default argument, unlike the count and loyalty badges, which pass false.
                val badge = if (menuItem.balance != null) {
                    menuItem.balance.toLocaleDigits()
                } else {
                    null
                }
                val title = view.resources.getString(menuItem.titleResource)
                bindGeneralMenuItem(it, title, badge)
                it.generalMenuItemIcon.setImageResource(menuItem.icon)

                view.setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, menuItem.menuDestination)
                    }
                }
            }
        },
    )

    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Settlement::class,
            layoutId = R.layout.menu_bnpl_item,
            bindingFactory = MenuBnplItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                it as MenuBnplItemBinding

                // When shouldBeSettled is null, visibility is not touched, so a reused view keeps
                // the state from its previous bind. No title or icon is set for this kind.
                menuItem.shouldBeSettled?.let { shouldBeSettled ->
                    it.badgeContainerLayout.setVisible(shouldBeSettled)
                }

                view.setSafeOnClickListener {
                    onItemClicked {
                        menuNavigator.navigate(activity, menuItem.menuDestination)
                    }
                }
            }
        },
    )

    easyBindingAdapter.addLayout(
        BindingAdapterItemLayout(
            clazz = MenuItem.Url::class,
            layoutId = R.layout.menu_general_item,
            bindingFactory = MenuGeneralItemBinding::bind,
        ) { view, menuItem, _ ->
            easyBindingAdapter.getViewBinding(view).also {
                it as MenuGeneralItemBinding

                val badge = if (menuItem.badge != null) {
                    menuItem.badge.toLocaleDigits()
                } else {
                    null
                }
                bindGeneralMenuItem(it, menuItem.title, badge)
                // The icon goes through load instead of setImageResource, unlike the other general
                // items.
                it.generalMenuItemIcon.load(menuItem.icon)

                view.setSafeOnClickListener {
                    onItemClicked {
                        // The URL is opened with the view's context instead of the navigator, so
                        // the activity and menuNavigator play no part in this kind.
                        openUrl(view.context, menuItem.url)
                    }
                }
            }
        },
    )
}
