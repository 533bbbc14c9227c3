package com.cytetor.lib.network.api

/**
 * shop: the app reads none of its fields.
 */
class ShopInfo
