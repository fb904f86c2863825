/*
 * Stand-in for androidx.emoji's EmojiCompat (androidx.emoji:emoji, which no registry here serves): the app only
 * initialises it with the bundled font; the emoji2 library that AppCompat brings does the emoji work.
 */
package androidx.emoji.text

class EmojiCompat private constructor(val config: Config) {

    abstract class Config

    companion object {
        private var instance: EmojiCompat? = null

        @JvmStatic
        @Synchronized
        fun init(config: Config): EmojiCompat = instance ?: EmojiCompat(config).also { instance = it }
    }
}
