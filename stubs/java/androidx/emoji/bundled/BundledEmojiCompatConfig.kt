/*
 * Stand-in for androidx.emoji's bundled-font configuration (androidx.emoji:emoji-bundled, not served here).
 */
package androidx.emoji.bundled

import android.content.Context
import androidx.emoji.text.EmojiCompat

class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config()
