/*
 * Two connectivity checks on a Context. isConnected asks ConnectivityManager about the active
 * network: on API 23 and above it needs cellular or Wi-Fi transport, and below that it needs
 * connected or connecting. isInternetAvailable instead resolves a host name through a blocking DNS
 * lookup.
 */
package com.cyletix.lasting.data.sources.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.net.InetAddress
import java.net.UnknownHostException

fun Context.isConnected(): Boolean {

    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val n = manager.activeNetwork
        return if (n != null) {
            val nc = manager.getNetworkCapabilities(n)
            // A network that uses only another transport, such as Ethernet, counts as not
            // connected. Whether the network has validated internet access is not checked.
            nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))

        } else {
            false
        }

    } else {
        val networkInfo = manager.activeNetworkInfo
        networkInfo != null && networkInfo.isConnectedOrConnecting
    }

}

/**
 * The extension and this plain function would both compile to isConnected(Context), so this
 * renamed one lets Java call isConnectedOf(context).
 */
@JvmName("isConnectedOf")
fun isConnected(context: Context): Boolean = context.isConnected()

fun Context.isInternetAvailable(): Boolean {
    return try {
        val ipAddr = InetAddress.getByName("www.google.com")
        // An InetAddress never equals a String, so any resolved lookup yields true; only
        // UnknownHostException yields false.
        !ipAddr.equals("")

    } catch (e: UnknownHostException) {
        false
    }

}
