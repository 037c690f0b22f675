package ordersdomain

/** One per app: the orders' shared cache, registered by the order list module. */
class OrderCache
