/*
 * Stand-in for Play Core's SplitInstallSessionState (com.google.android.play:core, not served here): the state
 * of an on-demand module install. No module is ever installed here, so none is made; the app only names the type.
 */
package com.google.android.play.core.splitinstall

class SplitInstallSessionState private constructor()
